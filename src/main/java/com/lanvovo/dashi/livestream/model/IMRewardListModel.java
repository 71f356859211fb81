/*
 * Carries a ranking list that Gson reads from the "list" key. Each entry is a nested
 * RewardRankingModel that holds a level, level and frame images, a nickname, an integral text, an
 * avatar, a sex code, a user id and a mystery-card flag. The outer class only stores the list,
 * while isSecret on each entry turns the integer flag into a boolean.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IMRewardListModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -7114491419749798996L;

    @Expose
    @SerializedName("list")
    private List<RewardRankingModel> list;

    /**
     * Returns the stored list itself, and it is null when the key is missing.
     */
    public List<RewardRankingModel> getList() {
        return list;
    }

    public void setList(List<RewardRankingModel> list) {
        this.list = list;
    }


    /**
     * Static, so Gson creates entries without any enclosing IMRewardListModel. It is Serializable
     * so the list can be serialized along with its parent.
     */
    public static class RewardRankingModel implements Serializable {
        private static final long serialVersionUID = 1638865491497151504L;

        @Expose
        @SerializedName("level")
        private int level;

        @Expose
        @SerializedName("level_image")
        private String levelImage;

        @Expose
        @SerializedName("nickname")
        private String nickname;

        /**
         * Kept as a String, so callers get the text exactly as it was sent and must parse it
         * themselves if they need a number.
         */
        @Expose
        @SerializedName("integral")
        private String integral;

        @Expose
        @SerializedName("avatar")
        private String avatar;

        @Expose
        @SerializedName("sex")
        private int sex;

        @Expose
        @SerializedName("user_id")
        private String userId;

        @Expose
        @SerializedName("frame_image")
        private String frameImage;

        @SerializedName("is_mystery_card")
        private int isMysteryCard;

        public String getAvatar() {
            return avatar;
        }

        public String getFrameImage() {
            return frameImage;
        }

        public String getIntegral() {
            return integral;
        }

        public int getIsMysteryCard() {
            return isMysteryCard;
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

        public int getSex() {
            return sex;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * True only for the value 1, so 0, 2 or a missing key all give false.
         */
        public boolean isSecret() {
            return isMysteryCard == 1;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Returns this so that calls can be chained, while every other setter here returns void.
         */
        public RewardRankingModel setFrameImage(String frameImage) {
            this.frameImage = frameImage;
            return this;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setIsMysteryCard(int isMysteryCard) {
            this.isMysteryCard = isMysteryCard;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelImage(String levelImage) {
            this.levelImage = levelImage;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
