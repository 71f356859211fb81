/*
 * Empty Serializable type with no fields, so its class alone carries the message.
 */
package com.lanvovo.dashi.websocket.model;

import java.io.Serializable;

/**
 * 无更多信息
 */
public class ChatNoMoreModel implements Serializable {
    private static final long serialVersionUID = 6968959421791246241L;
}
