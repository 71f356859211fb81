/*
 * Message model carrying one recommended-service object, which Gson reads from the service key on
 * top of the SendMsgModel fields.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendServerMsg;

/**
 * 推荐服务
 *
 */
public class RecommendServerMsgModel extends SendMsgModel {

    private static final long serialVersionUID = 6271215873002128876L;

    /**
     * 服务
     */
    @SerializedName(value = "service")
    private RecommendServerMsg service;

    public RecommendServerMsg getService() {
        return service;
    }

    public void setService(RecommendServerMsg service) {
        this.service = service;
    }

    /**
     * The output is labelled RecommendServerMsgResponse and shows only service, without any
     * inherited fields.
     */
    @Override
    public String toString() {
        return "RecommendServerMsgResponse{" +
                "service=" + service +
                '}';
    }
}
