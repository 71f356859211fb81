/*
 * Chat message model that extends SendMsgModel with an assessment tools payload taken from the
 * assess_tool key.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.AssessToolsMsg;

/**
 * 测评工具
 */
public class SendAssessToolsModel extends SendMsgModel
{
    private static final long serialVersionUID = -3319690350782585603L;

    /**
     * With no alternate names, only the assess_tool key fills this field; it is null when that key
     * is absent.
     */
    @SerializedName(value = "assess_tool")
    private AssessToolsMsg assessTools;

    public AssessToolsMsg getAssessTools()
    {
        return assessTools;
    }

    public void setAssessTools(AssessToolsMsg assessTools)
    {
        this.assessTools = assessTools;
    }
}
