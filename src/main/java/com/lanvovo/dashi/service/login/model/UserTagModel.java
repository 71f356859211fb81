/*
 * Serializable holder for one user tag read from JSON: Gson fills the id, the name and a nested
 * list of LabelBean entries through the snake_case keys tag_id, tag_name and tag_sub, and getters
 * and setters expose them.
 */
package com.lanvovo.dashi.service.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 用户标签
 */
public class UserTagModel implements Serializable {
    private static final long serialVersionUID = -8294971058815847163L;

    @SerializedName("tag_id")
    private long tagId;
    @SerializedName("tag_name")
    private String tagName;
    /**
     * This list has no default value, so it stays null when tag_sub is missing from the JSON.
     */
    @SerializedName("tag_sub")
    private List<LabelBean> tagSubList;

    public long getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public List<LabelBean> getTagSubList() {
        return tagSubList;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagSubList(List<LabelBean> tagSubList) {
        this.tagSubList = tagSubList;
    }
}
