/*
 * Builds the content of a service recommendation message. It is typed with the RECOMMEND_SERVER
 * code and carries a service id, plus an optional teacher id, under service_id and teacher_id.
 */
package com.lanvovo.dashi.websocket.model.request.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.type.MsgType;

public class RecommendServiceMsgContent extends BaseMsgContent {

    /**
     * service_id : 111
     */
    @SerializedName("service_id")
    @Expose
    private String serviceId;

    @SerializedName("teacher_id")
    @Expose
    private String teacherId;
    private static final long serialVersionUID = 6402651901827810842L;

    /**
     * Leaves teacherId null. For example, new RecommendServiceMsgContent("111") yields an object
     * with no teacher, and Gson by default omits null fields, so no teacher_id key is written.
     */
    public RecommendServiceMsgContent(String serviceId) {
        this.msgType = MsgType.RECOMMEND_SERVER.getCode();
        this.serviceId = serviceId;
    }

    public RecommendServiceMsgContent(String serviceId, String teacherId) {
        this.msgType = MsgType.RECOMMEND_SERVER.getCode();
        this.serviceId = serviceId;
        this.teacherId = teacherId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Reports serviceId only; teacherId is not printed.
     */
    @Override
    public String toString() {
        return "RecommendServiceMsgContent{" +
                "serviceId='" + serviceId + '\'' +
                '}';
    }
}
