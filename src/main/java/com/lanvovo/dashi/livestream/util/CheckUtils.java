package com.lanvovo.dashi.livestream.util;

/**
 * Argument checks that fail with the caller's message.
 */
public final class CheckUtils {

    private CheckUtils() {
    }

    /** @throws NullPointerException with {@code message} when {@code reference} is null */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
