/*
 * Extends SendMsgModel with one coupon read by Gson from the coupon key into a CouponMsg. The
 * field has no @Expose, so a Gson limited to exposed fields skips it.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.CouponMsg;

/**
 * Describe: 服务端接收的优惠券消息类型
 */

public class CouponMsgModel extends SendMsgModel {


    private static final long serialVersionUID = 6271215873002128876L;

    /**
     * coupon : {"content":"你好","coupon_id":"111","coupon_price":"111"}
     */
    @SerializedName("coupon")
    private CouponMsg coupon;


    public CouponMsg getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponMsg coupon) {
        this.coupon = coupon;
    }

    /**
     * The printed label is CouponMsgResponse, so log lines carry that name rather than the class
     * name.
     */
    @Override
    public String toString() {
        return "CouponMsgResponse{" +
                "coupon=" + coupon +
                '}';
    }
}
