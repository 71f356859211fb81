/*
 * Adds a warm-tools payload, read from "warm_heart", to the shared message header fields.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.WarmToolsMsg;

/**
 * 暖工具返回
 */
public class SendWarmToolsModel extends SendMsgModel {

    private static final long serialVersionUID = -3319690350782585603L;

    @SerializedName("warm_heart")
    private WarmToolsMsg warmTools;

    public WarmToolsMsg getWarmTools()
    {
        return warmTools;
    }

    /**
     * Returns this, so the call can be chained right after construction.
     */
    public SendWarmToolsModel setWarmTools(WarmToolsMsg warmTools)
    {
        this.warmTools = warmTools;
        return this;
    }
}
