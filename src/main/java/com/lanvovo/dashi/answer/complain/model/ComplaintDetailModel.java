/*
 * Holds the full detail of one complaint for Gson: free-text fields, the related AskInfoModel, two
 * User records, int status codes and long times. Fields with no @SerializedName use their Java
 * names as JSON keys, while snake_case keys such as create_time and intervention_reply map onto
 * camelCase fields. Most setters return void; only setOverTime returns the instance, so that is
 * the only setter that can be chained.
 */
package com.lanvovo.dashi.answer.complain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.answer.quesdetail.model.AskInfoModel;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

public class ComplaintDetailModel implements Serializable {

    private static final long serialVersionUID = 7569789293175891693L;

    @Expose
    private String description;

    @Expose
    private AskInfoModel ask;

    @Expose
    private String reason;

    @Expose
    private String reply;

    @Expose
    private User user;

    /**
     * The teacher uses the same User type as user, so both parties are described by the same set
     * of fields.
     */
    @Expose
    private User teacher;

    /**
     * A primitive long, so a JSON object without create_time leaves this at 0 rather than null;
     * the same holds for overTime.
     */
    @SerializedName(value = "create_time")
    @Expose
    private long createTime;

    /**
     * Each int code defaults to 0 when its key is absent, so 0 cannot be told apart from a missing
     * value.
     */
    @Expose
    private int status;

    @SerializedName(value = "over_time")
    @Expose
    private long overTime;

    @SerializedName(value = "user_status")
    @Expose
    private int userStatus;

    /**
     * The intervention status and reply are kept apart from status and reply, so the two outcomes
     * are read independently.
     */
    @SerializedName(value = "intervention_status")
    @Expose
    private int interventionStatus;

    @SerializedName(value = "intervention_reply")
    @Expose
    private String interventionReply;

    public AskInfoModel getAsk() {
        return ask;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getInterventionReply() {
        return interventionReply;
    }

    public int getInterventionStatus() {
        return interventionStatus;
    }

    public long getOverTime() {
        return overTime;
    }

    public String getReason() {
        return reason;
    }

    public String getReply() {
        return reply;
    }

    public int getStatus() {
        return status;
    }

    public User getTeacher() {
        return teacher;
    }

    public User getUser() {
        return user;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setAsk(AskInfoModel ask) {
        this.ask = ask;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInterventionReply(String interventionReply) {
        this.interventionReply = interventionReply;
    }

    public void setInterventionStatus(int interventionStatus) {
        this.interventionStatus = interventionStatus;
    }

    /**
     * Unlike the other setters here, this one returns this, which allows a chained call such as
     * model.setOverTime(t).getStatus().
     */
    public ComplaintDetailModel setOverTime(long overTime) {
        this.overTime = overTime;
        return this;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacher(User teacher) {
        this.teacher = teacher;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
