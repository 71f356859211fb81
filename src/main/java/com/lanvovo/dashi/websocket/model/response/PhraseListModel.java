package com.lanvovo.dashi.websocket.model.response;

import java.io.Serializable;

/**
 * Payload of the frame with the teacher's quick phrases.
 */
public class PhraseListModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
