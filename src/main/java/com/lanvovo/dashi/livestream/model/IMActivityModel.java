package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * A recommended activity card sent in a room ("activity_recommend").
 */
public class IMActivityModel extends IIMBaseModel implements Serializable {
}
