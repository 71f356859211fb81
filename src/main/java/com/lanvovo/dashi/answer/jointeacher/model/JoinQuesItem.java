/*
 * Holds one teacher question as parsed from JSON, together with the current user's own answer
 * nested as an Answer. Snake-case keys such as create_time and media_url map onto fields through
 * Gson @SerializedName. Both classes are Serializable, so a question travels whole with its
 * answer. needAnswer reads the nested answer to decide whether the question still awaits a
 * recorded reply.
 */
package com.lanvovo.dashi.answer.jointeacher.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述：老师题目的列表数据
 */
public class JoinQuesItem implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the class's fields are unchanged.
     */
    private static final long serialVersionUID = -7117027022285889167L;

    private String id;
    private String title;
    private String description;
    /**
     * The times are int fields, so their JSON values must fit in 32 bits.
     */
    @SerializedName("create_time")
    private int createTime;
    @SerializedName("update_time")
    private int updateTime;
    private int status;
    private Answer answer;// 我的答案

    /**
     * 该题是否需要回答（尚无答案或答案没有媒体地址）
     */
    public boolean needAnswer() {
        // A null answer, or a null or empty media URL, counts as unanswered; for example, an
        // answer whose media_url is "" still returns true.
        return getAnswer() == null || TextUtils.isEmpty(getAnswer().getMediaUrl());
    }

    public Answer getAnswer() {
        return answer;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The answer payload has no serialVersionUID of its own, so Java derives one from the class's
     * shape.
     */
    public static class Answer implements Serializable {

        @SerializedName("media_url")
        private String mediaUrl;
        @SerializedName("media_time")
        private int mediaTime;
        @SerializedName("media_status")
        private int mediaStatus;
        @SerializedName("update_time")
        private int updateTime;
        private long timestamp;

        /**
         * Returns the answer's own update_time, separate from the question's updateTime.
         */
        public int getUpdateTime2() {
            return updateTime;
        }

        public void setUpdateTime2(int updateTime) {
            this.updateTime = updateTime;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public int getMediaTime() {
            return mediaTime;
        }

        public void setMediaTime(int mediaTime) {
            this.mediaTime = mediaTime;
        }

        public int getMediaStatus() {
            return mediaStatus;
        }

        public void setMediaStatus(int mediaStatus) {
            this.mediaStatus = mediaStatus;
        }
    }
}
