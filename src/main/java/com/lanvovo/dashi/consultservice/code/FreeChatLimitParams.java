/*
 * Serializable answer on whether a chat may go on for free and, if not, what must be paid: the
 * total and final amounts, a per-message price with its tip text, order numbers and a payment URL.
 * Gson fills the snake_case keys through @SerializedName; the other fields must match their JSON
 * names.
 */
package com.lanvovo.dashi.consultservice.code;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class FreeChatLimitParams implements Serializable
{

    private static final long serialVersionUID = 810877087480016337L;

    /**
     * 支付总金额
     */
    private String amount;


    /**
     * 聊天消息金额 <BR>
     */
    private BigDecimal chatMsgMoney;

    /**
     * 聊天消息提示文案 <BR>
     */
    private String chatMsgTip;

    /**
     * 最终费用
     */
    @SerializedName("final_amount")
    private String finalAmount;

    /**
     * 是否免费
     */
    @SerializedName("is_free")
    private boolean isFree;

    /**
     * 外部交易号
     */
    @SerializedName("out_trade_no")
    private String outTradeNo;

    /**
     * 支付地址
     */
    @SerializedName("pay_url")
    private String payUrl;

    /**
     * Read from the third_order_id key and returned unchanged by getThirdOrderId; nothing in this
     * class links it to outTradeNo.
     */
    @SerializedName("third_order_id")
    private String thirdOrderId;


    public String getAmount() {
        return amount;
    }

    /**
     * chatMsgMoney is a BigDecimal while amount and finalAmount are strings, so comparing or
     * adding them needs the strings converted first; no conversion happens in this class.
     */
    public BigDecimal getChatMsgMoney() {
        return chatMsgMoney;
    }

    public String getChatMsgTip() {
        return chatMsgTip;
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

    /**
     * Reads the isFree field that Gson fills from is_free; the accessors drop the "is" prefix, so
     * setFree is the matching setter.
     */
    public boolean isFree() {
        return isFree;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChatMsgMoney(BigDecimal chatMsgMoney) {
        this.chatMsgMoney = chatMsgMoney;
    }

    public void setChatMsgTip(String chatMsgTip) {
        this.chatMsgTip = chatMsgTip;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setThirdOrderId(String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }
}
