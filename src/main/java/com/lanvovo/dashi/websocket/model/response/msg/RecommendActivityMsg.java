package com.lanvovo.dashi.websocket.model.response.msg;

import java.io.Serializable;

/**
 * The recommended-activity card of a message.
 */
public class RecommendActivityMsg implements Serializable {
    private static final long serialVersionUID = 1L;
}
