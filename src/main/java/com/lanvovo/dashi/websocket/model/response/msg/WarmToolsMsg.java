package com.lanvovo.dashi.websocket.model.response.msg;

import java.io.Serializable;

/**
 * The warm-tools card of a message.
 */
public class WarmToolsMsg implements Serializable {
    private static final long serialVersionUID = 1L;
}
