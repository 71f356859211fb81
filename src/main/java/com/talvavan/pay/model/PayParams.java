/*
 * Order details that travel inside an Intent. genPayParams sets the product and order ids, the
 * setters fill in the rest, and startPay puts the whole object into the intent under
 * PayActivity.KEY_PAY_PARAMS. The result comes back to the caller's onActivityResult with
 * REQUEST_CODE, so the caller must match that code.
 */
package com.talvavan.pay.model;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

import com.talvavan.pay.PayActivity;

/**
 * 支付库的下单参数。
 */
public class PayParams implements Serializable {
    /**
     * A fixed version, so the serialized extra can be read back into the same class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Request code that the caller's onActivityResult must check to recognise this payment's
     * result.
     */
    public static final int REQUEST_CODE = 0x3001;

    private String productId;
    private String orderId;
    private String userId;
    private String sku;
    private boolean useCoupon;
    private String couponAppId;
    private String couponRule;
    private String couponExtend;
    private String couponExtend2;

    /**
     * Only the product and order ids are set. Fields left unset stay null, and useCoupon stays
     * false.
     */
    public static PayParams genPayParams(String productId, String orderId) {
        PayParams params = new PayParams();
        params.productId = productId;
        params.orderId = orderId;
        return params;
    }

    /** 打开支付页面，结果回到 activity 的 onActivityResult */
    public static void startPay(Activity activity, PayParams params, Class<?> payActivityClass) {
        // A null class opens PayActivity, which returns RESULT_CANCELED at once with the same
        // intent.
        Intent intent = new Intent(activity, payActivityClass == null ? PayActivity.class : payActivityClass);
        // Sent as a Serializable extra, so every field, the coupon fields included, reaches the
        // pay screen.
        intent.putExtra(PayActivity.KEY_PAY_PARAMS, params);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public String getProductId() { return productId; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public boolean isUseCoupon() { return useCoupon; }
    public void setUseCoupon(boolean useCoupon) { this.useCoupon = useCoupon; }
    public void setCouponAppId(String couponAppId) { this.couponAppId = couponAppId; }
    public void setCouponRule(String couponRule) { this.couponRule = couponRule; }
    public void setCouponExtend(String couponExtend) { this.couponExtend = couponExtend; }
    public void setCouponExtend2(String couponExtend2) { this.couponExtend2 = couponExtend2; }
}
