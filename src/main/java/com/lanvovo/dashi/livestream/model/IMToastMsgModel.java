package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * A message shown as a toast in the room.
 */
public class IMToastMsgModel extends IIMBaseModel implements Serializable {
}
