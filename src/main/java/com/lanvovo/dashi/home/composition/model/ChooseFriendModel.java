/*
 * Holds one friend entry and the profile of that friend, built from JSON by Gson and passed around
 * with Java serialization. @SerializedName maps snake_case JSON keys to fields; unannotated fields
 * such as countdown, tip, type, avatar, id, level, nickname and sex are read under their own field
 * names. Plain getters and setters, with no checks on the values.
 */
package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChooseFriendModel implements Serializable {

    /**
     * Java serialization compares this value when reading an instance back; changing it makes
     * streams written earlier fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8458914287993975530L;

    /**
     * 状态
     */
    @SerializedName("alloy_status")
    private String alloyStatus;

    /**
     * 按钮状态
     */
    @SerializedName("btn_status")
    private int btnStatus;

    /**
     * 倒计时
     */
    private long countdown;

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    private long createTime;

    /**
     * 朋友id
     */
    @SerializedName("friend_uid")
    private String friendUid;

    private String tip;

    private String type;

    /**
     * Stays null when the JSON has no user_info, so results of getUserInfo need a null check.
     */
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public String getAlloyStatus() {
        return alloyStatus;
    }

    public int getBtnStatus() {
        return btnStatus;
    }

    public long getCountdown() {
        return countdown;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFriendUid() {
        return friendUid;
    }

    public String getTip() {
        return tip;
    }

    public String getType() {
        return type;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setAlloyStatus(String alloyStatus) {
        this.alloyStatus = alloyStatus;
    }

    public void setBtnStatus(int btnStatus) {
        this.btnStatus = btnStatus;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFriendUid(String friendUid) {
        this.friendUid = friendUid;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Must itself be Serializable because the outer object serializes its userInfo field with it;
     * a non-serializable value there would throw NotSerializableException. Being static, it needs
     * no outer instance.
     */
    public static class UserInfoBean implements Serializable {
        /**
         * Checked separately from the outer class's value when a nested profile is read back.
         */
        private static final long serialVersionUID = -7618965675418446822L;

        private String avatar;

        @SerializedName("frame_image")
        private String frameImage;

        private String id;

        /**
         * Like sex below, stays 0 when the key is absent.
         */
        private int level;

        @SerializedName("level_img")
        private String levelImg;

        private String nickname;

        private int sex;

        public String getAvatar() {
            return avatar;
        }

        public String getFrameImage() {
            return frameImage;
        }

        public String getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelImg() {
            return levelImg;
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

        public void setFrameImage(String frameImage) {
            this.frameImage = frameImage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelImg(String levelImg) {
            this.levelImg = levelImg;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
