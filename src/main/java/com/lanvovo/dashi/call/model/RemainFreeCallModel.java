/*
 * Gson binding for the single key free_time, held as text as received; it is null when the key is
 * absent.
 */
package com.lanvovo.dashi.call.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemainFreeCallModel implements Serializable {

    private static final long serialVersionUID = 121352695579898582L;

    @SerializedName("free_time")
    private String freeTime;

    public String getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }
}
