/*
 * Profile of a teacher as parsed from JSON, reused by the connection, PK and ranking models:
 * identity (uid, nickname, avatar), job title, level and its image, follower and live counts,
 * answers, tags and sex. Snake_case keys are mapped by @SerializedName, and the rest use the field
 * names. The accessors add no checks or conversions.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 导师信息
 *
 */

public class TeacherInfoModel implements Serializable {


    private static final long serialVersionUID = -3867181139173369580L;
    private String uid;
    private String nickname;
    private String avatar;
    @SerializedName("job_title")
    private String jobTitle;
    /**
     * level is the number; levelImage is a separate string from level_image, and nothing here
     * keeps the two in step.
     */
    private int level;
    @SerializedName("level_image")
    private String levelImage;
    private int follows;
    /**
     * Boolean from is_follow, exposed as isFollow() and setFollow(); distinct from follows, which
     * is a count.
     */
    @SerializedName("is_follow")
    private boolean isFollow;
    @SerializedName("live_count")
    private int liveCount;
    private int answers;

    /**
     * Null rather than empty when the tags key is absent, so callers should check before
     * iterating.
     */
    private List<String> tags;

    /**
     * Stored as the raw int sent; no mapping to a meaning is done here.
     */
    private int sex;

    public int getAnswers() {
        return answers;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFollows() {
        return follows;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setAnswers(int answers) {
        this.answers = answers;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
