/*
 * Serializable bundle of a room id, an evaluated flag, a RoomUserModel and a RecommendServerMsg.
 * It can be built empty, from the room id alone, or from all four values, with setters to fill the
 * rest. Fields a constructor does not take keep Java defaults: null for objects and false for
 * isEvaluate. With no @SerializedName, Gson would use the Java field names as JSON keys.
 */
package com.lanvovo.dashi.websocket.model;

import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendServerMsg;

import java.io.Serializable;

/**
 * 关闭咨询室模型
 */
public class FinishConsultModel implements Serializable {

    private static final long serialVersionUID = -7197950357010231550L;
    private String roomId;

    private boolean isEvaluate;

    private RoomUserModel teacher;

    private RecommendServerMsg serverInfoModel;

    public FinishConsultModel() {
    }

    public String getRoomId() {
        return roomId;
    }

    public RecommendServerMsg getServerInfoModel() {
        return serverInfoModel;
    }

    public RoomUserModel getTeacher() {
        return teacher;
    }

    public boolean isEvaluate() {
        return isEvaluate;
    }

    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setServerInfoModel(RecommendServerMsg serverInfoModel) {
        this.serverInfoModel = serverInfoModel;
    }

    public void setTeacher(RoomUserModel teacher) {
        this.teacher = teacher;
    }

    /**
     * Leaves isEvaluate false and teacher and serverInfoModel null.
     */
    public FinishConsultModel(String roomId) {
        this.roomId = roomId;
    }

    public FinishConsultModel(String roomId, boolean isEvaluate, RoomUserModel teacher, RecommendServerMsg serverInfoModel) {
        this.roomId = roomId;
        this.isEvaluate = isEvaluate;
        this.teacher = teacher;
        this.serverInfoModel = serverInfoModel;
    }
}
