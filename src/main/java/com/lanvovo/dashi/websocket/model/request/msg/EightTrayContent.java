/*
 * Holds a birth-chart request body that Gson writes as msg_type, birthday and is_male. It has no
 * base class, so the caller must pass the message type code.
 */
package com.lanvovo.dashi.websocket.model.request.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EightTrayContent implements Serializable {

    private static final long serialVersionUID = 2981163521016529133L;
    /**
     * 消息类型
     */
    @SerializedName("msg_type")
    private int msgType;

    private long birthday;

    @SerializedName("is_male")
    private int isMale;

    public EightTrayContent(int msgType, long birthday, int isMale) {
        this.msgType = msgType;
        this.birthday = birthday;
        this.isMale = isMale;
    }
}
