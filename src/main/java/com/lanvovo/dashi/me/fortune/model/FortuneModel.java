/*
 * Wraps the day's fortune, which Gson reads from the "today" key, together with a messId string
 * that has no serialization annotation.
 */
package com.lanvovo.dashi.me.fortune.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FortuneModel implements Serializable {
    private static final long serialVersionUID = -6676686807313786627L;
    @SerializedName("today")
    @Expose
    private FortuneItemModel todayFortune;
    private String messId;

    public String getMessId() {
        return messId;
    }

    public FortuneItemModel getTodayFortune() {
        return todayFortune;
    }

    public void setMessId(String messId) {
        this.messId = messId;
    }

    /**
     * Returns this so setters can be chained.
     */
    public FortuneModel setTodayFortune(FortuneItemModel todayFortune) {
        this.todayFortune = todayFortune;
        return this;
    }
}
