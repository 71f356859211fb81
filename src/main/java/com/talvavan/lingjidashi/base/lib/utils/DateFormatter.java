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

    /** Seconds left as hh:mm:ss; a negative value counts as 0. */
    public static String formatCountDown(long seconds) {
        return formatClock(Math.max(0, seconds));
    }

    /** Seconds as the units that are not zero: 3605 gives "1小时5秒" ({@link #formatDurationCompact}). */
    public static String formatDuration(long seconds) {
        return formatDurationCompact(Math.max(0, seconds));
    }

    public static String formatMinute(int minutes) {
        return String.valueOf(minutes);
    }

    /** At most two decimals: 98.5 gives "98.5", 100.0 gives "100". */
    public static String formatNumber(float value) {
        return formatFloat(value);
    }
}
