/*
 * Carries one unread-message count, read from the JSON key num.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * IM 未读数据模型
 */
public class IMHostUnreadMsgModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 1195672380831835918L;
    /**
     * This is a primitive int, so a payload without num leaves the count at 0 rather than null.
     */
    @SerializedName("num")
    @Expose
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
