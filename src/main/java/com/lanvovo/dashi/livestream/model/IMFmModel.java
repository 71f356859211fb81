package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * An FM programme card shared in a fans group.
 */
public class IMFmModel extends IIMBaseModel implements Serializable {
}
