/*
 * Gson-mapped teacher entry for the call list, decoded from each element of the sorted-teacher
 * response and shown through TeacherListAdapter. Counts, score, per-minute price and years are
 * kept as the strings received, so any formatting or arithmetic falls to whoever reads the model.
 * The online state is an int flag that isOnline turns into a boolean.
 */
package com.lanvovo.dashi.call.sort;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CallTeacherModel implements Serializable {
    private static final long serialVersionUID = -8271712622535511326L;
    /**
     * 个人头像
     */
    @SerializedName("avatar")
    private String avatar;
    /**
     * 呼叫评价数
     */
    @SerializedName("call_comment_count")
    private String callCommentCount;
    /**
     * 呼叫满意度(评分)
     */
    @SerializedName("call_comment_score")
    private String callCommentScore;
    /**
     * 呼叫服务好评标签
     */
    @SerializedName("call_comment_tags")
    private List<String> callCommentTags;
    /**
     * 呼叫总问询人数
     */
    @SerializedName("call_count")
    private String callCount;
    /**
     * 个人头衔
     */
    @SerializedName("job_title")
    private String jobTitle;
    /**
     * 昵称
     */
    @SerializedName("nickname")
    private String nickname;
    /**
     * 老师是否在线 1 在线 0 不在线
     */
    @SerializedName("online")
    private int online;
    /**
     * 老师UID
     */
    @SerializedName("uid")
    private String uid;
    /**
     * 通话每分钟价格
     */
    @SerializedName("voc_minute_price")
    private String vocMinutePrice;
    /**
     * 从业年份
     */
    @SerializedName("year")
    private String year;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Price text as received; no currency or unit is attached here.
     */
    public String getVocMinutePrice() {
        return vocMinutePrice;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public int getOnline() {
        return online;
    }

    public String getCallCommentCount() {
        return callCommentCount;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this model.
     */
    public List<String> getCallCommentTags() {
        return callCommentTags;
    }

    public String getCallCommentScore() {
        return callCommentScore;
    }

    public String getCallCount() {
        return callCount;
    }

    public String getYear() {
        return year;
    }

    /**
     * Exact comparison with 1: a missing key leaves 0, and any other value such as 2 also reads as
     * offline.
     */
    public boolean isOnline() {
        return online == 1;
    }

    /**
     * Setters store values as given without checks, so any int can be placed in online and any
     * text in the string fields.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setVocMinutePrice(String vocMinutePrice) {
        this.vocMinutePrice = vocMinutePrice;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setCallCommentCount(String callCommentCount) {
        this.callCommentCount = callCommentCount;
    }

    public void setCallCommentTags(List<String> callCommentTags) {
        this.callCommentTags = callCommentTags;
    }

    public void setCallCommentScore(String callCommentScore) {
        this.callCommentScore = callCommentScore;
    }

    public void setCallCount(String callCount) {
        this.callCount = callCount;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
