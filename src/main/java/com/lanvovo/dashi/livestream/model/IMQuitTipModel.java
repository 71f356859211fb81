/*
 * Declares no fields of its own, so Gson fills only what IIMBaseModel carries.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

public class IMQuitTipModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -7376764387628708125L;
}
