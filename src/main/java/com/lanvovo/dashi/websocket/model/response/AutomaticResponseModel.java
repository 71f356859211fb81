/*
 * Extends SendMsgModel with the automatic_response object, which Gson maps into an
 * AutomaticResponseMsg. The field is null whenever the incoming message lacks that key, so check
 * it before use.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;

/**
 * Describe: 用户示意是否需要顾问主动给用户推送信息
 */

public class AutomaticResponseModel extends SendMsgModel {

    @SerializedName("automatic_response")
    @Expose
    private AutomaticResponseMsg automaticResponseMsg;

    public AutomaticResponseMsg getAutomaticResponseMsg() {
        return automaticResponseMsg;
    }

    public void setAutomaticResponseMsg(AutomaticResponseMsg automaticResponseMsg) {
        this.automaticResponseMsg = automaticResponseMsg;
    }

    private static final long serialVersionUID = -2475653804903638133L;
}
