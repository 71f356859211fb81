/*
 * Gson fills both fields from the keys named in @SerializedName, and a missing key leaves its
 * getter returning null. The snake_case getter names mirror the fields, and Serializable lets the
 * model travel in an Intent or Bundle.
 */
package com.lanvovo.dashi.live.applyfor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Default title and announcement offered when applying for a live.
 */
public class TitleModel implements Serializable {

    private static final long serialVersionUID = 1386433661506322068L;

    @SerializedName("default_title")
    private String default_title;

    @SerializedName("default_announcement")
    private String default_announcement;

    public String getDefault_title() {
        return default_title;
    }

    public void setDefault_title(String default_title) {
        this.default_title = default_title;
    }

    public String getDefault_announcement() {
        return default_announcement;
    }

    public void setDefault_announcement(String default_announcement) {
        this.default_announcement = default_announcement;
    }
}
