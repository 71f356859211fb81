/*
 * Extends SendMsgModel with the consultant_end object pushed when a consultation ends. Gson maps
 * it into a ServiceEnd, which is null if the key is absent.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.ServiceEnd;

/**
 * Describe: 服务端给用户推送咨询结束的消息
 */

public class ConsultantEndModel extends SendMsgModel {
    private static final long serialVersionUID = 5533025038528147051L;

    @SerializedName("consultant_end")
    @Expose
    private ServiceEnd serviceEnd;

    public ServiceEnd getServiceEnd() {
        return serviceEnd;
    }

    public void setServiceEnd(ServiceEnd serviceEnd) {
        this.serviceEnd = serviceEnd;
    }
}
