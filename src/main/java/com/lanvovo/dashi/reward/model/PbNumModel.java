/*
 * Gson maps the JSON keys "uid" and "number" onto a user id and an int count; unlike
 * BackPackModel, whose uid is a long, the id here stays a String.
 */
package com.lanvovo.dashi.reward.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 赞背包借口拣选出来的model
 */
public class PbNumModel implements Serializable {

    private static final long serialVersionUID = -4446580931080121393L;

    @SerializedName("uid")
    private String uid;

    @SerializedName("number")
    private int number;

    public int getNumber() {
        return number;
    }

    public String getUid() {
        return uid;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
