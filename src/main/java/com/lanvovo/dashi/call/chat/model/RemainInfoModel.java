/*
 * Holds a user's call-balance state, filled by Gson from a JSON response: call and first-payment
 * flags, an availability status, package limits, remaining and used package durations, a
 * per-minute price, free call time, a coupon and the current teacher. The nested CallPackage and
 * Teacher types are read as JSON objects inside it. Gson reads and writes the fields directly,
 * using the @SerializedName key where one is given and the field name otherwise. enableCall turns
 * the raw status code into a yes or no.
 */
package com.lanvovo.dashi.call.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;

import java.io.Serializable;

/**
 * <p>
 * Describe 电话信息
 */
public class RemainInfoModel implements Serializable {
    /**
     * Fixed so that Java serialization of this class stays compatible between builds; changing it
     * makes instances serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3421437515701610458L;
    /**
     * 是否在拨打中
     */
    @SerializedName("is_call")
    @Expose
    private boolean isCalling;
    /**
     * 是否是首次缴费用户
     */
    @SerializedName("is_first_pay")
    @Expose
    private boolean isFirstpay;
    /**
     * 首次缴费用户的支付描述
     */
    @SerializedName("first_pay_desc")
    @Expose
    private String firstPayDesc;
    /**
     * 电话状态. 0: 否; 1: 是
     */
    @SerializedName("voc_status")
    @Expose
    private int vocStatus;
    /**
     * 通话套餐时长（分钟）
     */
    @SerializedName("voc_package_minute")
    @Expose
    private CallPackage callPackage;
    /**
     * 包月剩余通话时间
     */
    @SerializedName("voc_package_last_duration")
    @Expose
    private long remainDuration;
    /**
     * 已经使用的时间
     */
    @SerializedName("voc_package_finish_duration")
    @Expose
    private long useDuration;
    /**
     * 当前是否存在优惠券
     */
    private IMServerCardModel.Coupon coupon;
    /**
     * 当前老师信息
     */
    private Teacher teacher;
    /**
     * 电话分钟价
     */
    @SerializedName("voc_minute_price")
    @Expose
    private String vocMinutePrice;
    /**
     * 免费电话时长: s
     */
    @SerializedName("voc_freecall_time")
    @Expose
    private long vocFreeCallTime;

    /**
     * Returns true only when vocStatus is exactly 1. A value of 0, any other value, or a missing
     * voc_status key gives false, because a missing key leaves the int at its default of 0.
     */
    public boolean enableCall() {
        return getVocStatus() == 1;
    }

    public CallPackage getCallPackage() {
        return callPackage;
    }

    public IMServerCardModel.Coupon getCoupon() {
        return coupon;
    }

    public String getFirstPayDesc() {
        return firstPayDesc;
    }

    public long getRemainDuration() {
        return remainDuration;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public long getUseDuration() {
        return useDuration;
    }

    public long getVocFreeCallTime() {
        return vocFreeCallTime;
    }

    public String getVocMinutePrice() {
        return vocMinutePrice;
    }

    public int getVocStatus() {
        return vocStatus;
    }

    public boolean isCalling() {
        return isCalling;
    }

    public boolean isFirstpay() {
        return isFirstpay;
    }

    public void setCallPackage(CallPackage callPackage) {
        this.callPackage = callPackage;
    }

    /**
     * Gson fills fields by reflection and does not call these setters, so the setter names do not
     * need to match the JSON keys or the getter names.
     */
    public void setCalling(boolean calling) {
        isCalling = calling;
    }

    public void setCoupon(IMServerCardModel.Coupon coupon) {
        this.coupon = coupon;
    }

    public void setFirstPayDesc(String firstPayDesc) {
        this.firstPayDesc = firstPayDesc;
    }

    public void setFirstpay(boolean firstpay) {
        isFirstpay = firstpay;
    }

    public void setRemainDuration(long remainDuration) {
        this.remainDuration = remainDuration;
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }

    public void setUseDuration(long useDuration) {
        this.useDuration = useDuration;
    }

    public void setVocFreeCallTime(long vocFreeCallTime) {
        this.vocFreeCallTime = vocFreeCallTime;
    }

    public void setVocMinutePrice(String vocMinutePrice) {
        this.vocMinutePrice = vocMinutePrice;
    }

    public void setVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }

    /**
     * Parsed from the voc_package_minute JSON object. It has no Gson annotations, so its keys must
     * be literally max and min, and a missing key leaves that int at 0.
     */
    public static class CallPackage implements Serializable {
        private static final long serialVersionUID = -859840047350120138L;
        /**
         * 总共有效时长（分钟）
         */
        private int max;
        /**
         * 最低可以购买时长（分钟）
         */
        private int min;

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

        public void setMax(int sum) {
            this.max = sum;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }

    public static class Teacher implements Serializable {
        private static final long serialVersionUID = 4732097500799134324L;
        private String avatar;
        private String id;
        @SerializedName("job_title")
        private String jobTitle;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
