/*
 * Wraps one message with its payload as an IIMBaseModel, the session, sender and receiver models,
 * an optional special-remind model and the raw Tencent TIMMessage. It also keeps plain fields for
 * id, sender, type, time and the self flag. Callers read getMsgInfo and cast it to the concrete
 * model that matches the message, such as IMImageModel or IMLotteryModel. This class does not
 * check that msgType and the payload's class agree.
 */
package com.lanvovo.dashi.livestream.model;

import com.tencent.imsdk.TIMMessage;

import java.io.Serializable;

/**
 * 消息主模型
 */
public class IMMessageInfoModel implements Serializable {
    private static final long serialVersionUID = -181005739338250658L;
    /**
     * Declared as the base type so any payload model extending IIMBaseModel fits. Check with
     * instanceof before casting, because a wrong cast throws ClassCastException.
     */
    private IIMBaseModel mMsgInfo;
    private IMSessionInfoModel mSessionInfo;
    private IMToUserModel mToUserInfo;
    private IMSendUserModel mUserInfo;
    private String msgId;
    private String fromUser;
    /**
     * A plain flag set by whoever builds the model; it defaults to false.
     */
    private boolean self;
    private String msgType;
    private long msgTime;
    private TIMMessage mTIMMessage;
    private IMSpecialRemindModel specialRemindModel;

    public String getFromUser() {
        return fromUser;
    }

    public String getMsgId() {
        return msgId;
    }

    public IIMBaseModel getMsgInfo() {
        return mMsgInfo;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getMsgType() {
        return msgType;
    }

    public IMSessionInfoModel getSessionInfo() {
        return mSessionInfo;
    }

    public IMSpecialRemindModel getSpecialRemindModel() {
        return specialRemindModel;
    }

    public TIMMessage getTIMMessage() {
        return mTIMMessage;
    }

    public IMToUserModel getToUserInfo() {
        return mToUserInfo;
    }

    public IMSendUserModel getUserInfo() {
        return mUserInfo;
    }

    public boolean isSelf() {
        return self;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgInfo(IIMBaseModel msgInfo) {
        mMsgInfo = msgInfo;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setSessionInfo(IMSessionInfoModel sessionInfo) {
        mSessionInfo = sessionInfo;
    }

    public void setSpecialRemindModel(IMSpecialRemindModel specialRemindModel) {
        this.specialRemindModel = specialRemindModel;
    }

    public void setTIMMessage(TIMMessage TIMMessage) {
        mTIMMessage = TIMMessage;
    }

    public void setToUserInfo(IMToUserModel toUserInfo) {
        mToUserInfo = toUserInfo;
    }

    public void setUserInfo(IMSendUserModel userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    public String toString() {
        // Leaves out mTIMMessage and specialRemindModel. Nested models print through their own
        // toString, and null references print as null.
        return "IMMessageInfoModel{" +
                "mSessionInfo=" + mSessionInfo +
                ", mUserInfo=" + mUserInfo +
                ", mMsgInfo=" + mMsgInfo +
                ", mToUserInfo=" + mToUserInfo +
                ", msgId='" + msgId + '\'' +
                ", fromUser='" + fromUser + '\'' +
                ", self=" + self +
                ", msgType='" + msgType + '\'' +
                ", msgTime=" + msgTime +
                '}';
    }
}
