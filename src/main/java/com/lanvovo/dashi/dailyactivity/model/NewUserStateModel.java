/*
 * Holds a user's new-user state parsed from JSON: whether they are new or registered today, two
 * integer status codes, a pair of image strings and a permission flag. The three static codes -1,
 * 0 and 1 name the gift states, and giftNoUse() checks livegiftStatus against the middle one.
 */
package com.lanvovo.dashi.dailyactivity.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewUserStateModel implements Serializable {
    /**
     * Changing serialVersionUID makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 2802037069313115952L;

    /**
     * 未领取
     */
    public static int GIFT_NO_RECEIVE = -1;
    /**
     * 已领取未使用
     */
    public static int GIFT_NO_USE = 0;
    /**
     * 已使用
     */
    public static int GIFT_USE = 1;

    @SerializedName("is_new")
    private boolean isNew;// 是否为新用户
    @SerializedName("is_today_register")
    private boolean isTodayRegister;// 是否今日注册
    @SerializedName("coupon_status")
    private int couponStatus;// 优惠券领取情况
    @SerializedName("livegift_status")
    private int livegiftStatus;// 送礼优惠券是否领取以及使用
    @SerializedName("images")
    private NewUserImages images;// 新人有礼图片
    /**
     * Read through isPermission(); it stays false when the key is absent.
     */
    @SerializedName("permission")
    private boolean permission;

    public int getCouponStatus() {
        return couponStatus;
    }

    public NewUserImages getImages() {
        return images;
    }

    public int getLivegiftStatus() {
        return livegiftStatus;
    }

    /**
     * Returns true only when livegiftStatus equals GIFT_NO_USE (0); a JSON without livegift_status
     * leaves the field at 0, so that case also returns true, while -1 or 1 return false.
     */
    public boolean giftNoUse() {
        return getLivegiftStatus() == NewUserStateModel.GIFT_NO_USE;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isPermission() {
        return permission;
    }

    public boolean isTodayRegister() {
        return isTodayRegister;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setImages(NewUserImages images) {
        this.images = images;
    }

    public void setLivegiftStatus(int livegiftStatus) {
        this.livegiftStatus = livegiftStatus;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    public void setTodayRegister(boolean todayRegister) {
        isTodayRegister = todayRegister;
    }

    /**
     * Nested holder for two image strings; either one is null when its key is missing from the
     * images object.
     */
    public static class NewUserImages implements Serializable {

        private static final long serialVersionUID = -3472655467291944688L;

        @SerializedName("gift_pop")
        private String giftPop;// 新人礼包图片
        @SerializedName("receive")
        private String receive;// 领取新人礼图片

        public String getGiftPop() {
            return giftPop;
        }

        public String getReceive() {
            return receive;
        }

        public void setGiftPop(String giftPop) {
            this.giftPop = giftPop;
        }

        public void setReceive(String receive) {
            this.receive = receive;
        }
    }
}
