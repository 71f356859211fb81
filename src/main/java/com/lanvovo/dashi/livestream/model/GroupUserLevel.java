/*
 * Gson-mapped fan level details of a group member: level, title and title color, all kept as
 * strings. GroupInfo holds it as its user field, and setters return this for chaining.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户等级详情
 */
public class GroupUserLevel implements Serializable {
    private static final long serialVersionUID = -4537895235270758261L;

    /**
     * 粉丝等级
     */
    @SerializedName("fan_level")
    private String fanLevel;
    /**
     * 粉丝头衔
     */
    @SerializedName("fan_title")
    private String fanTitle;
    /**
     * 粉丝头衔颜色
     */
    @SerializedName("fan_title_color")
    private String fanTitleColor;

    /**
     * Returned as the JSON string; no numeric conversion happens here.
     */
    public String getFanLevel() {
        return fanLevel;
    }

    public String getFanTitle() {
        return fanTitle;
    }

    /**
     * The color arrives as a string and is returned unparsed.
     */
    public String getFanTitleColor() {
        return fanTitleColor;
    }

    public GroupUserLevel setFanLevel(String fanLevel) {
        this.fanLevel = fanLevel;
        return this;
    }

    public GroupUserLevel setFanTitle(String fanTitle) {
        this.fanTitle = fanTitle;
        return this;
    }

    public GroupUserLevel setFanTitleColor(String fanTitleColor) {
        this.fanTitleColor = fanTitleColor;
        return this;
    }
}
