/*
 * Serializable holder for one reward bullet's data, filled through setters and read back through
 * getters with no checks. RewardDanMuRoadView reads duration as the hold time in seconds and
 * overwrites count in place when refreshCount brings a newer value. RewardDanMuView receives the
 * whole model through setModel.
 */
package com.lanvovo.dashi.live.room.widget.danmu.reward;

import java.io.Serializable;

/**
 * 打赏模型类
 */

public class RewardDanMuModel implements Serializable {

    /**
     * A fixed id lets Java serialization read instances after the class changes; changing it makes
     * earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 6922443613868781988L;

    private String alertType;
    /**
     * 打赏描述
     */
    private String description;
    /**
     * 图标
     */
    private String icon;
    /**
     * 金币数量
     */
    private double coin;
    /**
     * 媒介
     */
    private String media;
    /**
     * 用户id
     */
    private String uid;
    private String userName;
    /**
     * 打赏物品id
     */
    private String rewardItemId;
    /**
     * 数量
     */
    private int count;
    /**
     * 展示方式
     */
    private String animationType;
    /**
     * 展示时长
     */
    private int duration;
    private String animationResourceUrl;
    private String coinDesc;
    /**
     * 老师的名字
     */
    private String teacherName;
    /**
     * 头像url
     */
    private String avatarUrl;

    public String getAlertType() {
        return alertType;
    }

    public String getAnimationResourceUrl() {
        return animationResourceUrl;
    }

    public String getAnimationType() {
        return animationType;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public double getCoin() {
        return coin;
    }

    public String getCoinDesc() {
        return coinDesc;
    }

    /**
     * The lane's refreshCount writes a newer count into the model it already holds, so the
     * instance it was first given changes in place.
     */
    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Read as whole seconds. The lane multiplies it by 1000 for the countdown length and derives
     * elapsed seconds from the countdown value.
     */
    public int getDuration() {
        return duration;
    }

    public String getIcon() {
        return icon;
    }

    public String getMedia() {
        return media;
    }

    public String getRewardItemId() {
        return rewardItemId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setAnimationResourceUrl(String animationResourceUrl) {
        this.animationResourceUrl = animationResourceUrl;
    }

    public void setAnimationType(String animationType) {
        this.animationType = animationType;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setRewardItemId(String rewardItemId) {
        this.rewardItemId = rewardItemId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
