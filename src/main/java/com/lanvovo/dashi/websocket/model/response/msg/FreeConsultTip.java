package com.lanvovo.dashi.websocket.model.response.msg;

import java.io.Serializable;

/**
 * The free-consultation (gift) tip of a message.
 */
public class FreeConsultTip extends com.lanvovo.dashi.websocket.model.response.SendMsgModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
