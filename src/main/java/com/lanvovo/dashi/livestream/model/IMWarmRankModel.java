/*
 * Gson model of a "warm_heart_rank" card: a title, a description and a link url, read from the
 * keys of the same names. Plain getters and setters, with no checks on any value.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A warm-heart ranking card in a fans group ("warm_heart_rank").
 */
public class IMWarmRankModel extends IIMBaseModel implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("desc")
    @Expose
    private String desc;

    /**
     * Kept as the raw string from the payload and null when the key is absent, so a caller opening
     * it must check it first.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
