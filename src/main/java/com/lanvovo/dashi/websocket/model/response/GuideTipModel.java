package com.lanvovo.dashi.websocket.model.response;

import java.io.Serializable;

/**
 * Payload of the guide-tip frame.
 */
public class GuideTipModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
