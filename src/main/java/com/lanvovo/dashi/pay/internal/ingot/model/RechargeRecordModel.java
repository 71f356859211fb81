/*
 * Holds one recharge entry parsed by Gson from JSON, with keys such as coin_num, order_id and
 * pay_time mapped through @SerializedName. It has the consumption record's fields except type and
 * type_name, but the two classes share no supertype, so a change to a common field must be made in
 * each.
 */
package com.lanvovo.dashi.pay.internal.ingot.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 剑灵充值记录
 */
public class RechargeRecordModel implements Serializable {

    /**
     * Keep this id fixed so serialized recharge records stay readable.
     */
    private static final long serialVersionUID = 2970674653481230942L;

    // 充值金额
    @SerializedName(value = "amount")
    private String amount;
    // 水晶数量
    @SerializedName(value = "coin_num")
    private String coinNum;
    // id
    @SerializedName(value = "id")
    private int id;
    // 订单编号
    @SerializedName(value = "order_id")
    private String orderId;
    // 支付时间
    @SerializedName(value = "pay_time")
    private long payTime;
    // 用户身份id
    @SerializedName(value = "uid")
    private String uid;

    /**
     * amount is the money value of the recharge as a string, separate from coinNum, the number of
     * coins.
     */
    public String getAmount() {
        return amount;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getUid() {
        return uid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
