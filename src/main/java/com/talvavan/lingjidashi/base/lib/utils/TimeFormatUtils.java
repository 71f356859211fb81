package com.talvavan.lingjidashi.base.lib.utils;

import java.text.DecimalFormat;

/**
 * Time texts of countdowns: two-digit fields and "mm:ss".
 */
public final class TimeFormatUtils {
    /** Two digits with a leading zero: 5 -> "05". */
    public static final DecimalFormat zeroPadFormat = new DecimalFormat("00");

    private TimeFormatUtils() {
    }

    /** Seconds as "mm:ss" (minutes can pass 59): 125 -> "02:05". */
    public static String formatMinuteColonSecond(long seconds) {
        return zeroPadFormat.format(seconds / 60) + ":" + zeroPadFormat.format(seconds % 60);
    }
}
