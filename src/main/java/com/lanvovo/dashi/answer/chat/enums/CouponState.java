/*
 * Lists the coupon usage states (pending, used, expired) as integer codes 0, 1 and 2, which
 * callers compare against a raw status number through getCode().
 */
package com.lanvovo.dashi.answer.chat.enums;

/**
 * 优惠券使用状态
 * 0待使用 1已使用 2已过期
 *
 */
public enum CouponState {
    /**
     * 待使用
     */
    STATUS_UNUSED(0),
    /**
     * 已使用
     */
    STATUS_USED(1),
    /**
     * 已过期
     */
    STATUS_EXPIRED(2);


    private final int code;


    CouponState(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }
}
