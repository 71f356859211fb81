/*
 * Room entity for search_tag_table and Gson model at once: each column annotation and
 * SerializedName use the same snake_case name, so a keyword parsed from the server can be stored
 * unchanged. Rows are keyed by id. is_hot is read from JSON but marked Ignore, so Room keeps no
 * column for it and it is 0 on rows read back from the database.
 */
package com.lanvovo.dashi.service.recommend.search.persistence;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 搜索标签: a hot or recommended keyword from the server, or a keyword the user searched, kept in
 * search_tag_table (newest update_time first).
 */
@Entity(tableName = "search_tag_table")
public class SearchTagModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Room requires a NonNull primary key; inserting an id already in the table hits the
     * primary-key constraint unless the insert uses a replacing conflict strategy.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private String id;

    @ColumnInfo(name = "keyword")
    @SerializedName("keyword")
    private String keyword;

    @ColumnInfo(name = "sort")
    @SerializedName("sort")
    private int sort;

    @ColumnInfo(name = "create_time")
    @SerializedName("create_time")
    private long createTime;

    @ColumnInfo(name = "update_time")
    @SerializedName("update_time")
    private long updateTime;

    /** 1 for a hot keyword (served with the tags; not stored). */
    @Ignore
    @SerializedName("is_hot")
    private int is_hot;

    /**
     * No setter: the value only arrives through Gson, which writes the field directly.
     */
    public int getIs_hot() {
        return is_hot;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
