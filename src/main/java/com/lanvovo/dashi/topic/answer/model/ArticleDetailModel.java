/*
 * Holds one article's detail as Gson parses it from JSON, where each field is matched to the
 * snake_case key in its @SerializedName annotation, so Java field names can change without
 * altering the JSON keys. Callers read and update the state through plain getters and setters that
 * do no checking or copying. A static nested type carries an expert's profile data as its own
 * object, and the article refers to its author through the user object and the from_uid string.
 */
package com.lanvovo.dashi.topic.answer.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.List;

public class ArticleDetailModel implements Serializable {

    /**
     * Keep this value when fields are added so that earlier serialized instances still load, with
     * the new fields left as null, 0 or false; changing a field's type under the same value makes
     * reading old data fail.
     */
    private static final long serialVersionUID = 5207838331987059262L;

    @SerializedName("channel")
    private String channel;
    @SerializedName("collect_total")
    private int collectTotal;
    @SerializedName("comment_total")
    private int commentTotal;
    @SerializedName("content")
    private String content;
    /**
     * Cover entries arrive as a JSON array of strings; a missing key leaves this null rather than
     * empty, so callers must check before iterating.
     */
    @SerializedName("cover")
    private List<String> cover;
    /**
     * created_at and send_at are stored as raw longs with no unit conversion here, and both stay 0
     * when the key is missing.
     */
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("description")
    private String description;
    @SerializedName("follow_total")
    private int followTotal;
    @SerializedName("from_uid")
    private String fromUid;
    @SerializedName("id")
    private String id;
    /**
     * is_collect and is_like are Java booleans, so Gson expects true or false for them, whereas
     * is_hot below is an int and takes a number such as 1 unchanged.
     */
    @SerializedName("is_collect")
    private boolean isCollect;
    @SerializedName("is_hot")
    private int isHot;
    @SerializedName("is_like")
    private boolean isLike;
    @SerializedName("like_total")
    private int likeTotal;
    @SerializedName("send_at")
    private long sendAt;
    @SerializedName("status")
    private int status;
    @SerializedName("title")
    private String title;
    /**
     * The nested user object is mapped through the User type's own fields and stays null if the
     * response omits it.
     */
    @SerializedName("user")
    private User user;
    @SerializedName("user_type")
    private int userType;
    @SerializedName("view_total")
    private int viewTotal;

    /**
     * Groups expert profile data as a separate JSON object. is_free_chat and is_follow must be
     * JSON booleans, while score and year are held as strings, so a numeric value is kept as its
     * text with no parsing.
     */
    public static class ExpertInfo {

        @SerializedName("tag_icon")
        private String tagIcon;
        @SerializedName("voc_status")
        private int vocStatus;
        @SerializedName("score")
        private String score;
        @SerializedName("is_free_chat")
        private boolean isFreeChat;
        @SerializedName("is_follow")
        private boolean isFollow;
        @SerializedName("answers")
        private int answers;
        @SerializedName("year")
        private String year;
        @SerializedName("job_title")
        private String jobTitle;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("uid")
        private String uid;

        public void setTagIcon(String tagIcon) {
            this.tagIcon = tagIcon;
        }

        public void setVocStatus(int vocStatus) {
            this.vocStatus = vocStatus;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * The setter and getter names treat the is prefix differently (setIsFreeChat, but
         * isFreeChat()); Gson reads fields directly, so renaming these accessors does not change
         * the JSON mapping.
         */
        public void setIsFreeChat(boolean isFreeChat) {
            this.isFreeChat = isFreeChat;
        }

        public void setIsFollow(boolean isFollow) {
            this.isFollow = isFollow;
        }

        public void setAnswers(int answers) {
            this.answers = answers;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public boolean isFreeChat() {
            return isFreeChat;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public String getScore() {
            return score;
        }

        public int getVocStatus() {
            return vocStatus;
        }

        public String getTagIcon() {
            return tagIcon;
        }

        public String getYear() {
            return year;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public int getAnswers() {
            return answers;
        }
    }

    public String getChannel() {
        return channel;
    }

    public int getCollectTotal() {
        return collectTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, so any change a caller makes is seen by every other holder
     * of this model.
     */
    public List<String> getCover() {
        return cover;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public int getFollowTotal() {
        return followTotal;
    }

    public String getFromUid() {
        return fromUid;
    }

    public String getId() {
        return id;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public long getSendAt() {
        return sendAt;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }

    public int getUserType() {
        return userType;
    }

    public int getViewTotal() {
        return viewTotal;
    }

    /**
     * The accessor names double the is prefix because the field is named isCollect; Gson ignores
     * accessors, so these names have no effect on the key is_collect.
     */
    public boolean isIsCollect() {
        return isCollect;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps a reference to the given list rather than a copy, so later edits to that list show
     * through getCover().
     */
    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollowTotal(int followTotal) {
        this.followTotal = followTotal;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Changing isCollect or isLike locally does not adjust collectTotal or likeTotal; a caller
     * that toggles a flag must update the matching count itself.
     */
    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setSendAt(long sendAt) {
        this.sendAt = sendAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setViewTotal(int viewTotal) {
        this.viewTotal = viewTotal;
    }
}
