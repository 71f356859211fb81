/*
 * Gson model of one entry holding a follow flag, live and voice status codes, a tag icon and a
 * nested Teacher. Two helpers turn the status codes into booleans, each true only when its code
 * equals 1.
 */
package com.lanvovo.dashi.me.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VisitHistoryModel implements Serializable {
    private static final long serialVersionUID = -3080783570737622219L;
    @SerializedName("is_follow")
    private boolean isFollow;

    @SerializedName("live_status")
    private int liveStatus = -1;

    @SerializedName("teacher")
    private Teacher teacher;

    @SerializedName("tag_icon")
    private String tagIcon;

    @SerializedName("voc_status")
    private int vocStatus = -1;

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public int getVocStatus() {
        return vocStatus;
    }

    /**
     * vocStatus 1 gives true, while 0, -1 or 2 give false.
     */
    public boolean isEnableCall() {
        return getVocStatus() == 1;
    }

    public boolean isFollow() {
        return isFollow;
    }

    /**
     * Only liveStatus 1 counts as living, so the default -1 reads as false.
     */
    public boolean isLiving() {
        return getLiveStatus() == 1;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }

    public void setVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }

    /**
     * 老师信息
     */
    public static class Teacher implements Serializable {
        private static final long serialVersionUID = 8234365423411082496L;
        private String avatar;
        private String nickname;
        private int online; // 是否在线：1 为在线
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        /**
         * The default 0, or any value other than 1, reads as offline.
         */
        public boolean isOnline() {
            return online == 1;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
