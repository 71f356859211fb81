/*
 * Mutable event object for instant-messaging state changes: connection results, forced offline,
 * signature expiry, Wi-Fi authentication, group tips, conversation refreshes and incoming
 * messages. Each boolean marks which kind of event an instance carries, and the matching model or
 * code/msg fields hold its payload. Setters return this for chained building, and reset() sets the
 * flags, code, text and models it touches back to their defaults so the instance can be reused.
 */
package com.lanvovo.dashi.livestream.event;

import com.lanvovo.dashi.livestream.model.IMGroupTipsModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;
import com.talvavan.lingjidashi.base.lib.utils.cache.Resettable;

import java.io.Serializable;

public class ImEventInfo implements Resettable<ImEventInfo>, Serializable {
    private boolean isUserSigExpired;
    private boolean isForceOffline;
    private boolean isConnected;
    private boolean isDisconnected;
    private boolean isWifiNeedAuth;
    private boolean isUpGroupTipsEvent;
    /**
     * Payload for an isUpGroupTipsEvent event. It is null by default and after reset.
     */
    private IMGroupTipsModel mGroupTipsModel;
    private boolean isRefresh;
    private boolean isRefreshConversation;
    /**
     * Conversation payload used with isRefreshConversation. It is null by default and after reset.
     */
    private IMSessionInfoModel mIMConversation;
    /**
     * Marks a message event. It is written by setMsg(boolean) and is separate from the msg text
     * field.
     */
    private boolean isMsg;
    private boolean empty;
    /**
     * 错误码信息
     */
    private int code;
    /**
     * Text that goes with code. It is written only by the setMsg(String) overload.
     */
    private String msg;
    /**
     * 是否连接成功
     */
    private boolean success;
    /**
     * Message payload read through getIMMessage and set back to null by reset.
     */
    private IMMessageInfoModel mIMMessage;

    private static final long serialVersionUID = -8681805491701156891L;

    public int getCode() {
        return code;
    }

    public IMGroupTipsModel getGroupTipsModel() {
        return mGroupTipsModel;
    }

    public IMSessionInfoModel getIMConversation() {
        return mIMConversation;
    }

    public IMMessageInfoModel getIMMessage() {
        return mIMMessage;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public boolean isDisconnected() {
        return isDisconnected;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isForceOffline() {
        return isForceOffline;
    }

    public boolean isMsg() {
        return isMsg;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isRefreshConversation() {
        return isRefreshConversation;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isUpGroupTipsEvent() {
        return isUpGroupTipsEvent;
    }

    public boolean isUserSigExpired() {
        return isUserSigExpired;
    }

    public boolean isWifiNeedAuth() {
        return isWifiNeedAuth;
    }

    public ImEventInfo setCode(int code) {
        this.code = code;
        return this;
    }

    public ImEventInfo setConnected(boolean connected) {
        isConnected = connected;
        return this;
    }

    public ImEventInfo setDisconnected(boolean disconnected) {
        isDisconnected = disconnected;
        return this;
    }

    public ImEventInfo setEmpty(boolean empty) {
        this.empty = empty;
        return this;
    }

    public ImEventInfo setForceOffline(boolean forceOffline) {
        isForceOffline = forceOffline;
        return this;
    }

    public ImEventInfo setGroupTipsModel(IMGroupTipsModel groupTipsModel) {
        mGroupTipsModel = groupTipsModel;
        return this;
    }

    public ImEventInfo setIMConversation(IMSessionInfoModel IMConversation) {
        mIMConversation = IMConversation;
        return this;
    }

    public ImEventInfo setIMMessage(IMMessageInfoModel IMMessage) {
        mIMMessage = IMMessage;
        return this;
    }

    /**
     * This boolean overload sets the isMsg flag, while setMsg(String) at the end of the class sets
     * the text instead. The argument type alone decides which field changes.
     */
    public ImEventInfo setMsg(boolean msg) {
        isMsg = msg;
        return this;
    }

    public ImEventInfo setRefresh(boolean refresh) {
        isRefresh = refresh;
        return this;
    }

    public ImEventInfo setRefreshConversation(boolean refreshConversation) {
        isRefreshConversation = refreshConversation;
        return this;
    }

    public ImEventInfo setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public ImEventInfo setUpGroupTipsEvent(boolean upGroupTipsEvent) {
        isUpGroupTipsEvent = upGroupTipsEvent;
        return this;
    }

    public ImEventInfo setUserSigExpired(boolean userSigExpired) {
        isUserSigExpired = userSigExpired;
        return this;
    }

    public ImEventInfo setWifiNeedAuth(boolean wifiNeedAuth) {
        isWifiNeedAuth = wifiNeedAuth;
        return this;
    }

    @Override
    public ImEventInfo reset() {
        isForceOffline = false;
        isUserSigExpired = false;
        isConnected = false;
        isDisconnected = false;
        isWifiNeedAuth = false;
        isUpGroupTipsEvent = false;
        mGroupTipsModel = null;
        isRefresh = false;
        isRefreshConversation = false;
        mIMConversation = null;
        isMsg = false;
        code = 0;
        msg = null;
        success = false;
        mIMMessage = null;
        return this;
    }

    /**
     * This String overload stores the text in msg and leaves isMsg untouched. For example,
     * setMsg("timeout") changes only msg, and setMsg(true) changes only isMsg.
     */
    public ImEventInfo setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
