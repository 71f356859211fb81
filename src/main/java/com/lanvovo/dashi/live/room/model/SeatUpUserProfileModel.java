/*
 * Describes one user's request to go on a seat in a live room, parsed from JSON by Gson through
 * the @SerializedName and @Expose annotations. It is nested as apply_info inside
 * RoomUserStatusModel. Most fields are plain strings or ints with paired getters and setters. Two
 * accessors derive booleans instead: getIsTarotIssue turns the is_tarot_issue int into a flag, and
 * isApplyMale compares sex with the code of SexEnum.MALE. The lists are held and returned by
 * reference, not copied.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.base.SexEnum;

import java.io.Serializable;
import java.util.List;

public class SeatUpUserProfileModel implements Serializable {
    /**
     * Fixed so that Java serialization of this model, alone or inside RoomUserStatusModel, stays
     * compatible across compatible field changes.
     */
    private static final long serialVersionUID = -4037845769997989300L;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("lid")
    @Expose
    private String lid;
    @Expose
    private String username;
    /**
     * Stored as an int from the JSON, though getIsTarotIssue exposes it only as a boolean. The
     * setter still accepts the raw int.
     */
    @SerializedName("is_tarot_issue")
    @Expose
    private int isTarotIssue;
    @Expose
    private String duration;
    @Expose
    private String issue;
    @Expose
    private List<String> images;
    @SerializedName("tarot_intro")
    @Expose
    private List<TarotModel> tarotIntro;
    @Expose
    private String avatar;
    @Expose
    private String uid;
    @Expose
    private int verify;
    @Expose
    private int status;
    @Expose
    private int sex;
    @Expose
    private String reward;
    @SerializedName("reject_cause")
    @Expose
    private String rejectCause;
    @SerializedName("is_calendar")
    @Expose
    private int calendar;
    @SerializedName("sitting_at")
    @Expose
    private String sittingAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Read as a long from the birth_time key. Its unit is not interpreted anywhere in this class.
     */
    @SerializedName("birth_time")
    @Expose
    private long birthTime;
    @Expose
    private String queue;
    @Expose
    private String embrace;
    @Expose
    private String encourage;
    @SerializedName("user_type")
    @Expose
    private int userType;
    @SerializedName("live_id")
    @Expose
    private String liveId;

    public String getAvatar() {
        return avatar;
    }

    public long getBirthTime() {
        return birthTime;
    }

    public int getCalendar() {
        return calendar;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDuration() {
        return duration;
    }

    public String getEmbrace() {
        return embrace;
    }

    public String getEncourage() {
        return encourage;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the held list itself, which may be null when the key is absent. Changes a caller
     * makes to the list change this model too.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * Converts the int to a boolean by testing for exactly 1. For example, 1 gives true, while 0,
     * 2 or an absent key (default 0) give false.
     */
    public boolean getIsTarotIssue() {
        return isTarotIssue == 1;
    }

    public String getIssue() {
        return issue;
    }

    public String getLid() {
        return lid;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getQueue() {
        return queue;
    }

    public String getRejectCause() {
        return rejectCause;
    }

    public String getReward() {
        return reward;
    }

    public int getSex() {
        return sex;
    }

    public String getSittingAt() {
        return sittingAt;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the held list of TarotModel entries without copying, or null when tarot_intro was
     * missing.
     */
    public List<TarotModel> getTarotIntro() {
        return tarotIntro;
    }

    public String getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public int getVerify() {
        return verify;
    }

    /**
     * Compares the int sex with the code that SexEnum.MALE reports. Any other value, including the
     * default 0 when the key is absent, gives true only if that code happens to be equal.
     */
    public boolean isApplyMale() {
        return getSex() == SexEnum.MALE.getCode();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthTime(long birthTime) {
        this.birthTime = birthTime;
    }

    public void setCalendar(int calendar) {
        this.calendar = calendar;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEmbrace(String embrace) {
        this.embrace = embrace;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Takes the raw int. Only the value 1 later reads back as true through getIsTarotIssue.
     */
    public void setIsTarotIssue(int isTarotIssue) {
        this.isTarotIssue = isTarotIssue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setQueue(String queue) {
        this.queue = queue;
    }

    public void setRejectCause(String rejectCause) {
        this.rejectCause = rejectCause;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSittingAt(String sittingAt) {
        this.sittingAt = sittingAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show up through
     * getTarotIntro.
     */
    public void setTarotIntro(List<TarotModel> tarotIntro) {
        this.tarotIntro = tarotIntro;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }
}
