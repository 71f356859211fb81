package com.lanvovo.dashi.websocket.model.response;

import java.io.Serializable;

/**
 * Payload of the keyword pop-up frame.
 */
public class KeywordPopupModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
