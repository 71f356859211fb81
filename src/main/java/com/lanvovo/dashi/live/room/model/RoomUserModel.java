/*
 * Extends the base sit-user model with per-view state for the room user list. That state covers
 * mic status from mike_status, the role types of the viewer and the target, queue membership and
 * rank, and display flags. Only mikeStatus has an explicit key; the other fields are set by
 * callers through setters. The setters for hasLink, queue-first and teacher return this for
 * chaining; the others return void.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;

import java.io.Serializable;

/**
 * des:直播间某个用户信息的模型
 */
public class RoomUserModel extends IMOutSitModel implements Serializable{

    private static final long serialVersionUID = 6984374350407572198L;

    /**
     * Raw integer from the mike_status key; this class does not interpret its values.
     */
    @SerializedName("mike_status")
    private int mikeStatus;
    /**
     * 是否从属于座上管理员
     */
    private boolean hasLink;

    /**
     * 是否是讲师
     */
    private boolean isTeacher;

    /**
     * 是否属于连麦队列(注：不是上座列表)
     */
    private boolean isInSeatQueue;

    /**
     * 用户属于连麦队列（注：不是上座队列）的排名
     */
    private int ranking;

    /**
     * 当前页面主体的用户角色类型
     */
    private UserRoleState selfRoleType;

    /**
     * 当前被操作对象的用户角色类型
     */
    private UserRoleState targetRoleType;

    /**
     * 是否是申请带看队列首位用户
     */
    private boolean isQueueFirstUser;

    /**
     * 是否显示排名
     */
    private boolean isShowRanking;
    /**
     * 是否是上座嘉宾
     */
    private boolean isInSeatUp;

    public int getMikeStatus() {
        return mikeStatus;
    }

    /**
     * Rank within the mic-link queue, not a seat position; it stays 0 until setRanking is called.
     */
    public int getRanking() {
        return ranking;
    }

    /**
     * Both role types start null and must be set before callers compare them.
     */
    public UserRoleState getSelfRoleType() {
        return selfRoleType;
    }

    public UserRoleState getTargetRoleType() {
        return targetRoleType;
    }

    public boolean hasLink() {
        return hasLink;
    }

    public boolean isInSeatQueue() {
        return isInSeatQueue;
    }

    public boolean isInSeatUp() {
        return isInSeatUp;
    }

    public boolean isQueueFirstUser() {
        return isQueueFirstUser;
    }

    public boolean isShowRanking() {
        return isShowRanking;
    }

    public boolean isTeacher() {
        return isTeacher;
    }

    /**
     * Chains with setQueueFirstUser and setTeacher, so a row's flags can be set in one expression.
     */
    public RoomUserModel setHasLink(boolean hasLink) {
        this.hasLink = hasLink;
        return this;
    }

    public void setInSeatQueue(boolean inSeatQueue) {
        isInSeatQueue = inSeatQueue;
    }

    public void setInSeatUp(boolean inSeatUp) {
        isInSeatUp = inSeatUp;
    }

    public void setMikeStatus(int mikeStatus) {
        this.mikeStatus = mikeStatus;
    }

    public RoomUserModel setQueueFirstUser(boolean queueFirstUser) {
        isQueueFirstUser = queueFirstUser;
        return this;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setSelfRoleType(UserRoleState selfRoleType) {
        this.selfRoleType = selfRoleType;
    }

    public void setShowRanking(boolean showRanking) {
        isShowRanking = showRanking;
    }

    public void setTargetRoleType(UserRoleState targetRoleType) {
        this.targetRoleType = targetRoleType;
    }

    public RoomUserModel setTeacher(boolean teacher) {
        isTeacher = teacher;
        return this;
    }
}
