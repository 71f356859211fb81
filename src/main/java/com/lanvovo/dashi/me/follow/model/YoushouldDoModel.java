/*
 * Empty Serializable type; only its fixed serialization version id is declared.
 */
package com.lanvovo.dashi.me.follow.model;

import java.io.Serializable;

public class YoushouldDoModel implements Serializable {
    private static final long serialVersionUID = -7954106338924141956L;
}
