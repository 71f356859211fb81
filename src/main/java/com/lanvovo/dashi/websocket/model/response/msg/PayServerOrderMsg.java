/*
 * Holds the payload sent when a service order has been paid: payer id and nickname, pay time,
 * service name, room, a report flag and a message text. Gson fills each field from its JSON key,
 * and the class is plain data with a getter and a setter for each field and no logic between them.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 支付成功消息
 */
public class PayServerOrderMsg implements Serializable {

    private static final long serialVersionUID = -333179390155872130L;

    /**
     * 发送方的用户ID
     */
    @SerializedName("from_uid")
    private String fromUid;
    /**
     * 昵称
     */
    @SerializedName("nickname")
    private String nickname;
    /**
     * 支付时间
     */
    @SerializedName("pay_time")
    private String payTime;
    /**
     * 服务名称
     */
    @SerializedName("service_name")
    private String serviceName;
    /**
     * 是否被举报
     */
    @SerializedName("is_report")
    private boolean isReport;
    /**
     * 房间id
     */
    @SerializedName("room_id")
    private String roomId;
    /**
     * 消息文本
     */
    private String text;

    public String getFromUid() {
        return fromUid;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Pay time is kept as the raw string from the payload; any date parsing is left to the caller.
     */
    public String getPayTime() {
        return payTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getText() {
        return text;
    }

    /**
     * Reads is_report; a payload without that key leaves false.
     */
    public boolean isReport() {
        return isReport;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setText(String text) {
        this.text = text;
    }
}
