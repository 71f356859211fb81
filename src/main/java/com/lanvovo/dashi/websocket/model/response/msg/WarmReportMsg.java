/*
 * Holds a report of five string values (uid, ident, duration, num and score), each mapped to a
 * JSON key of the same name.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WarmReportMsg implements Serializable {
    private static final long serialVersionUID = -6031692181850730381L;
    @SerializedName("uid")
    private String uid;
    @SerializedName(value = "ident")
    private String ident;
    /**
     * Duration, num and score are all kept as text, so any arithmetic on them needs the caller to
     * parse them first.
     */
    @SerializedName(value = "duration")
    private String duration;
    @SerializedName("num")
    private String num;
    @SerializedName("score")
    private String score;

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
     * Every setter returns this, so calls chain, as in new
     * WarmReportMsg().setUid(u).setNum(n).setScore(s).
     */
    public WarmReportMsg setDuration(String duration) {
        this.duration = duration;
        return this;
    }

    public WarmReportMsg setIdent(String ident) {
        this.ident = ident;
        return this;
    }

    public WarmReportMsg setNum(String num) {
        this.num = num;
        return this;
    }

    public WarmReportMsg setScore(String score) {
        this.score = score;
        return this;
    }

    public WarmReportMsg setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
