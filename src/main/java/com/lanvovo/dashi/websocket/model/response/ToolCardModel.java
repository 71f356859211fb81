/*
 * Adds a tool-card payload, read from "tool_card", to the shared message header fields.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.ToolCardMsg;

import java.io.Serializable;

public class ToolCardModel extends SendMsgModel implements Serializable {

    private static final long serialVersionUID = -6965063450002795774L;

    @SerializedName("tool_card")
    private ToolCardMsg toolCardMsg;

    public ToolCardMsg getToolCardMsg() {
        return toolCardMsg;
    }

    public void setToolCardMsg(ToolCardMsg toolCardMsg) {
        this.toolCardMsg = toolCardMsg;
    }
}
