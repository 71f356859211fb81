/*
 * Gson-bound payload carrying text, cover images, an id and a like count; every field is marked
 * @Expose, so all of them are kept when Gson excludes unexposed fields.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;

import java.io.Serializable;
import java.util.List;

public class IMDynamicMsgModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 2351985522361946063L;
    /**
     * The JSON key is content, but the field and its accessors are named title.
     */
    @Expose
    @SerializedName("content")
    private String title;
    @Expose
    @SerializedName("cover")
    private List<Images> cover;

    @Expose
    @SerializedName("dynamic_id")
    private String dynamicId;

    @Expose
    @SerializedName("like")
    private int like;

    public List<Images> getCover() {
        return cover;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public int getLike() {
        return like;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns this for chaining, unlike the other setters here, which return void.
     */
    public IMDynamicMsgModel setCover(List<Images> cover) {
        this.cover = cover;
        return this;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
