package com.lanvovo.dashi.websocket.model.response.msg;

import java.io.Serializable;

/**
 * The report card of a message.
 */
public class ReportCard implements Serializable {
    private static final long serialVersionUID = 1L;
}
