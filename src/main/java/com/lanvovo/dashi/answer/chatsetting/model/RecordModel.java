/*
 * Plain data holder that Gson fills from JSON, describing one paid chat or service record along
 * with the counterpart user and VIP details. The SerializedName annotations map snake_case keys
 * onto camelCase fields. Any key missing from the JSON leaves its field at the Java default: null
 * for strings and nested objects, 0 for numbers, false for booleans. Implementing Serializable
 * lets a whole record, including its nested UserModel and VipModel, be put into a Bundle or Intent
 * extra. The class has no logic except isWroking, which reads status.
 */
package com.lanvovo.dashi.answer.chatsetting.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecordModel implements Serializable {

    /**
     * Fixed version id, so a serialized record can still be read after fields are added. Changing
     * it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -9037521286963044291L;
    /**
     * Kept as a String like finalPrice, so callers must parse it before doing any arithmetic on
     * it.
     */
    private String amount;
    @SerializedName("chat_source")
    private int chatSource;
    @SerializedName("final_price")
    private String finalPrice;
    @SerializedName("from_uid")
    private String fromUid;
    /**
     * Filled from the "h5_url" key and returned as is; it is null when the key is absent.
     */
    @SerializedName("h5_url")
    private String h5Url;
    private int notice;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("pay_time")
    private String payTime;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("service_hour")
    private int serviceHour;
    @SerializedName("service_intro")
    private String serviceIntro;
    @SerializedName("service_name")
    private String serviceName;
    @SerializedName("service_over")
    private int serviceOver;
    private int status;
    @SerializedName("to_uid")
    private long toUid;
    @SerializedName("update_time")
    private int updateTime;
    /**
     * Null when the "user" object is absent, so callers must check it before reading any nested
     * field.
     */
    private UserModel user;
    /**
     * Null when the "vip" object is absent, the same as user.
     */
    private VipModel vip;

    /**
     * Profile of the user attached to the record, read from the nested "user" JSON object.
     */
    public static class UserModel implements Serializable {

        private int answers;
        private String avatar;
        @SerializedName("background_avatar")
        private String backgroundAvatar;
        private String introduce;
        @SerializedName("job_title")
        private String jobTitle;
        private int level;
        @SerializedName("level_image")
        private String levelImage;
        /**
         * Gson reads this from a JSON boolean; isMonthly returns false when the key is missing.
         */
        private boolean monthly;
        private String nickname;
        private int online;
        private String score;
        private int sex;
        /**
         * Null, not an empty list, when "tags" is absent, so callers must check it before
         * iterating.
         */
        private List<String> tags;
        private String uid;
        @SerializedName("user_type")
        private int userType;
        private String year;

        public int getAnswers() {
            return answers;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackgroundAvatar() {
            return backgroundAvatar;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelImage() {
            return levelImage;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOnline() {
            return online;
        }

        public String getScore() {
            return score;
        }

        public int getSex() {
            return sex;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getUid() {
            return uid;
        }

        public int getUserType() {
            return userType;
        }

        public String getYear() {
            return year;
        }

        public boolean isMonthly() {
            return monthly;
        }

        public void setAnswers(int answers) {
            this.answers = answers;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackgroundAvatar(String backgroundAvatar) {
            this.backgroundAvatar = backgroundAvatar;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelImage(String levelImage) {
            this.levelImage = levelImage;
        }

        public void setMonthly(boolean monthly) {
            this.monthly = monthly;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Nested "vip" object holding only a level and a refund flag.
     */
    public static class VipModel implements Serializable {
        private int level;
        private boolean refund;

        public int getLevel() {
            return level;
        }

        public boolean isRefund() {
            return refund;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setRefund(boolean refund) {
            this.refund = refund;
        }
    }

    public String getAmount() {
        return amount;
    }

    public int getChatSource() {
        return chatSource;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getFromUid() {
        return fromUid;
    }

    public String getH5Url() {
        return h5Url;
    }

    public int getNotice() {
        return notice;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getServiceHour() {
        return serviceHour;
    }

    public String getServiceIntro() {
        return serviceIntro;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getServiceOver() {
        return serviceOver;
    }

    public int getStatus() {
        return status;
    }

    public long getToUid() {
        return toUid;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public UserModel getUser() {
        return user;
    }

    public VipModel getVip() {
        return vip;
    }

    /**
     * Returns true only when status is exactly 1. Any other value gives false, including the
     * default 0 when "status" is missing.
     */
    public boolean isWroking() {
        return status == 1;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChatSource(int chatSource) {
        this.chatSource = chatSource;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setServiceHour(int serviceHour) {
        this.serviceHour = serviceHour;
    }

    public void setServiceIntro(String serviceIntro) {
        this.serviceIntro = serviceIntro;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceOver(int serviceOver) {
        this.serviceOver = serviceOver;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public void setVip(VipModel vip) {
        this.vip = vip;
    }
}
