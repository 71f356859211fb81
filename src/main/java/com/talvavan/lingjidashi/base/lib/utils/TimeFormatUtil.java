package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Time formats of the chat page ({@link TimeFormatter}).
 */
public class TimeFormatUtil extends TimeFormatter {

    /** Free chat time left, seconds as mm:ss: 75 gives "01:15". */
    public static String formatFreeTime(long seconds) {
        return formatMinuteColonSecond(Math.max(0, seconds));
    }

    /** A countdown, seconds as hh:mm:ss: 3725 gives "01:02:05". */
    public static String formatCountdown(long seconds) {
        return formatTimeColon(Math.max(0, seconds));
    }

    /** Appends the seconds left as coloured hours, minutes and seconds. */
    public static SpanTextBuilder appendCountdown(SpanTextBuilder builder, long seconds) {
        return appendColoredHms(builder, Math.max(0, seconds));
    }

    /** Free call time, seconds as mm:ss. */
    public static String formatCallTime(long seconds) {
        return formatMinuteColonSecond(Math.max(0, seconds));
    }
}
