/*
 * Carries the end-of-service notice for a room: the room id, the service's name and intro text,
 * and whether it has been evaluated. Gson maps each field from its snake_case JSON key.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceEnd implements Serializable {
    private static final long serialVersionUID = -3222181322055317558L;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("service_intro")
    private String serviceIntro;
    @SerializedName("service_name")
    private String serviceName;
    /**
     * Gson sets this from is_evaluate. It stays false when that key is absent, because the field
     * has no initializer.
     */
    @SerializedName("is_evaluate")
    private boolean isEvaluate;

    public String getRoomId() {
        return roomId;
    }

    public String getServiceIntro() {
        return serviceIntro;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isEvaluate() {
        return isEvaluate;
    }

    /**
     * Named for the boolean property evaluate rather than for the field isEvaluate, matching
     * isEvaluate() as the getter.
     */
    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setServiceIntro(String serviceIntro) {
        this.serviceIntro = serviceIntro;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
