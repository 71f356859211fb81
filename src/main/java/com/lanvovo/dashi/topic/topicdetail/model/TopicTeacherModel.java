/*
 * Teacher record filled by Gson, including through TopicRecommendInfoModel.toTopicTeacherModel,
 * which writes that model to JSON and reads back only the nine keys declared here. Each field
 * names its key explicitly, so renaming a Java field leaves the JSON mapping intact, but changing
 * a @SerializedName value breaks the match with the source model.
 */
package com.lanvovo.dashi.topic.topicdetail.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述：谁适合回答
 */

public class TopicTeacherModel implements Serializable {


    private static final long serialVersionUID = -6312973813058866848L;
    /**
     * year : 1
     * answers : 8
     * job_title : 初级命理师
     * is_free_chat : 1
     * nickname : eada35f2364fdee06c6291daf3ffbcb4
     * uid : 1
     * score : 98.00
     * is_follow : false
     */

    @SerializedName("year")
    private String year;
    @SerializedName("answers")
    private int answers;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("is_free_chat")
    private int isFreeChat;
    @SerializedName("nickname")
    private String nickname;
    /**
     * Not in the sample above; an absent "avatar" key leaves this null.
     */
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("uid")
    private String uid;
    /**
     * Kept as a String, so a value such as the sample "98.00" keeps its two decimals;
     * TopicTeacherCardModel holds score as a float instead.
     */
    @SerializedName("score")
    private String score;
    @SerializedName("is_follow")
    private boolean isFollow;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getAnswers() {
        return answers;
    }

    public void setAnswers(int answers) {
        this.answers = answers;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getIsFreeChat() {
        return isFreeChat;
    }

    public void setIsFreeChat(int isFreeChat) {
        this.isFreeChat = isFreeChat;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Returns the is_follow flag, which defaults to false when the key is missing.
     */
    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }
}
