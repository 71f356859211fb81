package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The warm-tools card of a message.
 */
public class WarmToolsMsg implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The tool's name. */
    @SerializedName("name")
    private String name;

    /** The tool's type, which its page opens by. */
    @SerializedName("type")
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
