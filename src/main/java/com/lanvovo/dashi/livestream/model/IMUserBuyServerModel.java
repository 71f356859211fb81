/*
 * Describes a purchase notice in a live room: who bought which server item, in which room, for
 * which teacher, at what price and time, and under which order id. Gson fills each field from the
 * snake_case key in its @SerializedName. The getters and setters only read and store fields,
 * without checks, so any field can be null, or 0 for payTime, when its key is absent.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMUserBuyServerModel extends IIMBaseModel implements Serializable {

    /**
     * 发送信息的用户uid
     */
    @SerializedName("from_uid")
    @Expose
    private String fromUid;
    /**
     * 发送信息的用户昵称
     */
    @SerializedName("nickname")
    @Expose
    private String nickname;
    /**
     * 订单号
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * 购买的时间
     */
    @SerializedName("pay_time")
    @Expose
    private long payTime;
    /**
     * 价格比如99块 99
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * 房间号
     */
    @SerializedName("room_id")
    @Expose
    private String roomId;
    /**
     * 测算id
     */
    @SerializedName("server_id")
    @Expose
    private String serverId;
    /**
     * 测算名称，如99测算
     */
    @SerializedName("server_name")
    @Expose
    private String serverName;
    /**
     * 老师的uid
     */
    @SerializedName("teacher_uid")
    @Expose
    private String teacherUid;
    /**
     * 接受信息的用户uid
     */
    @SerializedName("uid")
    @Expose
    private String uid;

    public String getFromUid() {
        return fromUid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the pay time exactly as received; no unit conversion happens here.
     */
    public long getPayTime() {
        return payTime;
    }

    /**
     * The price stays text: Gson turns a JSON number such as 99 into the string "99", so callers
     * must parse it before any arithmetic.
     */
    public String getPrice() {
        return price;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public String getUid() {
        return uid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Accepts any long, including 0 and negatives, without validation.
     */
    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
