/*
 * Gson-mapped price quote: the payable amount and the original order amount arrive as strings, the
 * coupon amount and discount as floats, and a coupon object can be attached. Only the first three
 * fields carry @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation would leave
 * originPrice and coupon unset.
 */
package com.lanvovo.dashi.call.setmeal.inner.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;

import java.io.Serializable;

public class ServerPriceModel implements Serializable{
    private static final long serialVersionUID = -3408628711284740526L;
    /**
     * 支付金额
     */
    @SerializedName("final_price")
    @Expose
    private String finalPrice;
    /**
     * 优惠金额
     */
    @SerializedName("coupon_amount")
    @Expose
    private float couponAmount;
    /**
     * 折扣
     */
    @SerializedName("discount")
    @Expose
    private float discount;

    /**
     * Filled from the JSON key order_amount, not from a key named after the field.
     */
    @SerializedName("order_amount")
    private String originPrice;

    private IMServerCardModel.Coupon coupon;

    public IMServerCardModel.Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(IMServerCardModel.Coupon coupon) {
        this.coupon = coupon;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public float getCouponAmount() {
        return couponAmount;
    }

    public float getDiscount() {
        return discount;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setCouponAmount(float couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }
}
