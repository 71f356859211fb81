/*
 * Holds five string values read from or written to JSON under the keys duration, ident, num, score
 * and uid, and is Serializable so it can be passed as a whole. Numeric-looking values such as num
 * and score stay strings, so any arithmetic needs parsing by the caller.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WarmReportModel implements Serializable {

    private static final long serialVersionUID = -6031692181850730381L;

    @SerializedName(value = "duration")
    private String duration;
    @SerializedName(value = "ident")
    private String ident;
    @SerializedName(value = "num")
    private String num;
    @SerializedName(value = "score")
    private String score;
    @SerializedName(value = "uid")
    private String uid;

    public String getDuration() {
        return duration;
    }

    public String getIdent() {
        return ident;
    }

    public String getNum() {
        return num;
    }

    public String getScore() {
        return score;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Each setter returns this so calls chain, e.g. new WarmReportModel().setUid(u).setScore(s).
     */
    public WarmReportModel setDuration(String duration) {
        this.duration = duration;
        return this;
    }

    public WarmReportModel setIdent(String ident) {
        this.ident = ident;
        return this;
    }

    public WarmReportModel setNum(String num) {
        this.num = num;
        return this;
    }

    public WarmReportModel setScore(String score) {
        this.score = score;
        return this;
    }

    public WarmReportModel setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
