package com.lanvovo.dashi.websocket.model.response.msg;

import java.io.Serializable;

/**
 * The invite-to-connect card of a message.
 */
public class InviteToConnectMsg implements Serializable {
    private static final long serialVersionUID = 1L;
}
