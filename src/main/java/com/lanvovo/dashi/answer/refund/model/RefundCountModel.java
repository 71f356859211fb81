/*
 * Holds two integers that Gson reads from the JSON keys "limit" and "remain_num", exposing them
 * through getters and chainable setters, and implements Serializable.
 */
package com.lanvovo.dashi.answer.refund.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefundCountModel implements Serializable {
    private static final long serialVersionUID = 7002320165018709553L;
    @SerializedName("limit")
    @Expose
    private int limit;
    @SerializedName("remain_num")
    @Expose
    private int remainNum;

    public int getLimit() {
        return limit;
    }

    public int getRemainNum() {
        return remainNum;
    }

    /**
     * Returns this so setters can be chained, e.g. new
     * RefundCountModel().setLimit(3).setRemainNum(1) gives limit 3 and remainNum 1.
     */
    public RefundCountModel setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public RefundCountModel setRemainNum(int remainNum) {
        this.remainNum = remainNum;
        return this;
    }
}
