/*
 * Gson-mapped price quote for a service. It holds an activity string, a coupon amount and a
 * discount as floats, the final price and order amount as strings, and a coupon object. Each
 * JSON-backed field has both @SerializedName and @Expose. The coupon field has neither, so plain
 * Gson matches it by its field name "coupon", while a Gson set to require @Expose skips it.
 */
package com.lanvovo.dashi.ucenter.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;

import java.io.Serializable;

/**
 *
 * 服务获取价格
 */
public class TeacherServerPriceModel implements Serializable{
  private static final long serialVersionUID = 8985393822928952588L;

  @SerializedName("activity")
  @Expose
  private String activity;

  private IMServerCardModel.Coupon coupon;

  @SerializedName("coupon_amount")
  @Expose
  private float couponAmount;

  @SerializedName("discount")
  @Expose
  private float discount;

  /**
   * The final price and order amount are kept as strings, so arithmetic on them needs parsing
   * first, unlike the float coupon amount and discount.
   */
  @SerializedName("final_price")
  @Expose
  private String finalPrice;

  @SerializedName("order_amount")
  @Expose
  private String orderAmount;


  public String getActivity() {
    return activity;
  }

  public IMServerCardModel.Coupon getCoupon() {
    return coupon;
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

  public String getOrderAmount() {
    return orderAmount;
  }

  public void setActivity(String activity) {
    this.activity = activity;
  }

  public void setCoupon(IMServerCardModel.Coupon coupon) {
    this.coupon = coupon;
  }

  public void setCouponAmount(float couponAmount) {
    this.couponAmount = couponAmount;
  }

  public void setDiscount(float discount) {
    this.discount = discount;
  }

  public void setFinalPrice(String finalPrice) {
    this.finalPrice = finalPrice;
  }

  public void setOrderAmount(String orderAmount) {
    this.orderAmount = orderAmount;
  }
}
