package com.talvavan.lingjidashi.base.lib.utils;

/**
 * The time formatters (TimeFormatter) under the name the settings classes use.
 */
public class DateFormatter extends TimeFormatter {

    public static String format(String pattern, long timeMillis) {
        return formatDate(pattern, timeMillis);
    }

    public static long parseToMillis(String pattern, String source) {
        return parseDateToMillis(pattern, source);
    }
}
