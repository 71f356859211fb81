/*
 * Empty serializable model that carries only a fixed serialization version identifier.
 */
package com.lanvovo.dashi.recommend.recomm.model;

import java.io.Serializable;

public class HomeLiveTitleModel implements Serializable {

    private static final long serialVersionUID = 8558811203915762953L;
}
