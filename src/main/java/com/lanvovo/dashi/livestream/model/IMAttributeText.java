package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * A text with attributes sent as a custom element.
 */
public class IMAttributeText extends IIMBaseModel implements Serializable {
}
