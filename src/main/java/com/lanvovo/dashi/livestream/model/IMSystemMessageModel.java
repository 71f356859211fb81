package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * A system message of a group ("group_system_message").
 */
public class IMSystemMessageModel extends IIMBaseModel implements Serializable {
}
