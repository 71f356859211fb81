package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * Tells a room user that the balance is not enough.
 */
public class IMMoneyNotEnoughModel extends IIMBaseModel implements Serializable {
}
