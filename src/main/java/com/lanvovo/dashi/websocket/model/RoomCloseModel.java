/*
 * Subclass of SendMsgModel that adds a teacher uid and a seconds count. The seconds value is read
 * from and written to the JSON key room_open_seconds, not its Java field name.
 */
package com.lanvovo.dashi.websocket.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.SendMsgModel;

/**
 * 关闭咨询室
 */
public class RoomCloseModel extends SendMsgModel {
    private static final long serialVersionUID = -4137098452155108485L;
    private String teacherUid;

    @SerializedName("room_open_seconds")
    private int roomCloseReOpenSeconds;

    public RoomCloseModel(String teacherUid, int roomCloseReOpenSeconds) {
        this.teacherUid = teacherUid;
        this.roomCloseReOpenSeconds = roomCloseReOpenSeconds;
    }

    public int getRoomCloseReOpenSeconds() {
        return roomCloseReOpenSeconds;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public void setRoomCloseReOpenSeconds(int roomCloseReOpenSeconds) {
        this.roomCloseReOpenSeconds = roomCloseReOpenSeconds;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    /**
     * roomCloseReOpenSeconds stays 0 here, and Gson still writes room_open_seconds as 0 because a
     * primitive int is never null.
     */
    public RoomCloseModel(String teacherUid) {
        this.teacherUid = teacherUid;
    }
}
