package com.lanvovo.dashi.websocket.model.response.msg;

import java.io.Serializable;

/**
 * The teacher-calling card of a message.
 */
public class TeacherCalling implements Serializable {
    private static final long serialVersionUID = 1L;
}
