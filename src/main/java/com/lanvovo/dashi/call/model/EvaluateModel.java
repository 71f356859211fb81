/*
 * Models an evaluation response read with Gson: a score_tags object holding three lists of
 * strings, and a voc object holding one call's order and timing fields. Fields marked @Expose are
 * kept when Gson is built to exclude unexposed fields; without that setting the annotation has no
 * effect and every field is read. The outer class and both nested classes implement Serializable,
 * so the whole tree can go through Java serialization.
 */
package com.lanvovo.dashi.call.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EvaluateModel implements Serializable {

    private static final long serialVersionUID = -7055131674294362275L;

    @SerializedName("score_tags")
    @Expose
    private ScoreTagsBean scoreTags;
    @Expose
    private VocBean voc;

    public ScoreTagsBean getScoreTags() {
        return scoreTags;
    }

    public VocBean getVoc() {
        return voc;
    }

    public void setScoreTags(ScoreTagsBean scoreTags) {
        this.scoreTags = scoreTags;
    }

    public void setVoc(VocBean voc) {
        this.voc = voc;
    }

    public static class ScoreTagsBean implements Serializable {

        private static final long serialVersionUID = 796118458815946558L;

        /**
         * Each list is null when its key is absent; an empty JSON array gives an empty list.
         */
        private List<String> mark_0;
        private List<String> mark_1;
        private List<String> mark_2;

        public List<String> getMark_0() {
            return mark_0;
        }

        public List<String> getMark_1() {
            return mark_1;
        }

        public List<String> getMark_2() {
            return mark_2;
        }

        public void setMark_0(List<String> mark_0) {
            this.mark_0 = mark_0;
        }

        public void setMark_1(List<String> mark_1) {
            this.mark_1 = mark_1;
        }

        public void setMark_2(List<String> mark_2) {
            this.mark_2 = mark_2;
        }
    }

    public static class VocBean implements Serializable {

        private static final long serialVersionUID = -8811439315405777692L;

        @Expose
        private String id;
        @SerializedName("voc_ids")
        @Expose
        private String vocIds;
        @Expose
        private long duration;
        @SerializedName("last_duration")
        @Expose
        private long lastDuration;
        /**
         * Raw int code; this class assigns no meaning to its values.
         */
        @Expose
        private int type;
        /**
         * The per-minute price and the order price are kept as text as received; nothing here
         * converts them to numbers.
         */
        @SerializedName("voc_minute_price")
        @Expose
        private String vocMinutePrice;
        @SerializedName("order_price")
        @Expose
        private String orderPrice;
        @SerializedName("order_id")
        @Expose
        private String orderId;
        @Expose
        private String uid;
        @SerializedName("teacher_uid")
        @Expose
        private String teacherUid;
        /**
         * Read as an int; a missing key leaves it at 0.
         */
        @SerializedName("comment_id")
        @Expose
        private int commentId;
        @Expose
        private int status;
        /**
         * This and the two timestamps below are held as int, so a JSON value above 2147483647
         * makes Gson fail with a parse error instead of storing it, while a missing key leaves 0.
         */
        @SerializedName("expired_at")
        @Expose
        private int expiredAt;
        @SerializedName("created_at")
        @Expose
        private int createdAt;
        @SerializedName("updated_at")
        @Expose
        private int updatedAt;

        public String getId() {
            return id;
        }

        public String getVocIds() {
            return vocIds;
        }

        public long getDuration() {
            return duration;
        }

        public long getLastDuration() {
            return lastDuration;
        }

        public int getType() {
            return type;
        }

        public String getVocMinutePrice() {
            return vocMinutePrice;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getUid() {
            return uid;
        }

        public String getTeacherUid() {
            return teacherUid;
        }

        public int getCommentId() {
            return commentId;
        }

        public int getStatus() {
            return status;
        }

        public int getExpiredAt() {
            return expiredAt;
        }

        public int getCreatedAt() {
            return createdAt;
        }

        public int getUpdatedAt() {
            return updatedAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setVocIds(String vocIds) {
            this.vocIds = vocIds;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setLastDuration(long lastDuration) {
            this.lastDuration = lastDuration;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVocMinutePrice(String vocMinutePrice) {
            this.vocMinutePrice = vocMinutePrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setTeacherUid(String teacherUid) {
            this.teacherUid = teacherUid;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setExpiredAt(int expiredAt) {
            this.expiredAt = expiredAt;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        public void setUpdatedAt(int updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
