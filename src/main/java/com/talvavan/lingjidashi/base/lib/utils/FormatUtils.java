package com.talvavan.lingjidashi.base.lib.utils;

/**
 * Number formats for display ({@link TimeFormatter}'s decimal formats).
 */
public class FormatUtils {

    /** At most two decimals, no trailing zeros: 98.50 gives "98.5". */
    public static String formatDecimal(double value) {
        return TimeFormatter.twoDecimalFormat.format(value);
    }

    public static String formatDecimal(String value) {
        try {
            return formatDecimal(Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    /** The whole part only: 12.7 gives "12". */
    public static String formatInteger(double value) {
        return String.valueOf((long) value);
    }

    public static String formatInteger(String value) {
        try {
            return formatInteger(Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }
}
