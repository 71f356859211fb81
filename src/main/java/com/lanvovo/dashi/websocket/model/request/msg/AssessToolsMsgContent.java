/*
 * Builds the content of an assessment-tool chat message: the constructor sets the inherited
 * msgType to the ASSESS_TOOLS code and stores the assessment id, which Gson writes under the key
 * assess_id.
 */
package com.lanvovo.dashi.websocket.model.request.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.type.MsgType;

/**
 * Describe: 测评工具消息请求体
 */

public class AssessToolsMsgContent extends BaseMsgContent {

    /**
     * assess_id : test
     */

    @SerializedName("assess_id")
    @Expose
    private String assessId;

    private static final long serialVersionUID = -5402990381728881820L;

    /**
     * The type code is set only here, so setAssessId can change the id but never the message type.
     */
    public AssessToolsMsgContent(String assessId) {
        this.msgType = MsgType.ASSESS_TOOLS.getCode();
        this.assessId = assessId;

    }

    public String getAssessId() {
        return assessId;
    }

    public void setAssessId(String assessId) {
        this.assessId = assessId;
    }
}
