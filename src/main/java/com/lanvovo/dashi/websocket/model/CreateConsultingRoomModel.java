/*
 * Gson-mapped pair of ids bound to the JSON keys from_uid and room_id. With no declared
 * constructor it has the implicit no-argument one, so both fields stay null until Gson or the
 * setters fill them.
 */
package com.lanvovo.dashi.websocket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 创建咨询室model
 */
public class CreateConsultingRoomModel implements Serializable {
    private static final long serialVersionUID = -3966840991180868727L;

    @SerializedName("from_uid")
    private String fromUid;

    @SerializedName("room_id")
    private String roomId;

    public String getFromUid() {
        return fromUid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
