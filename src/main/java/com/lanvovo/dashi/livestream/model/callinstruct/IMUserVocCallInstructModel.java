/*
 * Message model for a voice-call invitation or state. It carries ids, the live and IM group ids,
 * times, a per-minute price, a package flag and two nested UserModel objects for the teacher and
 * the user. Gson fills the fields from snake_case keys, and helper methods turn the raw values
 * into booleans. The status string is compared with the STATUS_ constants by isCall, isDisable,
 * isFree, isInsufficient and isLiving. The int flags count as true only when they equal 1, through
 * fromTeacher and isVocPkg.
 */
package com.lanvovo.dashi.livestream.model.callinstruct;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class IMUserVocCallInstructModel extends IMCallInstructModel implements Serializable {

    /**
     * These static status values are the exact strings the is* methods match, and Gson leaves
     * static fields out of the JSON.
     */
    public static String STATUS_CALL = "call";
    public static String STATUS_DISABLED = "disabled";
    public static String STATUS_FREE = "free";
    public static String STATUS_INSUFFICIENT = "insufficient";
    public static String STATUS_LIVE = "live";
    private static final long serialVersionUID = -5297328221430316291L;

    @SerializedName(value = "id")
    @Expose
    private String id;
    @SerializedName(value = "im_group_id")
    @Expose
    private String imGroupId;
    /**
     * The value is stored as an int rather than a boolean; fromTeacher treats only 1 as true.
     */
    @SerializedName(value = "from_teacher")
    @Expose
    private int isFromTeacher;
    @SerializedName(value = "live_id")
    @Expose
    private String liveId;
    /**
     * The open, start, end and last-free-call times are longs that default to 0 when their keys
     * are absent.
     */
    @SerializedName(value = "open_time")
    @Expose
    private long openTime;
    @SerializedName(value = "status")
    @Expose
    private String status;
    /**
     * The teacher and user values are parsed into the nested UserModel type declared below.
     */
    @SerializedName(value = "teacher")
    @Expose
    private UserModel teacher;
    @SerializedName(value = "teacher_id")
    @Expose
    private String teacherId;
    @SerializedName(value = "uid")
    @Expose
    private String uid;
    @SerializedName(value = "user")
    @Expose
    private UserModel user;
    @SerializedName(value = "voc_end_time")
    @Expose
    private long vocEndTime;
    /**
     * The per-minute price is kept as a String, so any calculation has to parse it first.
     */
    @SerializedName(value = "voc_minute_price")
    @Expose
    private String vocMinutePrice;
    /**
     * The package flag is an int that isVocPkg reads, with 1 meaning true.
     */
    @SerializedName(value = "is_voc_package")
    @Expose
    private int vocPackage;
    @SerializedName(value = "voc_roomid")
    @Expose
    private String vocRoomid;
    @SerializedName(value = "voc_start_time")
    @Expose
    private long vocStartTime;
    @SerializedName(value = "voc_user_last_freecall_time")
    @Expose
    private long vocUserLastFreeCallTime;

    /**
     * A value of 1 gives true; 0, 2, or a missing from_teacher key (which reads as 0) all give
     * false.
     */
    public boolean fromTeacher() {
        return getIsFromTeacher() == 1;
    }

    public String getId() {
        return id;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public int getIsFromTeacher() {
        return isFromTeacher;
    }

    public String getLiveId() {
        return liveId;
    }

    public long getOpenTime() {
        return openTime;
    }

    public String getStatus() {
        return status;
    }

    public UserModel getTeacher() {
        return teacher;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getUid() {
        return uid;
    }

    public UserModel getUser() {
        return user;
    }

    public long getVocEndTime() {
        return vocEndTime;
    }

    public String getVocMinutePrice() {
        return vocMinutePrice;
    }

    public int getVocPackage() {
        return vocPackage;
    }

    public String getVocRoomid() {
        return vocRoomid;
    }

    public long getVocStartTime() {
        return vocStartTime;
    }

    public long getVocUserLastFreeCallTime() {
        return vocUserLastFreeCallTime;
    }

    /**
     * Calling equals on the constant means a null status gives false instead of throwing. The
     * match is case-sensitive, so "call" gives true but "Call" gives false.
     */
    public boolean isCall() {
        return STATUS_CALL.equals(getStatus());
    }

    /**
     * The constant STATUS_DISABLED is "disabled", so this method matches that word rather than its
     * own name.
     */
    public boolean isDisable() {
        return STATUS_DISABLED.equals(getStatus());
    }

    public boolean isFree() {
        return STATUS_FREE.equals(getStatus());
    }

    public boolean isInsufficient() {
        return STATUS_INSUFFICIENT.equals(getStatus());
    }

    public boolean isLiving() {
        return STATUS_LIVE.equals(getStatus());
    }

    /**
     * Like fromTeacher, only an exact 1 counts; a missing is_voc_package key reads as 0 and gives
     * false.
     */
    public boolean isVocPkg() {
        return getVocPackage() == 1;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public void setIsFromTeacher(int isFromTeacher) {
        this.isFromTeacher = isFromTeacher;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeacher(UserModel teacher) {
        this.teacher = teacher;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public void setVocEndTime(long vocEndTime) {
        this.vocEndTime = vocEndTime;
    }

    public void setVocMinutePrice(String vocMinutePrice) {
        this.vocMinutePrice = vocMinutePrice;
    }

    public void setVocPackage(int vocPackage) {
        this.vocPackage = vocPackage;
    }

    public void setVocRoomid(String vocRoomid) {
        this.vocRoomid = vocRoomid;
    }

    public void setVocStartTime(long vocStartTime) {
        this.vocStartTime = vocStartTime;
    }

    public void setVocUserLastFreeCallTime(long vocUserLastFreeCallTime) {
        this.vocUserLastFreeCallTime = vocUserLastFreeCallTime;
    }

    public static class UserModel implements Serializable {


        private static final long serialVersionUID = -1663563162349635737L;

        @SerializedName(value = "academic")
        private String academic;
        @SerializedName(value = "avatar")
        private String avatar;
        @SerializedName(value = "id")
        private String id;
        @SerializedName(value = "job_title")
        private String jobTitle;
        @SerializedName(value = "nickname")
        private String nickname;

        public String getAcademic() {
            return academic;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAcademic(String academic) {
            this.academic = academic;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
