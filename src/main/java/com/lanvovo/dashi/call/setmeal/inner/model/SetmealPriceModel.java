/*
 * Gson-mapped price of a set meal: original and final prices as strings, a first-payment flag with
 * its description text, and an optional coupon. It carries the same coupon type as
 * ServerPriceModel but reads the original price from a different key.
 */
package com.lanvovo.dashi.call.setmeal.inner.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;

import java.io.Serializable;

public class SetmealPriceModel implements Serializable{

    private static final long serialVersionUID = -1154634216100880215L;

    /**
     * Read from the key price, whereas ServerPriceModel takes its original price from
     * order_amount.
     */
    @SerializedName("price")
    private String originPrice;

    @SerializedName("final_price")
    private String finalPrice;

    /**
     * Stays false when the key is absent from the JSON.
     */
    @SerializedName("is_first_pay")
    private boolean isFirstpay;

    @SerializedName("first_pay_desc")
    private String firstPayDesc;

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

    public String getFinalPrice() {
        return finalPrice;
    }

    public boolean isFirstpay() {
        return isFirstpay;
    }

    public String getFirstPayDesc() {
        return firstPayDesc;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFirstpay(boolean firstpay) {
        isFirstpay = firstpay;
    }

    public void setFirstPayDesc(String firstPayDesc) {
        this.firstPayDesc = firstPayDesc;
    }
}
