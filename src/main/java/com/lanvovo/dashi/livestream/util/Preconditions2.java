/*
 * Returns the reference unchanged, or throws NullPointerException with the given message when it
 * is null.
 */
package com.lanvovo.dashi.livestream.util;

import java.util.Objects;

public class Preconditions2 {
    public static <T> T checkNotNull(T reference, String errorMessage) {
        return Objects.requireNonNull(reference, errorMessage);
    }
}
