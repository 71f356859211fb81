/*
 * Carries the remaining free call time that Gson reads from the free_time key, kept as the raw
 * string with no parsing or unit conversion.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 剩余免费通话时长
 */
public class RemainFreeTimeModel implements Serializable {

    private static final long serialVersionUID = -4680418528647947094L;

    @SerializedName("free_time")
    private String freeTime;

    public String getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }
}
