/*
 * Models the user's coin account: base, gifted and total balances as strings, plus expiry hints
 * for gifted coins, all bound by Gson through @SerializedName and @Expose. willExpired turns the
 * integer expiry flag into a boolean, so callers need not compare against 1 themselves.
 */
package com.lanvovo.dashi.pay.internal.ingot.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 剑灵账户
 */
public class UserCoinModel implements Serializable {

    private static final long serialVersionUID = 5177433192232002085L;
    // 账户基础金额
    @SerializedName(value = "coin_base")
    @Expose
    private String coinBase;
    // 赠送账户金额
    @SerializedName(value = "coin_giving")
    @Expose
    private String coinGiving;
    // 赠送账户总额
    @SerializedName(value = "coin_giving_total")
    @Expose
    private String coinGivingTotal;
    // 总数 基础加赠送
    @SerializedName(value = "coin_num")
    @Expose
    private String coinNum;
    // 用户身份id
    @SerializedName(value = "uc_uid")
    @Expose
    private String ucUid;
    /**
     * 是否有赠送过期状态 0 没有 1 有
     */
    @Expose
    @SerializedName("is_will_expired")
    private int isWillExpired;

    /**
     * 剑灵最小的过期时间
     */
    @Expose
    @SerializedName("min_will_expired")
    private long minWillExpired;

    public String getCoinBase() {
        return coinBase;
    }

    public String getCoinGiving() {
        return coinGiving;
    }

    public String getCoinGivingTotal() {
        return coinGivingTotal;
    }

    /**
     * coinNum is the total as the server sends it; nothing here recomputes it from coinBase and
     * coinGiving, so the three fields can disagree if the server's values do.
     */
    public String getCoinNum() {
        return coinNum;
    }

    public int getIsWillExpired() {
        return isWillExpired;
    }

    /**
     * minWillExpired is 0 when the key is absent, so check willExpired before treating it as a
     * real expiry time.
     */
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

    public void setIsWillExpired(int isWillExpired) {
        this.isWillExpired = isWillExpired;
    }

    public void setMinWillExpired(long minWillExpired) {
        this.minWillExpired = minWillExpired;
    }

    public void setUcUid(String ucUid) {
        this.ucUid = ucUid;
    }

    /**
     * 判断是否即将过期
     * @return 是否即将过期
     */
    public boolean willExpired() {
        // Only the exact value 1 counts: 0, a missing key (default 0) or any other number such as
        // 2 gives false.
        return getIsWillExpired() == 1;
    }
}
