package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * Tells that a voice-call package was bought.
 */
public class IMVocBuySuccess extends IIMBaseModel implements Serializable {
}
