/*
 * Adds a SystemServiceMsg payload, read from "system_service_recommend", to the shared message
 * header fields.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.SystemServiceMsg;

/**
 * 弹层消息的服务推荐
 */
public class SystemServiceModel extends SendMsgModel {

    @SerializedName("system_service_recommend")
    private SystemServiceMsg systemServiceMsg;

    public SystemServiceMsg getSystemServiceMsg()
    {
        return systemServiceMsg;
    }

    public void setSystemServiceMsg(SystemServiceMsg systemServiceMsg)
    {
        this.systemServiceMsg = systemServiceMsg;
    }
}
