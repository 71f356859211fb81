/*
 * Gson data holder for one teacher entry, with each field bound to a JSON key by @SerializedName,
 * so renaming a Java field leaves the wire format alone but editing an annotation string does not.
 * Getters and setters pass values through unchanged. isLiving is the only accessor that derives a
 * value, by testing liveStatus. Instances are Serializable and are listed in
 * FollowTeacherModelParent.
 */
package com.lanvovo.dashi.service.ucenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.live.LiveInfoModel;

import java.io.Serializable;

public class FollowTeacherModel implements Serializable {

    /**
     * Fixed UID so serialized instances still read back after compatible edits to the class;
     * FollowTeacherModelParent declares the same value.
     */
    private static final long serialVersionUID = -3726489082444341610L;
    @SerializedName("avatar")
    private String  avatar;
    @SerializedName("nickname")
    private String  nickname;
    @SerializedName("uid")
    private String  uid;
    @SerializedName("is_free_chat")
    @Expose
    private boolean isFreeChat;
    /**
     * Score is kept as the raw JSON string; nothing here parses it.
     */
    @SerializedName("score")
    private String  score;
    /**
     * A missing is_follow key leaves the Java default of false.
     */
    @SerializedName("is_follow")
    private boolean isFollow;
    @SerializedName("user_type")
    private int     userType;
    @SerializedName("answers")
    private int     answers;

    @SerializedName("background_avatar")
    private String backgroundAvatar;
    @SerializedName("introduce")
    private String introduce;
    @SerializedName("sex")
    private int sex;
    @SerializedName("monthly")
    private boolean monthly;
    /**
     * Raw status codes: nothing here interprets vocStatus, and liveStatus is read only by
     * isLiving.
     */
    @SerializedName("voc_status")
    private int vocStatus;
    @SerializedName("live_status")
    private int liveStatus;
    /**
     * Nested live details are mapped through LiveInfoModel and may stay null when the key is
     * absent.
     */
    @SerializedName("live")
    private LiveInfoModel live;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("year")
    private String year;

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public LiveInfoModel getLive() {
        return live;
    }

    public void setLive(LiveInfoModel live) {
        this.live = live;
    }

    /**
     * True only when liveStatus is exactly 1; for example 0, 2 or an absent key (default 0) all
     * give false.
     */
    public boolean isLiving(){
        return liveStatus == 1;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isMonthly() {
        return monthly;
    }

    public void setMonthly(boolean monthly) {
        this.monthly = monthly;
    }

    public int getVocStatus() {
        return vocStatus;
    }

    public void setVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setFreeChat(boolean freeChat) {
        isFreeChat = freeChat;
    }

    public boolean isFreeChat() {
        return isFreeChat;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Setter and getter for is_follow take the prefixed names setIsFollow/isIsFollow, so callers
     * must use these exact names.
     */
    public void setIsFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isIsFollow() {
        return this.isFollow;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getAnswers() {
        return answers;
    }

    public void setAnswers(int answers) {
        this.answers = answers;
    }
    public String getBackgroundAvatar() {
        return backgroundAvatar;
    }

    public void setBackgroundAvatar(String backgroundAvatar) {
        this.backgroundAvatar = backgroundAvatar;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

}
