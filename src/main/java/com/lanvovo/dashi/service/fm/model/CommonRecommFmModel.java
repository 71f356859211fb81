/*
 * Gson-filled, read-only station entry. id, name and cover come from the JSON keys of the same
 * names, none has a setter, and the class declares no serialVersionUID.
 */
package com.lanvovo.dashi.service.fm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推荐电台 (a recommended FM station of a type, FmApi.getRecommendFmList).
 */
public class CommonRecommFmModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("cover")
    private String cover;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
