/*
 * Holds an invitation state for an alloy plate: its id, mapped by Gson from the alloy_plate_id
 * key, a countdown value and an integer status. Each value has a getter and a setter.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * @explain: 邀请合金板的model
 */
public class InviteAlloyPlateModel implements Serializable {
    private static final long serialVersionUID = -2988025722677235592L;

    /**
     * Only this field carries a SerializedName, so countdown and status map from JSON keys equal
     * to their field names.
     */
    @SerializedName("alloy_plate_id")
    private String alloyPlateId;

    /**
     * 倒计时
     */
    private long countdown;

    /**
     * 邀请状态
     */
    private int status;

    public String getAlloyPlateId() {
        return alloyPlateId;
    }

    public long getCountdown() {
        return countdown;
    }

    public int getStatus() {
        return status;
    }

    public void setAlloyPlateId(String alloyPlateId) {
        this.alloyPlateId = alloyPlateId;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
