/*
 * Carries the coin exchange rate and two account flags returned by the server, deserialized by
 * Gson via @SerializedName. Boolean flags absent from the JSON default to false.
 */
package com.lanvovo.dashi.pay.internal.ingot.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 剑灵汇率
 */
public class IngotRate implements Serializable {

    private static final long serialVersionUID = 8008567699545154561L;

    @SerializedName(value = "coin_fxrate")
    private double coinFxrate;

    @SerializedName(value = "first_order_return")
    private String firstOrderReturn;

    /**
     * 是否过审
     */
    @SerializedName(value = "channel_version_verify_status")
    private boolean channelVersionVerify;

    /**
     * 是否游客模式
     */
    @SerializedName(value = "visitor_mode")
    private boolean visitorMode;

    /**
     * The rate is a double, so Gson keeps a fractional JSON value such as 1.5 unchanged.
     */
    public double getCoinFxrate() {
        return coinFxrate;
    }

    public String getFirstOrderReturn() {
        return firstOrderReturn;
    }

    public boolean isChannelVersionVerify() {
        return channelVersionVerify;
    }

    public boolean isVisitorMode() {
        return visitorMode;
    }

    public void setChannelVersionVerify(boolean channelVersionVerify) {
        this.channelVersionVerify = channelVersionVerify;
    }

    /**
     * The int argument is widened to double, so a value set here is always whole: 10 becomes 10.0.
     */
    public void setCoinFxrate(int coinFxrate) {
        this.coinFxrate = coinFxrate;
    }

    public void setFirstOrderReturn(String firstOrderReturn) {
        this.firstOrderReturn = firstOrderReturn;
    }

    public void setVisitorMode(boolean visitorMode) {
        this.visitorMode = visitorMode;
    }
}
