/*
 * Fieldless message type; receiving an instance is itself the event.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * IM 被踢
 */
public class IMKickOutModel  extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 8609724524703560698L;
}
