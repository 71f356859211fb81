package com.lanvovo.dashi.websocket.model.response.msg;

import java.io.Serializable;

/**
 * The tarot card of a message.
 */
public class TarotCardMsg implements Serializable {
    private static final long serialVersionUID = 1L;
}
