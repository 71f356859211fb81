/*
 * Holds the fields that the IM message models in this package inherit: a message ID, a flag for
 * whether the message is the viewer's own, a flag for whether the viewer is the host, the sender's
 * details and a special-remind payload. Subclasses add their own Gson-mapped fields on top, and
 * every value here is read and written only through plain getters and setters.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

public class IIMBaseModel implements Serializable {

    /**
     * IM消息ID
     */
    private String imMsgId;
    /**
     * 是否是我自己
     */
    private boolean isSelf;
    /**
     * 主播是不是我
     */
    private boolean isHost;
    /**
     * 用户信息
     */
    private IMSendUserModel sendUser;

    private IMSpecialRemindModel specialRemindModel;

    public IIMBaseModel() {
    }

    public String getImMsgId() {
        return imMsgId;
    }

    public IMSendUserModel getSendUser() {
        return sendUser;
    }

    public IMSpecialRemindModel getSpecialRemindModel() {
        return specialRemindModel;
    }

    public boolean isHost() {
        return isHost;
    }

    public boolean isSelf() {
        return isSelf;
    }

    /**
     * The setters are named setHost and setSelf while the fields keep the is prefix; isHost() and
     * isSelf() read them back.
     */
    public void setHost(boolean host) {
        isHost = host;
    }

    public void setImMsgId(String imMsgId) {
        this.imMsgId = imMsgId;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setSendUser(IMSendUserModel sendUser) {
        this.sendUser = sendUser;
    }

    public void setSpecialRemindModel(IMSpecialRemindModel specialRemindModel) {
        this.specialRemindModel = specialRemindModel;
    }
}
