/*
 * Carries a status record for an alloy plate: its id, a countdown value, a status code and a toast
 * text, each exposed through a plain getter and setter with no checks.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPageAlloyStatusModel implements Serializable {
    private static final long serialVersionUID = -5103810060314994136L;
    /**
     * Gson reads this field from the snake_case key alloy_plate_id, while the other fields use
     * their own names as JSON keys.
     */
    @SerializedName("alloy_plate_id")
    private String alloyPlateId;
    private long countdown;
    private int status;
    private String toast;

    public String getAlloyPlateId() {
        return this.alloyPlateId;
    }

    public long getCountdown() {
        return this.countdown;
    }

    public int getStatus() {
        return this.status;
    }

    public String getToast() {
        return this.toast;
    }

    public void setAlloyPlateId(String str) {
        this.alloyPlateId = str;
    }

    public void setCountdown(long j) {
        this.countdown = j;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void setToast(String str) {
        this.toast = str;
    }
}
