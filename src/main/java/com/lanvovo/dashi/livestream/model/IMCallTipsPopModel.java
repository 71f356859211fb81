package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>描述：语音小费弹窗</p>
 */
public class IMCallTipsPopModel extends IIMBaseModel implements Serializable {
    /**
     * Fixed serialVersionUID, so Java serialization stays compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = -9164736395263193306L;
    /**
     * 金额
     */
    @SerializedName("coin_num")
    private String coinNum;
    /**
     * 内容
     */
    private String content;
    /**
     * 分钟单价
     */
    @SerializedName("minute_price")
    private int minutePrice;
    /**
     * The JSON key is "ident_id", while the Java field is called paidId. Rename the field only
     * together with its accessors, and leave the annotation value as it is.
     */
    @SerializedName("ident_id")
    private String paidId;
    /**
     * 弹窗类型
     */
    @SerializedName("pop_type")
    private String popType;
    /**
     * 标题
     */
    private String title;
    /**
     * 消息类型
     */
    private String type;

    /**
     * Gets coin num.
     *
     * @return the coin num
     */
    public String getCoinNum() {
        return coinNum;
    }

    /**
     * Gets content.
     *
     * @return the content
     */
    public String getContent() {
        return content;
    }

    /**
     * Gets minute price.
     *
     * @return the minute price
     */
    public int getMinutePrice() {
        return minutePrice;
    }

    /**
     * Gets paid id.
     *
     * @return the paid id
     */
    public String getPaidId() {
        return paidId;
    }

    /**
     * Gets pop type.
     *
     * @return the pop type
     */
    public String getPopType() {
        return popType;
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * Sets coin num.
     *
     * @param coinNum the coin num
     */
    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    /**
     * Sets content.
     *
     * @param content the content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Sets minute price.
     *
     * @param minutePrice the minute price
     */
    public void setMinutePrice(int minutePrice) {
        this.minutePrice = minutePrice;
    }

    /**
     * Sets paid id.
     *
     * @param paidId the paid id
     */
    public void setPaidId(String paidId) {
        this.paidId = paidId;
    }

    /**
     * Sets pop type.
     *
     * @param popType the pop type
     */
    public void setPopType(String popType) {
        this.popType = popType;
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(String type) {
        this.type = type;
    }
}
