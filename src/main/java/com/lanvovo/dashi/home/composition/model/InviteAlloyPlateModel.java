/*
 * Gson-mapped holder for an alloy plate invitation: the plate id comes from the alloy_plate_id
 * key, while countdown and status are read under their own names.
 */
package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviteAlloyPlateModel implements Serializable {

    private static final long serialVersionUID = 1258434674676908724L;

    @SerializedName("alloy_plate_id")
    private String alloyPlateId;
    private long countdown;
    /**
     * status is a raw int with no constants here, so any value the server sends is stored
     * unchecked, and a missing key reads as 0.
     */
    private int status;

    public String getAlloyPlateId() {
        return alloyPlateId;
    }

    public void setAlloyPlateId(String alloyPlateId) {
        this.alloyPlateId = alloyPlateId;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
