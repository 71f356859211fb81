/*
 * Holds one user feed entry parsed from JSON. It covers content with a reply, display fields such
 * as nickname, avatar and level image, a score, rank and status, a follow flag, a related service
 * and a teacher. Fields without an annotation map to JSON keys of the same name. The annotated
 * fields read snake_case keys such as "reply_content" and "create_at". The nested ServiceBean
 * carries the service details, and the outer accessors only pass values through without any
 * checks.
 */
package com.lanvovo.dashi.answer.main.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

public class ServerUserFeedModel implements Serializable {

    private static final long serialVersionUID = -1768097923894774807L;

    private String id;

    private String content;

    /**
     * Read from "is_follow"; its accessors are isFollow() and setFollow(), and setFollow assigns
     * the field directly.
     */
    @SerializedName("is_follow")
    private boolean isFollow;

    @SerializedName("reply_content")
    private String replyContent;
    private String nickname;
    private String avatar;

    @SerializedName("level_image")
    private String levelImage;
    private String objid;
    private String sourceid;
    private String userid;
    private String rank;

    /**
     * A float that reads 0 when the key is absent. rank, by contrast, is kept as a string and is
     * not parsed here.
     */
    private float score;

    /**
     * Read from "create_at" and kept as the raw string; no date parsing happens in this class.
     */
    @SerializedName("create_at")
    private String createAt;
    /**
     * Reads 0 when the key is absent, because primitive fields start at zero.
     */
    private int status;

    private ServiceBean service;

    /**
     * The same login User type that ServerRecentBuyModel uses for buyers and teachers.
     */
    private User teacher;

    /**
     * The primitive fields answerId, highServiceId and id read 0 when their keys are absent, while
     * the string fields read null. price is a string, so any arithmetic on it needs parsing first.
     */
    public static class ServiceBean implements Serializable {

        private static final long serialVersionUID = -6007103605100410127L;

        /**
         * answerId is a long while id and highServiceId are ints. A JSON number outside the int
         * range in either of those two fields makes Gson fail with a JsonSyntaxException.
         */
        @SerializedName("answer_id")
        private long answerId;
        private String detail;

        @SerializedName("high_service_id")
        private int highServiceId;

        private int id;

        /**
         * Read from "info_url"; the remaining unannotated fields map to keys of the same name.
         */
        @SerializedName("info_url")
        private String infoUrl;
        private String intro;
        private String name;
        private String price;

        public long getAnswerId() {
            return answerId;
        }

        public String getDetail() {
            return detail;
        }

        public int getHighServiceId() {
            return highServiceId;
        }

        public int getId() {
            return id;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public String getIntro() {
            return intro;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public void setAnswerId(long answerId) {
            this.answerId = answerId;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setHighServiceId(int highServiceId) {
            this.highServiceId = highServiceId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfoUrl(String infoUrl) {
            this.infoUrl = infoUrl;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getId() {
        return id;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public String getNickname() {
        return nickname;
    }

    public String getObjid() {
        return objid;
    }

    public String getRank() {
        return rank;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public float getScore() {
        return score;
    }

    public ServiceBean getService() {
        return service;
    }

    public String getSourceid() {
        return sourceid;
    }

    public int getStatus() {
        return status;
    }

    public User getTeacher() {
        return teacher;
    }

    public String getUserid() {
        return userid;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacher(User teacher) {
        this.teacher = teacher;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
