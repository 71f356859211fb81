/*
 * Room entity for one row of look_history_table, with each field bound to a named column and
 * exposed through plain getters and setters that Room uses to read and fill rows.
 */
package com.lanvovo.dashi.service.collect.persistence;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 浏览历史
 */
@Entity(tableName = "look_history_table")
public class HistoryModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after the class changes, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = -622822761659540656L;
    /**
     * With autoGenerate, an id of 0 is treated as unset on insert and SQLite assigns the next
     * rowid; a nonzero id is inserted as given.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "title")
    private String title;
    /**
     * 内容描述
     */
    @ColumnInfo(name = "content")
    private String content;

    @ColumnInfo(name = "covers")
    private String covers;

    /**
     * targetId, funcType and globalType carry the same three values that findByTarget takes as its
     * lookup key.
     */
    @ColumnInfo(name = "target_id")
    private String targetId;

    @ColumnInfo(name = "func_type")
    private String funcType;

    @ColumnInfo(name = "global_type")
    private String globalType;

    /**
     * The column name is given explicitly, so renaming the field leaves the table unchanged, while
     * changing a name here alters the schema Room expects.
     */
    @ColumnInfo(name = "userInfo")
    private String userInfo;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    public String getContent() {
        return content;
    }

    public String getCovers() {
        return covers;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFuncType() {
        return funcType;
    }

    public String getGlobalType() {
        return globalType;
    }

    public long getId() {
        return id;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCovers(String covers) {
        this.covers = covers;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
