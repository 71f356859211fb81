/*
 * Category tab filled by Gson, with its id and display name read only through the getters.
 */
package com.lanvovo.dashi.fm.main.fm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 电台分类 (a tab of the classified stations, FmApi.getClassifiedTabList).
 */
public class ClassifiedTabModel implements Serializable {
    /**
     * Either field stays null when the JSON lacks its key.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
