package com.lanvovo.dashi.service;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 排名入口: the ranking badge shown over a page (its rank, cover image) and the action a tap runs.
 */
public class AdvStartTeacherModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("rank")
    private int rank;
    @SerializedName("cover")
    private String cover;
    @SerializedName("action")
    private String action;
    @SerializedName("actioncontent")
    private JsonElement actioncontent;

    public int getRank() {
        return rank;
    }

    public String getCover() {
        return cover;
    }

    public String getAction() {
        return action;
    }

    public JsonElement getActioncontent() {
        return actioncontent;
    }
}
