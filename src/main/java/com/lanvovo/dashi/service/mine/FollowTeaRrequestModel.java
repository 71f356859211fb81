/*
 * Describes one entry of a followed-teachers response: the teacher, their live room and a live
 * status, each read by Gson from snake_case keys into nested Serializable models. MineService
 * returns lists of these inside HttpModel from both reqFollow and requestFollowInObservable.
 * Nothing is validated here: missing objects stay null and missing numbers stay 0, so callers must
 * null-check getRoomInfo and getTeacher before use.
 */
package com.lanvovo.dashi.service.mine;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @des 老师关注列表model
 */
public class FollowTeaRrequestModel implements Serializable {
    private static final long serialVersionUID = 7677165223658687750L;

    /**
     * 直播间信息
     */
    @SerializedName(value = "live_roominfo")
    private RoomInfoModel roomInfo;

    /**
     * 直播状态
     */
    @SerializedName(value = "live_status")
    private int status;

    /**
     * 老师信息
     */
    @SerializedName(value = "teacher")
    private TeacherModel teacher;

    public RoomInfoModel getRoomInfo() {
        return roomInfo;
    }

    /**
     * The outer live_status is parsed apart from RoomInfoModel.status, and nothing here keeps the
     * two values in agreement.
     */
    public int getStatus() {
        return status;
    }

    public TeacherModel getTeacher() {
        return teacher;
    }

    public void setRoomInfo(RoomInfoModel roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacher(TeacherModel teacher) {
        this.teacher = teacher;
    }

    /**
     * It must be Serializable too, or serializing the outer model throws NotSerializableException
     * once roomInfo is set.
     */
    public static class RoomInfoModel implements Serializable {
        private static final long serialVersionUID = -2849932052912400365L;
        /**
         * id
         */
        @SerializedName(value = "id")
        private String id;

        /**
         * 腾讯im群id
         */
        @SerializedName(value = "im_group_id")
        private String imGroupId;

        /**
         * 直播间id
         */
        @SerializedName(value = "live_id")
        private String liveId;

        /**
         * 在线人数
         */
        @SerializedName(value = "online_num")
        private int onlineNum;

        /**
         * 直播状态
         */
        @SerializedName(value = "status")
        private int status;

        /**
         * 直播标题
         */
        @SerializedName(value = "title")
        private String title;

        /**
         * 直播老师
         */
        @SerializedName(value = "uid")
        private String uid;

        public String getId() {
            return id;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public String getLiveId() {
            return liveId;
        }

        /**
         * Returns an int that is also 0 when online_num is missing, which looks the same as an
         * empty room.
         */
        public int getOnlineNum() {
            return onlineNum;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        /**
         * RoomInfoModel.uid and TeacherModel.uid both come from a key named uid, but each is read
         * from its own JSON object at a different nesting level.
         */
        public String getUid() {
            return uid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Differs from PrizeModel.TeacherModel, which keys the teacher by id instead of uid, so the
     * two share a name but are not interchangeable.
     */
    public static class TeacherModel implements Serializable {
        private static final long serialVersionUID = -3031530461384370328L;

        /**
         * 老师头像
         */
        @SerializedName(value = "avatar")
        private String avatar;

        /**
         * 老师昵称
         */
        @SerializedName(value = "nickname")
        private String nickname;

        /**
         * 老师uid
         */
        @SerializedName(value = "uid")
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

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
