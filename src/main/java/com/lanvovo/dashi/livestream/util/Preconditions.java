/*
 * Returns the argument unchanged, or throws NullPointerException carrying errMsg when it is null.
 */
package com.lanvovo.dashi.livestream.util;

import java.util.Objects;

public class Preconditions {

    public static <T> T checkNotNull(T o, String errMsg) {
        return Objects.requireNonNull(o, errMsg);
    }
}
