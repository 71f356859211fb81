package com.lanvovo.dashi.websocket.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message deleted (withdrawn) in the room, sent and received as the frame's data.
 */
public class DeleteMsgModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The id of the deleted message. */
    @SerializedName("id")
    private String id;

    public DeleteMsgModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
