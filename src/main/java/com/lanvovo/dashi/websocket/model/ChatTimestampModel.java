package com.lanvovo.dashi.websocket.model;

import java.io.Serializable;

/**
 * A time row of the chat list, shown between messages: the time text as the message carries it.
 */
public class ChatTimestampModel implements Serializable {

    private final String dateTime;

    public ChatTimestampModel(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDateTime() {
        return dateTime;
    }
}
