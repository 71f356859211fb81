/*
 * Serializable data for one ranked user, bound by Gson from snake_case keys such as live_status
 * and is_lately_register, with an optional nested LiveInfoModel for the room. Every field is a
 * plain value behind a getter and setter; nothing here validates or derives them.
 */
package com.lanvovo.dashi.service.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RankingModel implements Serializable {

    private static final long serialVersionUID = 4807661916602387404L;
    /**
     * 用户 id
     */
    @SerializedName("uid")
    private String uid;
    /**
     * 直播状态
     */
    @SerializedName("live_status")
    private int liveStatus;
    /**
     * 用户头像
     */
    @SerializedName("avatar")
    private String avatar;

    /**
     * 用户头像列表
     */
    private List<String> avatars;
    /**
     * 用户昵称
     */
    @SerializedName("nickname")
    private String nickname;
    /**
     * 用户职位
     */
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("year")
    private String year;
    /**
     * 是否最近入驻
     */
    @SerializedName("is_lately_register")
    private boolean isLatelyRegister;
    /**
     * 直播间详细信息
     */
    private LiveInfoModel live;

    public String getAvatar() {
        return avatar;
    }

    /**
     * avatars and live carry no SerializedName, so Gson binds them under their Java names; either
     * stays null when the key is absent.
     */
    public List<String> getAvatars() {
        return avatars;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public LiveInfoModel getLive() {
        return live;
    }

    /**
     * Raw status code; LiveStatusEnum.mapping turns it into a constant, and a key missing from the
     * JSON leaves 0 here, which maps to WAIT.
     */
    public int getLiveStatus() {
        return liveStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getYear() {
        return year;
    }

    /**
     * The doubled Is follows the boolean field name isLatelyRegister; a missing key reads as
     * false.
     */
    public boolean isIsLatelyRegister() {
        return isLatelyRegister;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public void setIsLatelyRegister(boolean isLatelyRegister) {
        this.isLatelyRegister = isLatelyRegister;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLive(LiveInfoModel live) {
        this.live = live;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
