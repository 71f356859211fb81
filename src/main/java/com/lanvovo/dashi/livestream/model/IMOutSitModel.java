/*
 * Carries the data of an IM message about a user leaving a seat, which Gson reads on top of the
 * sender fields inherited from IMSendUserModel. Most fields are plain getter and setter pairs. The
 * derived checks turn the numeric applySex and causeType codes into booleans. Fields marked
 * @Expose are read even by a Gson that requires the annotation. The unmarked ones (room manager,
 * free gift, free total time, sitting time and forbid state) are skipped by such a Gson and keep
 * their defaults.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.base.SexEnum;

import java.io.Serializable;

public class IMOutSitModel extends IMSendUserModel implements Serializable {
    private static final long serialVersionUID = 8553881123047702108L;

    @SerializedName("apply_sex")
    @Expose
    private int applySex;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("apply_id")
    @Expose
    private String applyId;
    @SerializedName("next_apply_id")
    @Expose
    private int nextApplyId;
    @SerializedName("cause_type")
    @Expose
    private int causeType;
    @SerializedName("cause")
    @Expose
    private String cause;
    @SerializedName("is_room_manager")
    private boolean isRoomManager;
    @SerializedName("is_free_reward_gift")
    private boolean isFreeRewardGift;

    /**
     * Time values are raw longs taken as sent, and nothing in this class converts their unit.
     */
    @SerializedName("free_total_time")
    private long freeTotalTime;

    @SerializedName("sitting_at")
    private long sittingAt;
    /**
     * 用户禁言状态
     */
    @SerializedName("group_user_forbid")
    private boolean isGroupUserForbid;

    public String getApplyId() {
        return applyId;
    }

    public int getApplySex() {
        return applySex;
    }

    /**
     * The bid price stays a String, so a caller that needs a number has to parse it.
     */
    @SerializedName("bid_price")
    @Expose
    private String bidPrice;

    @SerializedName("birth_time")
    @Expose
    private long birthdayTime;

    public String getBidPrice() {
        return bidPrice;
    }

    public long getBirthdayTime() {
        return birthdayTime;
    }

    public String getCause() {
        return cause;
    }

    public int getCauseType() {
        return causeType;
    }

    public long getFreeTotalTime() {
        return freeTotalTime;
    }

    public int getNextApplyId() {
        return nextApplyId;
    }

    public String getQuestion() {
        return question;
    }

    public long getSittingAt() {
        return sittingAt;
    }

    /**
     * True only when applySex equals the code of SexEnum.MALE. A missing apply_sex leaves applySex
     * at 0, which counts as male only if that code is 0.
     */
    public boolean isApplyMale() {
        return getApplySex() == SexEnum.MALE.getCode();
    }

    public boolean isFreeRewardGift() {
        return isFreeRewardGift;
    }

    public boolean isGroupUserForbid() {
        return isGroupUserForbid;
    }

    /**
     * The leave checks read causeType codes: 0 is normal, 1 is cannot answer and 99 is evaluate.
     * isLeaveOther is true for every code except 0 and 1, so a cause_type of 99 makes both
     * isLeaveEvaluate and isLeaveOther return true.
     */
    public boolean isLeaveCanotAnswer() {
        return getCauseType() == 1;
    }

    public boolean isLeaveEvaluate() {
        return getCauseType() == 99;
    }

    /**
     * A missing cause_type leaves causeType at 0, so the message reads as a normal leave.
     */
    public boolean isLeaveNormal() {
        return getCauseType() == 0;
    }

    public boolean isLeaveOther() {
        return getCauseType() != 0 && getCauseType() != 1;
    }

    public boolean isRoomManager() {
        return isRoomManager;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplySex(int applySex) {
        this.applySex = applySex;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setBirthdayTime(long birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setCauseType(int causeType) {
        this.causeType = causeType;
    }

    public void setFreeRewardGift(boolean freeRewardGift) {
        isFreeRewardGift = freeRewardGift;
    }

    /**
     * Returns this so the call can be chained, as setSittingAt also does, while the other setters
     * return void.
     */
    public IMOutSitModel setFreeTotalTime(long freeTotalTime) {
        this.freeTotalTime = freeTotalTime;
        return this;
    }

    public void setGroupUserForbid(boolean groupUserForbid) {
        isGroupUserForbid = groupUserForbid;
    }

    public void setNextApplyId(int nextApplyId) {
        this.nextApplyId = nextApplyId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRoomManager(boolean roomManager) {
        isRoomManager = roomManager;
    }

    public IMOutSitModel setSittingAt(long sittingAt) {
        this.sittingAt = sittingAt;
        return this;
    }
}
