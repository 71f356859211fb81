/*
 * Serializable holder that pairs a free chat time with a coupon, both changeable through setters.
 */
package com.lanvovo.dashi.answer.chat.model;

import com.lanvovo.dashi.websocket.model.response.RoomUserModel;

import java.io.Serializable;

public class ChatBannerModel implements Serializable{

    /**
     * Kept fixed so serialized copies stay readable after the class is recompiled.
     */
    private static final long serialVersionUID = -6057175883104661305L;

    private RoomUserModel.CouponModel couponModel;
    private long freeChatTime;

    /**
     * The time comes first and the coupon second, the reverse of the field order.
     */
    public ChatBannerModel(long freeChatTime, RoomUserModel.CouponModel couponModel) {
        this.freeChatTime = freeChatTime;
        this.couponModel = couponModel;
    }

    public RoomUserModel.CouponModel getCouponModel() {
        return couponModel;
    }

    public long getFreeChatTime() {
        return freeChatTime;
    }

    public void setCouponModel(RoomUserModel.CouponModel couponModel) {
        this.couponModel = couponModel;
    }

    public void setFreeChatTime(long freeChatTime) {
        this.freeChatTime = freeChatTime;
    }
}
