/*
 * Models an evaluation tags response for Gson: a score_tags object with two string lists, and a
 * voc object describing one call, each bound through @SerializedName. It shares the top-level keys
 * score_tags and voc with EvaluateModel but expects different keys inside them. The nested classes
 * are static so Gson can build them alone, and all three implement Serializable so the object
 * graph can be written with Java serialization.
 */
package com.lanvovo.dashi.call.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EvaluateTagsModel implements Serializable {

    private static final long serialVersionUID = -4509382168996566887L;

    @SerializedName("score_tags")
    private ScoreTagsModel scoreTags;
    @SerializedName("voc")
    private VocModel voc;


    public ScoreTagsModel getScoreTags() {
        return scoreTags;
    }

    public VocModel getVoc() {
        return voc;
    }

    public void setScoreTags(ScoreTagsModel scoreTags) {
        this.scoreTags = scoreTags;
    }

    public void setVoc(VocModel voc) {
        this.voc = voc;
    }

    public static class ScoreTagsModel implements Serializable {
        private static final long serialVersionUID = -2424481523829391081L;

        /**
         * Bound to lessthan_3 and, below, morethan_3; each list is null if its key is missing and
         * empty for an empty array.
         */
        @SerializedName("lessthan_3")
        private List<String> lessthan3;
        @SerializedName("morethan_3")
        private List<String> morethan3;

        public List<String> getLessthan3() {
            return lessthan3;
        }

        public List<String> getMorethan3() {
            return morethan3;
        }

        public void setLessthan3(List<String> lessthan3) {
            this.lessthan3 = lessthan3;
        }

        public void setMorethan3(List<String> morethan3) {
            this.morethan3 = morethan3;
        }
    }


    /**
     * A separate class from CallStateModel.VocModel despite the shared simple name; refer to it as
     * EvaluateTagsModel.VocModel to avoid importing the wrong one.
     */
    public static class VocModel implements Serializable {
        private static final long serialVersionUID = 5765261484745683028L;

        @SerializedName("id")
        private String id;
        @SerializedName("voc_roomid")
        private String vocRoomid;
        @SerializedName("voc_status")
        private int vocStatus;
        @SerializedName("called_at")
        private long calledAt;
        @SerializedName("close_called_at")
        private long closeCalledAt;
        /**
         * Held as an int, unlike the long duration in CallRecordModel, so a value beyond the int
         * range fails to parse.
         */
        @SerializedName("voc_duration")
        private int vocDuration;
        /**
         * The total price is kept as text as received.
         */
        @SerializedName("voc_total_price")
        private String vocTotalPrice;
        @SerializedName("uid")
        private String uid;
        /**
         * Bound to teacher_id, a different key from the teacher_uid read by EvaluateModel.
         */
        @SerializedName("teacher_id")
        private String teacherId;

        public long getCalledAt() {
            return calledAt;
        }

        public long getCloseCalledAt() {
            return closeCalledAt;
        }

        public String getId() {
            return id;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getUid() {
            return uid;
        }

        public int getVocDuration() {
            return vocDuration;
        }

        public String getVocRoomid() {
            return vocRoomid;
        }

        public int getVocStatus() {
            return vocStatus;
        }

        public String getVocTotalPrice() {
            return vocTotalPrice;
        }

        public void setCalledAt(long calledAt) {
            this.calledAt = calledAt;
        }

        /**
         * Takes an int that is widened to the long field, so this setter can only store values
         * within the int range.
         */
        public void setCloseCalledAt(int closeCalledAt) {
            this.closeCalledAt = closeCalledAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVocDuration(int vocDuration) {
            this.vocDuration = vocDuration;
        }

        public void setVocRoomid(String vocRoomid) {
            this.vocRoomid = vocRoomid;
        }

        public void setVocStatus(int vocStatus) {
            this.vocStatus = vocStatus;
        }

        public void setVocTotalPrice(String vocTotalPrice) {
            this.vocTotalPrice = vocTotalPrice;
        }
    }
}
