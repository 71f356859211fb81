/*
 * Holds the summary returned when a session ends: nickname, avatar, duration, join days, total and
 * today counts, ranking, score, start and end times, and a status. Gson maps the keys join_days,
 * start_time and end_time, and renames count and today to allCount and todayCount.
 */
package com.lanvovo.dashi.relax.detail.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayEndModel implements Serializable {

    private static final long serialVersionUID = -2944640616735046742L;

    private String nickname;
    private String avatar;
    /**
     * Duration, the counts, ranking and score are strings, stored as received with no numeric
     * parsing in this class.
     */
    private String duration;
    @SerializedName(value = "join_days")
    private String joinDays;
    @SerializedName(value = "count")
    private String allCount;
    @SerializedName(value = "today")
    private String todayCount;
    private String ranking;
    private String score;
    /**
     * Absent time keys leave these long fields at 0.
     */
    @SerializedName(value = "start_time")
    private long startTime;
    @SerializedName(value = "end_time")
    private long endTime;
    /**
     * Defaults to 0 when the key is absent, which isvalid treats as not valid.
     */
    private int status;

    public String getAllCount() {
        return allCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getJoinDays() {
        return joinDays;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRanking() {
        return ranking;
    }

    public String getScore() {
        return score;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTodayCount() {
        return todayCount;
    }

    /**
     * True only for status 1; any other value, including 0 and negatives, gives false.
     */
    public boolean isvalid() {
        return getStatus() == 1;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setJoinDays(String joinDays) {
        this.joinDays = joinDays;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTodayCount(String todayCount) {
        this.todayCount = todayCount;
    }

}
