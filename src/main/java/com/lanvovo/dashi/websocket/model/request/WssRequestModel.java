/*
 * Generic envelope for websocket requests: a type, a room id and a sender id frame a payload of
 * type T under the JSON key data, with optional msg_tag and image_tag strings. The constructor
 * sets the four framing fields. msgType and imageTag start null, are set afterwards if needed, and
 * Gson drops them by default while they are null. For example,
 * WssRequestModel<MsgListRequestModel> carries {"prev_id":...} inside data.
 */
package com.lanvovo.dashi.websocket.model.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * websocket通信基础请求类
 */
public class WssRequestModel<T> implements Serializable {

    private static final long serialVersionUID = -4643750268901018903L;

    /**
     * 请求类型
     */
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * 房间id
     */
    @Expose
    @SerializedName("room_id")
    private String roomId;

    /**
     * 发送请求client/user的id
     */
    @Expose
    @SerializedName("from_uid")
    private String fromUid;

    /**
     * 消息类型
     */
    @Expose
    @SerializedName("msg_tag")
    private String msgType;

    /**
     * 图片的标签
     */
    @SerializedName("image_tag")
    private String imageTag;

    /**
     * 消息详情
     */
    @Expose
    @SerializedName("data")
    private T data;

    public WssRequestModel(String type, String roomId, String fromUid, T data) {
        this.type = type;
        this.roomId = roomId;
        this.fromUid = fromUid;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public String getFromUid() {
        return fromUid;
    }

    public String getImageTag() {
        return imageTag;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getType() {
        return type;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setImageTag(String imageTag) {
        this.imageTag = imageTag;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * msgType and imageTag are not part of this text.
     */
    @Override
    public String toString() {
        return "WssRequest{" +
                "type='" + type + '\'' +
                ", roomId='" + roomId + '\'' +
                ", fromUid='" + fromUid + '\'' +
                ", data=" + data +
                '}';
    }
}
