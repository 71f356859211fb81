/*
 * Maps one product entry from JSON through Gson. Each field is bound to a snake_case key by
 * @SerializedName, and an optional nested Coupon holds an amount and a minimum. Prices, the image
 * and the link are kept as strings exactly as received. The sold counts are ints, which stay 0
 * when a key is missing.
 */
package com.lanvovo.dashi.topic.topicdetail.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * desc: 话题商品的model
 * <p>
 */
public class TopicGoodsModel implements Serializable {

    private static final long serialVersionUID = -1415768907221354987L;

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("origin")
    private String origin;
    @SerializedName("sold_num")
    private int soldNum;
    /**
     * A second sold count under key yqw_sold_num, kept separate from sold_num; nothing here
     * combines the two.
     */
    @SerializedName("yqw_sold_num")
    private int yqwSoldNum;
    /**
     * The field name differs from its key is_coupon; the annotation, not the field name, decides
     * which JSON key fills it.
     */
    @SerializedName("is_coupon")
    private boolean isCoupon;
    /**
     * Null when the JSON has no coupon object, so check it before reading its values.
     */
    @SerializedName("coupon")
    private Coupon coupon;
    @SerializedName("final_price")
    private String finalPrice;
    @SerializedName("yqw_price")
    private String yqwPrice;
    @SerializedName("info_url")
    private String infoUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getOrigin() {
        return origin;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public int getYqwSoldNum() {
        return yqwSoldNum;
    }

    /**
     * isIsCoupon and isCoupon both read the same flag.
     */
    public boolean isIsCoupon() {
        return isCoupon;
    }

    public boolean isCoupon() {
        return isCoupon;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getYqwPrice() {
        return yqwPrice;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public void setYqwSoldNum(int yqwSoldNum) {
        this.yqwSoldNum = yqwSoldNum;
    }

    /**
     * setIsCoupon and setCoupon(boolean) both write the flag, while setCoupon(Coupon) sets the
     * nested object. This class does not keep the flag and the object in step.
     */
    public void setIsCoupon(boolean isCoupon) {
        this.isCoupon = isCoupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setYqwPrice(String yqwPrice) {
        this.yqwPrice = yqwPrice;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    /**
     * Nested coupon details. Both values are strings, so any arithmetic on them needs parsing
     * first.
     */
    public static class Coupon implements Serializable {

        @SerializedName("coupon_amount")
        private String couponAmount;
        /**
         * The key string must match the incoming JSON exactly; otherwise Gson leaves minimum null.
         */
        @SerializedName("mininum")
        private String minimum;

        public void setMinimum(String minimum) {
            this.minimum = minimum;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getMinimum() {
            return minimum;
        }
    }
}
