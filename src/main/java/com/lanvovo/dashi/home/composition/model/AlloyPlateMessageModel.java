/*
 * Holds one message or chat entry and its sender's profile, filled by Gson from JSON and passable
 * between components through Java serialization. Snake_case JSON keys map onto camelCase fields
 * through @SerializedName. Fields without that annotation bind by their own names, and the nested
 * "user_info" object fills UserInfoBean. Getters and setters only store and return values, with no
 * validation or conversion.
 */
package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlloyPlateMessageModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible edits
     * to the class; changing it makes them unreadable.
     */
    private static final long serialVersionUID = -8943549044030064686L;
    @SerializedName("alloy_plate_id")
    private String alloyPlateId;
    @SerializedName("chat_id")
    private String chatId;
    @SerializedName("created_at")
    private long createdAt;
    /**
     * id, msg, state, time and uid carry no annotation, so Gson reads JSON keys spelled exactly
     * like these field names; renaming any of them changes the expected key.
     */
    private String id;
    @SerializedName("last_comment_at")
    private long lastCommentAt;
    private String msg;
    private int state;
    private String time;
    private String uid;
    /**
     * The JSON key not_see_num fills unReadCount. Renaming the Java field is safe for JSON, but
     * editing the annotation string is not.
     */
    @SerializedName("not_see_num")
    private  int  unReadCount;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("user_info")
    private UserInfoBean userInfoBean;

    public String getAlloyPlateId() {
        return alloyPlateId;
    }

    public String getChatId() {
        return chatId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public long getLastCommentAt() {
        return lastCommentAt;
    }

    public String getMsg() {
        return msg;
    }

    public int getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setAlloyPlateId(String alloyPlateId) {
        this.alloyPlateId = alloyPlateId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastCommentAt(long lastCommentAt) {
        this.lastCommentAt = lastCommentAt;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    /**
     * Static, so instances need no enclosing AlloyPlateMessageModel; it declares its own
     * serialVersionUID for the same reason as the outer class.
     */
    public static class UserInfoBean implements Serializable {
        private static final long serialVersionUID = -5708391416217788742L;
        private String avatar;
        private String nickname;
        private int sex;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
