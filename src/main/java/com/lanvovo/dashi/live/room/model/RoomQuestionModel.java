/*
 * Bundles what the room shows for a mic-link question: the question entry, the seated user's
 * profile, a theme and three flags. Nothing here has a JSON key mapping, and callers fill it
 * through setters. Of those setters, only setTheme returns this for chaining. The flags default to
 * false and the object fields to null.
 */
package com.lanvovo.dashi.live.room.model;

import com.lanvovo.dashi.livestream.model.IMOutSitModel;

import java.io.Serializable;

/**
 * @desc : 直播间连线显示的问题实体
 */
public class RoomQuestionModel implements Serializable {

    private static final long serialVersionUID = -4073405076562640400L;
    /**
     * 问题
     */
    private IMOutSitModel mQuestionInfo;

    /**
     * 坐上连麦用户信息
     */
    private SeatUpUserProfileModel mSeatUpUserProfile;

    /**
     * 是否有嘉宾正在连麦
     */
    private boolean isHost;

    /**
     * 是否是付费通话
     */
    private boolean isPaidCall;

    /**
     * 主题
     */
    private String theme;

    /**
     * No comment marks its meaning; like the other flags it starts false and is read through
     * isSecret().
     */
    private boolean isSecret;

    public IMOutSitModel getQuestionInfo() {
        return mQuestionInfo;
    }

    public SeatUpUserProfileModel getSeatUpUserProfile() {
        return mSeatUpUserProfile;
    }

    public String getTheme() {
        return theme;
    }

    /**
     * Reads the flag documented as whether a guest is currently on the mic.
     */
    public boolean isHost() {
        return isHost;
    }

    public boolean isPaidCall() {
        return isPaidCall;
    }

    public boolean isSecret() {
        return isSecret;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public void setPaidCall(boolean paidCall) {
        isPaidCall = paidCall;
    }

    public void setQuestionInfo(IMOutSitModel questionInfo) {
        mQuestionInfo = questionInfo;
    }

    public void setSeatUpUserProfile(SeatUpUserProfileModel seatUpUserProfile) {
        mSeatUpUserProfile = seatUpUserProfile;
    }

    public void setSecret(boolean secret) {
        isSecret = secret;
    }

    public RoomQuestionModel setTheme(String theme) {
        this.theme = theme;
        return this;
    }
}
