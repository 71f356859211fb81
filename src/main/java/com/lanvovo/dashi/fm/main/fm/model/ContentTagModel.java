package com.lanvovo.dashi.fm.main.fm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 内容标签 (a tag of the content-tag dialog; the user picks the ones to follow).
 */
public class ContentTagModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
