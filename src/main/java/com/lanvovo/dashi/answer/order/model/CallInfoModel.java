/*
 * Holds one call order as Gson builds it from a server response, together with its coupon and
 * teacher sub-objects. Every field carries @Expose, and @SerializedName maps renamed snake_case
 * keys onto camelCase fields; the remaining fields use their own names as JSON keys. The outer
 * class and both nested classes implement Serializable, so an instance can be written out whole.
 * Each field has a plain getter and setter with no checks or conversion.
 */
package com.lanvovo.dashi.answer.order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallInfoModel implements Serializable {

    /**
     * Status code values 0 through 3; no code in this class reads them or checks that status or
     * serverStatus holds one of them.
     */
    public static final int STATES_WORKING = 1;
    public static final int STATES_EVALUATE = 2;
    public static final int STATES_TIMEOUT = 3;
    public static final int STATES_FINISH = 0;


    /**
     * Kept fixed so that serialized instances stay readable after the class changes; altering it
     * makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3566952788522316327L;

    @Expose
    private String id;
    @Expose
    private String uid;
    @Expose
    private long updated_at;
    @Expose
    private int type;
    @SerializedName("order_id")
    @Expose
    private String orderId;

    @Expose
    private CouponBean coupon;

    @Expose
    private TeacherBean teacher;
    @SerializedName("comment_id")
    @Expose
    private String commentId;
    /**
     * A primitive: if the JSON has no status key it stays 0, which equals STATES_FINISH, so a
     * missing value cannot be told apart from a finished one.
     */
    @Expose
    private int status;
    @SerializedName("server_status")
    @Expose
    private int serverStatus;
    @Expose
    private long created_at;
    @Expose
    private long expired_at;
    @Expose
    private long duration;
    @SerializedName("last_duration")
    @Expose
    private long lastDuration;
    /**
     * The JSON key original_price is stored here and returned by getFinalPrice; renaming either
     * side changes which value callers receive.
     */
    @SerializedName("original_price")
    @Expose
    private String finalPrice;
    /**
     * Prices arrive as strings and are kept unparsed, so any arithmetic on them needs the reader
     * to parse them first.
     */
    @SerializedName("order_price")
    @Expose
    private String orderPrice;
    /**
     * Minutes are held as an int, alongside the long duration and lastDuration fields, whose unit
     * this class does not fix.
     */
    @SerializedName("duration_minute")
    @Expose
    private int durationMinute;
    @SerializedName("last_duration_desc")
    @Expose
    private String lastDurationDesc;
    @SerializedName("discount_msg")
    @Expose
    private String discountMsg;
    /**
     * Kept as one string exactly as received; no splitting into separate ids happens here.
     */
    @SerializedName("voc_ids")
    @Expose
    private String vocIds;
    @SerializedName("voc_minute_price")
    @Expose
    private String vocMinutePrice;
    @SerializedName("teacher_uid")
    @Expose
    private String teacherUid;

    public String getCommentId() {
        return commentId;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDiscountMsg() {
        return discountMsg;
    }

    public long getDuration() {
        return duration;
    }

    public int getDurationMinute() {
        return durationMinute;
    }

    public long getExpired_at() {
        return expired_at;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getId() {
        return id;
    }

    public long getLastDuration() {
        return lastDuration;
    }

    public String getLastDurationDesc() {
        return lastDurationDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public int getServerStatus() {
        return serverStatus;
    }

    public int getStatus() {
        return status;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public String getVocIds() {
        return vocIds;
    }

    public String getVocMinutePrice() {
        return vocMinutePrice;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDiscountMsg(String discountMsg) {
        this.discountMsg = discountMsg;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDurationMinute(int durationMinute) {
        this.durationMinute = durationMinute;
    }

    public void setExpired_at(long expired_at) {
        this.expired_at = expired_at;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastDuration(long lastDuration) {
        this.lastDuration = lastDuration;
    }

    public void setLastDurationDesc(String lastDurationDesc) {
        this.lastDurationDesc = lastDurationDesc;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setServerStatus(int serverStatus) {
        this.serverStatus = serverStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setVocIds(String vocIds) {
        this.vocIds = vocIds;
    }

    public void setVocMinutePrice(String vocMinutePrice) {
        this.vocMinutePrice = vocMinutePrice;
    }

    /**
     * The nested beans are static so Gson can create them without an enclosing CallInfoModel, and
     * they are Serializable so the outer object can be serialized along with them.
     */
    public static class CouponBean implements Serializable {

        private static final long serialVersionUID = 7315844410821128319L;
        @Expose
        private String desc;

        public String getDesc() {
            return desc;
        }

        /**
         * Returns this so calls can be chained, unlike the void setters of the outer class.
         */
        public CouponBean setDesc(String desc) {
            this.desc = desc;
            return this;
        }

    }

    public static class TeacherBean implements Serializable {

        private static final long serialVersionUID = 4170344246891286906L;
        @Expose
        private String uid;
        @Expose
        private String avatar;
        @Expose
        private String nickname;
        @SerializedName("job_title")
        @Expose
        private String jobTitle;
        /**
         * A numeric online flag from the server; no meaning is given to its values here, and a
         * missing key leaves it at 0.
         */
        @Expose
        private int online;

        public String getAvatar() {
            return avatar;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOnline() {
            return online;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * The only TeacherBean setter that returns this; the others return void, so a chain stops
         * after any of them.
         */
        public TeacherBean setOnline(int online) {
            this.online = online;
            return this;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

    }
}
