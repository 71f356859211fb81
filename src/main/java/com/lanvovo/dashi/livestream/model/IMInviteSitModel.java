/*
 * Carries a seat invite or apply message. The JSON keys apply_id, cancel, invite_type, msg and uid
 * fill the mapped fields, while inviteUserId and the teacher-seat flag have no key annotations.
 * isApplyCall derives the request kind from inviteType, which has no setter here and so is filled
 * only by deserialization.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Invite sit model
 */
public class IMInviteSitModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 3531351578354828216L;
    @SerializedName("apply_id")
    @Expose
    private String applyId;
    @SerializedName("cancel")
    @Expose
    private String cancel;
    @SerializedName("invite_type")
    @Expose
    private String inviteType;
    private String inviteUserId;
    private boolean isTeacherSeatUp;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("uid")
    @Expose
    private String uid;

    public String getApplyId() {
        return applyId;
    }

    public String getCancel() {
        return cancel;
    }

    public String getInviteType() {
        return inviteType;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Calling equals on the literal keeps this null-safe: invite_type "apply_call" gives true, and
     * a missing or different value gives false.
     */
    public boolean isApplyCall() {
        return "apply_call".equals(inviteType);
    }

    public boolean isTeacherSeatUp() {
        return isTeacherSeatUp;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTeacherSeatUp(boolean teacherSeatUp) {
        isTeacherSeatUp = teacherSeatUp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
