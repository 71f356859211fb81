package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * A category picked for the room, sent as a custom element.
 */
public class IMSpecifyCategory extends IIMBaseModel implements Serializable {
}
