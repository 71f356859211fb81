/*
 * Holds unread message counts per category, which Gson parses from JSON and which
 * MessageService.getUnreadCountModel emits as an Observable item. Each count is an int, so a key
 * missing from the response leaves it at 0.
 */
package com.lanvovo.dashi.service.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnreadMessageModel implements Serializable {
    /**
     * A fixed version id keeps Java-serialized copies readable after compatible field changes, and
     * changing it breaks reading stored instances.
     */
    private static final long serialVersionUID = 431932634194284882L;
    /**
     * 问庭
     */
    private int ask;

    @SerializedName(value = "chat_room")
    @Expose
    private int chatRoom;

    @SerializedName(value = "coupon")
    @Expose
    private int couponCount;

    @SerializedName(value = "free_chat_msg")
    @Expose
    private int freeChatCount;

    @SerializedName(value = "interact")
    @Expose
    private int interactCount;

    @SerializedName(value = "notice")
    @Expose
    private int noticeCount;
    /**
     * 官方消息数量
     */
    @Expose
    private int sc;

    @SerializedName(value = "service")
    @Expose
    private int serverCount;

    public int getAsk() {
        return ask;
    }

    public int getChatRoom() {
        return chatRoom;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getFreeChatCount() {
        return freeChatCount;
    }

    public int getInteractCount() {
        return interactCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public int getSc() {
        return sc;
    }

    public int getServerCount() {
        return serverCount;
    }

    public void setAsk(int ask) {
        this.ask = ask;
    }

    public void setChatRoom(int chatRoom) {
        this.chatRoom = chatRoom;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setFreeChatCount(int freeChatCount) {
        this.freeChatCount = freeChatCount;
    }

    public void setInteractCount(int interactCount) {
        this.interactCount = interactCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }

    public void setServerCount(int serverCount) {
        this.serverCount = serverCount;
    }

    @Override
    public String toString() {
        // Prints all eight counts, in an order that differs from the field declarations, which
        // helps when logging a parsed response.
        return "UnreadMessageModel{" +
                "noticeCount=" + noticeCount +
                ", couponCount=" + couponCount +
                ", freeChatCount=" + freeChatCount +
                ", serverCount=" + serverCount +
                ", interactCount=" + interactCount +
                ", ask=" + ask +
                ", sc=" + sc +
                ", chatRoom=" + chatRoom +
                '}';
    }
}
