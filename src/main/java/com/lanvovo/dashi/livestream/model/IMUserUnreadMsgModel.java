/*
 * Carries an unread message count that Gson reads from the JSON key "num"; a missing key leaves it
 * 0.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * UserUnreadMsg
 */
public class IMUserUnreadMsgModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = -5045501627536051652L;

    /**
     * 未读消息数
     */
    @SerializedName("num")
    @Expose
    private int num;

    /**
     * Returns the raw count with no clamping, so a negative value passes through.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
