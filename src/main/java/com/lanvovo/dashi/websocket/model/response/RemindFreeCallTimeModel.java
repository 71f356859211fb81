package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Payload of the frame reminding the user of the free call time left.
 */
public class RemindFreeCallTimeModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The free call time left. */
    @SerializedName("time")
    private int time;

    public int getTime() {
        return time;
    }
}
