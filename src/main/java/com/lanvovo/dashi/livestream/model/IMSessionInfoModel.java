/*
 * Describes one conversation in a list: the peer, its kind, the unread count and the last message.
 * getContent builds a one-line preview from that last message. The class is a plain bean with no
 * JSON annotations.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

public class IMSessionInfoModel implements Serializable {

    /**
     * 无效类型.
     */
    public static final int TYPE_INVALID = 0;
    /**
     * 单聊.
     */
    public static final int TYPE_C2C = 1;
    /**
     * 群聊.
     */
    public static final int TYPE_GROUP = 2;
    /**
     * 系统通知.
     */
    public static final int TYPE_SYSTEM = 3;

    private IMMessageInfoModel lastMessage;

    private long lastMessageTime;

    private IMSendUserModel mFriendInfo;

    private String peer;

    private String title;

    /**
     * This field is meant to hold one of the TYPE_ constants, but nothing checks the value. An
     * unset field reads 0, which equals TYPE_INVALID.
     */
    private int type;

    /**
     * The unread count is kept as a long. Nothing in this class keeps it in step with lastMessage.
     */
    private long unRead;

    /**
     * Builds the preview text. A text message gives the text itself. Image, voice, service-card
     * and user-bought-service messages each give a fixed bracketed label. An empty string comes
     * back when there is no last message, no payload, or a payload of any other type.
     */
    public String getContent(){
        IMMessageInfoModel lastMessage = getLastMessage();
        if (lastMessage == null)
            return "";
        IIMBaseModel msgInfo = lastMessage.getMsgInfo();
        if (msgInfo == null)
            return "";
        if (msgInfo instanceof IMTextModel){
            return ((IMTextModel) msgInfo).getText();
        }
        if (msgInfo instanceof IMImageModel){
            return "[图片]";
        }
        if (msgInfo instanceof IMVoiceModel){
            return "[语音]";
        }
        if (msgInfo instanceof IMServerCardModel){
            return "[高级服务]";
        }
        if (msgInfo instanceof IMUserBuyServerModel){
            return "[用户购买了高级服务]";
        }
        return "";
    }

    public IMSendUserModel getFriendInfo() {
        return mFriendInfo;
    }

    public IMMessageInfoModel getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public String getPeer() {
        return peer;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUnRead() {
        return unRead;
    }

    public void setFriendInfo(IMSendUserModel friendInfo) {
        mFriendInfo = friendInfo;
    }

    public void setLastMessage(IMMessageInfoModel lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnRead(long unRead) {
        this.unRead = unRead;
    }
}
