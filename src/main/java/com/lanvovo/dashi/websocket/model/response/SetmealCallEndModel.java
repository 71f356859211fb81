/*
 * Adds a VocPkgEnd payload, read from "setmeal_call_end", to the shared message header fields.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.VocPkgEnd;

public class SetmealCallEndModel extends SendMsgModel {

    private static final long serialVersionUID = 5533025038528147051L;

    @SerializedName("setmeal_call_end")
    @Expose
    private VocPkgEnd callEnd;

    public VocPkgEnd getCallEnd() {
        return callEnd;
    }

    public void setCallEnd(VocPkgEnd callEnd) {
        this.callEnd = callEnd;
    }
}
