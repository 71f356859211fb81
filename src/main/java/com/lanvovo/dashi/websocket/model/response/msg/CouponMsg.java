/*
 * Holds one coupon pushed over the websocket, with Gson mapping each snake_case JSON key onto a
 * field through @SerializedName, and Serializable so the whole object can be passed or stored. The
 * two boolean helpers, isAdvance and isTeacherSend, read the numeric type and couponSource codes
 * instead of storing flags of their own, while every other member just reads or writes a field.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponMsg implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized CouponMsg
     * instances fail to load.
     */
    private static final long serialVersionUID = -7803970259842138142L;

    /**
     * user_coupon_id
     */
    @SerializedName("user_coupon_id")
    private String userCouponId;
    /**
     * 优惠券ID
     */
    @SerializedName("id")
    private String id;
    /**
     * 0为老师赠送的体验券
     */
    @SerializedName("coupon_source")
    private int couponSource;
    /**
     * 2 预约券
     */
    @SerializedName("type")
    private int type;
    /**
     * 优惠券金额
     */
    @SerializedName("amount")
    private String amount;
    /**
     * 最低消费金额
     */
    @SerializedName("mininum")
    private String mininum;
    /**
     * 说明
     */
    @SerializedName("desc")
    private String describe;
    /**
     * 过期时间
     */
    @SerializedName("expire_time")
    private long expireTime;
    /**
     * 状态
     */
    @SerializedName("status")
    private int status;
    /**
     * 是否领取
     */
    @SerializedName("is_receive")
    private boolean isReceive;
    /**
     * 体验券倒计时
     */
    private long duration;

    public String getAmount() {
        return amount;
    }

    public int getCouponSource() {
        return couponSource;
    }

    public String getDescribe() {
        return describe;
    }

    public long getDuration() {
        return duration;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getId() {
        return id;
    }

    public String getMininum() {
        return mininum;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    /**
     * True only for type 2; a payload without a type key leaves the field at 0, so this returns
     * false.
     */
    public boolean isAdvance() {
        return getType() == 2;
    }

    public boolean isReceive() {
        return isReceive;
    }

    /**
     * True for couponSource 0, which is also the int default, so a payload missing coupon_source
     * counts as teacher-sent; there is no setter for this field, so only deserialization fills it.
     */
    public boolean isTeacherSend() {
        return getCouponSource() == 0;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMininum(String mininum) {
        this.mininum = mininum;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }
}
