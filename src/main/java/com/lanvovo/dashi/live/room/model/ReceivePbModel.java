package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of receiving a red packet: the number shown in the countdown.
 */
public class ReceivePbModel implements Serializable {

    private static final long serialVersionUID = 6915191492149330598L;

    @SerializedName("number")
    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
