package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Checks of entered text.
 */
public class TextCheckUtil {

    /** Whether the trimmed text has fewer than minLength characters (null counts as empty). */
    public static boolean isShorterThan(String text, int minLength) {
        return (text == null ? 0 : text.trim().length()) < minLength;
    }
}
