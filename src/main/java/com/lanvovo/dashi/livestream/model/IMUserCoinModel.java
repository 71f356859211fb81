/*
 * Holds coin figures for one user as Gson reads them: four coin amounts kept as text, a numeric
 * expiry flag, a lowest value and a user id. There is no logic beyond getters and setters, and
 * absent keys leave the strings null and the longs at 0.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 直播间内加币气泡推送相关
 */
public class IMUserCoinModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 8696564499900400256L;
    /**
     * The four coin fields are Strings, so a JSON number like 10 arrives as "10" and must be
     * parsed before any sum or comparison.
     */
    @SerializedName("coin_base")
    @Expose
    private String coinBase;
    @SerializedName("coin_giving")
    @Expose
    private String coinGiving;
    @SerializedName("coin_giving_total")
    @Expose
    private String coinGivingTotal;
    @SerializedName("coin_num")
    @Expose
    private String coinNum;
    /**
     * 是否有即将过期的金币
     */
    @SerializedName("is_will_expired")
    @Expose
    private long isWillExpired;
    /**
     * 够价最低值
     */
    @SerializedName("min_will_expired")
    @Expose
    private long minWillExpired;
    /**
     * User id read from the uc_uid key, kept as text.
     */
    @SerializedName("uc_uid")
    @Expose
    private String ucUid;

    public String getCoinBase() {
        return coinBase;
    }

    public String getCoinGiving() {
        return coinGiving;
    }

    public String getCoinGivingTotal() {
        return coinGivingTotal;
    }

    public String getCoinNum() {
        return coinNum;
    }

    /**
     * Returns a long, not a boolean, so callers test it numerically; Gson rejects a JSON true or
     * false for this field.
     */
    public long getIsWillExpired() {
        return isWillExpired;
    }

    public long getMinWillExpired() {
        return minWillExpired;
    }

    public String getUcUid() {
        return ucUid;
    }

    public void setCoinBase(String coinBase) {
        this.coinBase = coinBase;
    }

    public void setCoinGiving(String coinGiving) {
        this.coinGiving = coinGiving;
    }

    public void setCoinGivingTotal(String coinGivingTotal) {
        this.coinGivingTotal = coinGivingTotal;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setIsWillExpired(long isWillExpired) {
        this.isWillExpired = isWillExpired;
    }

    public void setMinWillExpired(long minWillExpired) {
        this.minWillExpired = minWillExpired;
    }

    public void setUcUid(String ucUid) {
        this.ucUid = ucUid;
    }
}
