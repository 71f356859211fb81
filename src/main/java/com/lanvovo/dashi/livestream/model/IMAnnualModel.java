/*
 * Describes one round of a timed event sent over IM. It holds round counters, a start time, a
 * state string, progress toward a required online count, popularity, an icon and a picked flag.
 * Four predicates each test the state string for one exact lowercase value, so at most one of them
 * is true. The duration, invite and remaining-time fields carry no serialized-name annotation, so
 * Gson can only match them by field name; otherwise they are filled through their setters.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMAnnualModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -1272485586909327065L;

    @SerializedName("round")
    private int round;

    @SerializedName("total_round")
    private int totalRound;

    @SerializedName("start_time")
    private long startTime;

    //发放时长
    private int duration;

    //是否展示面板
    private boolean isInvite;

    //倒计时
    private int remainTime;

    /**
     * Holds one of wait, ready, start or end as far as the predicates below are concerned; any
     * other value makes all four return false.
     */
    @SerializedName("state")
    private String state;

    /**
     * Stored as received; nothing in this class compares progress with needCount or clamps it.
     */
    @SerializedName("progress")
    private int progress;
    //需要达到的在线人数
    @SerializedName("need_count")
    private int needCount;

    @SerializedName("play_duration")
    private int playDuration;

    @SerializedName("live_popularity")
    private int livePopularity;

    @SerializedName("icon")
    private String icon;

    /**
     * Mapped from the camelCase key isPicked, unlike the snake_case keys above; its accessors are
     * isIsPicked and setIsPicked.
     */
    @SerializedName("isPicked")
    private boolean isPicked;

    public int getDuration() {
        return duration;
    }

    public String getIcon() {
        return icon;
    }

    public int getLivePopularity() {
        return livePopularity;
    }

    /**
     * Calls state.equals, so state must be set before any of the four state checks; with a null
     * state each of them throws NullPointerException.
     */
    public boolean isEnd() {
        return state.equals("end");
    }

    public boolean isInvite() {
        return isInvite;
    }

    public int getNeedCount() {
        return needCount;
    }

    /**
     * The doubled prefix comes from the field being named isPicked.
     */
    public boolean isIsPicked() {
        return isPicked;
    }

    public void setIsPicked(boolean picked) {
        isPicked = picked;
    }

    public void setLivePopularity(int livePopularity) {
        this.livePopularity = livePopularity;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    public boolean isReady() {
        return state.equals("ready");
    }

    public boolean isStart() {
        return state.equals("start");
    }

    public boolean isWait() {
        return state.equals("wait");
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInvite(boolean invite) {
        isInvite = invite;
    }

    public void setNeedCount(int needCount) {
        this.needCount = needCount;
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotalRound(int totalRound) {
        this.totalRound = totalRound;
    }

    public int getProgress() {
        return progress;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public int getRound() {
        return round;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getState() {
        return state;
    }

    public int getTotalRound() {
        return totalRound;
    }
}
