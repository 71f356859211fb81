package com.lanvovo.dashi.websocket.model.response.msg;

import java.io.Serializable;

/**
 * The tool card of a message.
 */
public class ToolCardMsg implements Serializable {
    private static final long serialVersionUID = 1L;
}
