/*
 * Holds one page of recommended teachers as the server returns it: a list of ListModel entries
 * plus the Pager that describes the page. Both classes are plain beans filled by Gson, which
 * matches fields to JSON keys, and both are Serializable so an instance can be stored or passed as
 * a whole. Keys missing from the response leave the fields null, 0 or false.
 */
package com.lanvovo.dashi.answer.fortunetelling.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

public class RecommendFastTestServerModel implements Serializable {
    /**
     * Changing this value makes instances serialized earlier fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3538786992341543899L;

    /**
     * Null when the response has no list key, so check it before iterating.
     */
    private List<ListModel> list;

    private Pager pager;

    public List<ListModel> getList() {
        return list;
    }

    public Pager getPager() {
        return pager;
    }

    public void setList(List<ListModel> list) {
        this.list = list;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    public static class ListModel implements Serializable {
        /**
         * Kept separate from the outer class's value; changing it breaks deserialization of stored
         * entries.
         */
        private static final long serialVersionUID = -1398650894345537508L;

        private String avatar;
        private int comment;
        /**
         * The snake_case keys evaluate_tags, job_title and test_count are mapped onto camelCase
         * fields by these annotations.
         */
        @SerializedName("evaluate_tags")
        private List<TeacherEvaluateTagModel> evaluateTags;

        private int id;
        private String introduce;
        @SerializedName("job_title")
        private String jobTitle;
        private String nickname;
        /**
         * A float, so a fractional value such as 4.5 survives parsing.
         */
        private float score;

        @SerializedName("test_count")
        private int testCount;

        /**
         * The server's name key is stored here as title, so getTitle and setTitle read and write
         * that key, not nickname.
         */
        @SerializedName("name")
        private String title;
        private String uid;
        /**
         * Stays false when the response has no online key.
         */
        private boolean online;

        public String getAvatar() {
            return avatar;
        }

        public int getComment() {
            return comment;
        }

        public List<TeacherEvaluateTagModel> getEvaluateTags() {
            return evaluateTags;
        }

        public int getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getNickname() {
            return nickname;
        }

        public float getScore() {
            return score;
        }

        public int getTestCount() {
            return testCount;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public void setEvaluateTags(List<TeacherEvaluateTagModel> evaluateTags) {
            this.evaluateTags = evaluateTags;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setTestCount(int testCount) {
            this.testCount = testCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }
    }
}
