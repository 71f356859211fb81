package com.lanvovo.dashi.websocket.model.response.msg;

import java.io.Serializable;

/**
 * The tarot calculation card of a message.
 */
public class TarotCalculateMsg implements Serializable {
    private static final long serialVersionUID = 1L;
}
