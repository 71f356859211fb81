package com.lanvovo.dashi.websocket.model.response;

import java.io.Serializable;

/**
 * Payload of the unread-count frame.
 */
public class UnreadNumModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
