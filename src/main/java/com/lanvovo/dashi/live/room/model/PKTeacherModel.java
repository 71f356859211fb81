/*
 * Holds one pk connection entry as parsed by Gson: an application id, two integer status codes,
 * room display data such as title, covers, avatar and username, the live and IM group ids, and a
 * nested teacher record. Fields with @SerializedName read snake_case keys, and the rest match by
 * name. The class and its nested TeacherBean are both Serializable, each with its own
 * serialVersionUID, so a whole entry including its teacher can be serialized together. No field is
 * checked, so any key absent from the input leaves its field null or 0.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PKTeacherModel implements Serializable {

    private static final long serialVersionUID = 3857663539542332061L;
    @SerializedName("apply_id")
    private String applyId;
    /**
     * action_status and status are kept as two separate ints; nothing here fixes their allowed
     * values, and a missing key leaves either one at 0.
     */
    @SerializedName("action_status")
    private int actionStatus;
    private int status;
    private String title;
    private String cover;
    /**
     * new_cover is stored apart from cover, and nothing here picks between them, so the caller
     * decides which one to show.
     */
    @SerializedName("new_cover")
    private String newCover;
    private String uid;
    /**
     * The input key is username in one word, while the Java field uses the camel case name
     * userName.
     */
    @SerializedName("username")
    private String userName;
    /**
     * The teacher object in the input fills this nested bean; without that key it stays null, so
     * callers must check it before reading teacher fields.
     */
    @SerializedName("teacher")
    private TeacherBean teacherBean;
    private String id;
    private String avatar;
    @SerializedName("live_id")
    private String liveId;
    @SerializedName("im_group_id")
    private String imGroupId;
    /**
     * is_video and is_paid_call arrive as ints rather than booleans, and the code does not limit
     * them to 0 or 1.
     */
    @SerializedName("is_video")
    private int isVideo;
    @SerializedName("is_paid_call")
    private int isPaidCall;

    public int getActionStatus() {
        return actionStatus;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public int getIsPaidCall() {
        return isPaidCall;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getNewCover() {
        return newCover;
    }

    public int getStatus() {
        return status;
    }

    public TeacherBean getTeacherBean() {
        return teacherBean;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setActionStatus(int actionStatus) {
        this.actionStatus = actionStatus;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public void setIsPaidCall(int isPaidCall) {
        this.isPaidCall = isPaidCall;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setNewCover(String newCover) {
        this.newCover = newCover;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacherBean(TeacherBean teacherBean) {
        this.teacherBean = teacherBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The nested teacher profile must itself be Serializable, or serializing a PKTeacherModel that
     * holds one would fail with NotSerializableException.
     */
    public static class TeacherBean implements Serializable {

        private static final long serialVersionUID = 7501237299092785686L;
        private String avatar;
        private String nickname;
        private String uid;
        /**
         * Only job_title needs a renamed key; avatar, nickname and uid match the input by name.
         */
        @SerializedName("job_title")
        private String jobTitle;

        public String getAvatar() {
            return avatar;
        }

        public String getJobTitle() {
            return jobTitle;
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

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
