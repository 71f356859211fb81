/*
 * Holds the result of a free-consultation check as Gson parses it: whether the chat is free and,
 * for a paid one, the order numbers, amounts and payment URL. Each snake_case JSON key maps to its
 * field through @SerializedName, and plain getters and setters expose the fields.
 */
package com.lanvovo.dashi.consultservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 免费咨询判别
 */

public class FreeChatLimitModel implements Serializable {

    private static final long serialVersionUID = -2789619068705746272L;

    @SerializedName("is_free")
    private boolean isFree;
    @SerializedName("out_trade_no")
    private String outTradeNo;
    @SerializedName("third_order_id")
    private String thirdOrderId;
    @SerializedName("final_amount")
    private String finalAmount;
    @SerializedName("pay_url")
    private String payUrl;
    private String amount;


    public String getAmount() {
        return amount;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getThirdOrderId() {

        return thirdOrderId;
    }

    public boolean isFree() {

        return isFree;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public void setFinalAmount(final String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setFree(final boolean free) {
        isFree = free;
    }

    public void setOutTradeNo(final String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayUrl(final String payUrl) {
        this.payUrl = payUrl;
    }

    public void setThirdOrderId(final String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }
}
