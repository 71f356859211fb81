/*
 * Holds one invitation entry parsed by Gson: inviter and invitee uids, the invitee's profile in a
 * nested bean, an alloy plate keyword and score, and btnStatus and countdown kept as raw numbers.
 * @SerializedName links each snake_case key to its field, while countdown and id, and the bean's
 * avatar, id, level, nickname and sex, map by field name. It shares several keys with
 * CompoundRecordModel but carries only the invitee's info and adds btn_status and countdown.
 * Missing keys leave numbers at 0 and references null.
 */
package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvitedModel implements Serializable {

    private static final long serialVersionUID = 6862723457947816618L;

    @SerializedName("alloy_plate_keyword")
    private String alloyPlateKeyword;
    @SerializedName("alloy_plate_score")
    private int alloyPlateScore;
    @SerializedName("btn_status")
    private int btnStatus;
    private long countdown;
    /**
     * Declared int, so Gson throws a JsonSyntaxException if the JSON id is a non-numeric string;
     * the nested bean's id, by contrast, is a String.
     */
    private int id;
    @SerializedName("invitee_info")
    private InviteeInfoBean inviteeInfo;
    @SerializedName("invitee_uid")
    private String inviteeUid;
    @SerializedName("inviter_uid")
    private String inviterUid;

    public String getAlloyPlateKeyword() {
        return alloyPlateKeyword;
    }

    public void setAlloyPlateKeyword(String alloyPlateKeyword) {
        this.alloyPlateKeyword = alloyPlateKeyword;
    }

    public int getAlloyPlateScore() {
        return alloyPlateScore;
    }

    public void setAlloyPlateScore(int alloyPlateScore) {
        this.alloyPlateScore = alloyPlateScore;
    }

    public int getBtnStatus() {
        return btnStatus;
    }

    public void setBtnStatus(int btnStatus) {
        this.btnStatus = btnStatus;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public InviteeInfoBean getInviteeInfo() {
        return inviteeInfo;
    }

    public void setInviteeInfo(InviteeInfoBean inviteeInfo) {
        this.inviteeInfo = inviteeInfo;
    }

    public String getInviteeUid() {
        return inviteeUid;
    }

    public void setInviteeUid(String inviteeUid) {
        this.inviteeUid = inviteeUid;
    }

    public String getInviterUid() {
        return inviterUid;
    }

    public void setInviterUid(String inviterUid) {
        this.inviterUid = inviterUid;
    }

    /**
     * Nested profile for the invitee. It must be Serializable for the outer model to serialize
     * while inviteeInfo is non-null.
     */
    public static class InviteeInfoBean implements Serializable {

        private static final long serialVersionUID = -2318309041349973717L;

        private String avatar;
        private String id;
        private int level;
        @SerializedName("level_img")
        private String levelImg;
        private String nickname;
        /**
         * sex and level are raw ints with no mapping here; levelImg comes from the level_img key.
         */
        private int sex;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelImg() {
            return levelImg;
        }

        public void setLevelImg(String levelImg) {
            this.levelImg = levelImg;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
