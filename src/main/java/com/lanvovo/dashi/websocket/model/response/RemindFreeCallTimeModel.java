package com.lanvovo.dashi.websocket.model.response;

import java.io.Serializable;

/**
 * Payload of the frame reminding the user of the free call time left.
 */
public class RemindFreeCallTimeModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
