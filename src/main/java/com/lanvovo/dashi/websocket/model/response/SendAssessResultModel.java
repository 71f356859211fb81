/*
 * Chat message model that extends SendMsgModel with an assessment result payload read from the
 * assess_result key.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.AssessResultMsg;

/**
 * 测评结果
 */
public class SendAssessResultModel extends SendMsgModel {
    private static final long serialVersionUID = -3319690350782585603L;

    /**
     * Null when assess_result is missing from the JSON.
     */
    @SerializedName("assess_result")
    private AssessResultMsg assessResult;

    public AssessResultMsg getAssessResult()
    {
        return assessResult;
    }

    public void setAssessResult(AssessResultMsg assessResult)
    {
        this.assessResult = assessResult;
    }
}
