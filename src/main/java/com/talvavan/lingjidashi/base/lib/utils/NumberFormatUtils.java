/*
 * Turns counts and number strings into display text. It covers the "99+" badge cap, compact counts
 * in units of 10000 ("w") and 100000000 ("亿"), and float strings formatted through
 * TimeFormatter.formatFloat. The string count formatters accept digits only, so input such as "-5"
 * or "1.5" gives "0". They parse into BigDecimal, so long digit strings do not overflow. The int
 * and single-argument overloads all delegate to the non-badge formatCount.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 数字转换成可读格式
 *
 */

public class NumberFormatUtils {


    public static String formatFloatString(String priceString) {
        String result;
        try {
            // Any parse failure, null included, is caught below, and the input string is returned
            // unchanged.
            float price = Float.parseFloat(priceString);
            result = TimeFormatter.formatFloat(price);
        } catch (Exception ex) {
            result = priceString;
        }
        return result;
    }

    public static String defaultIfEmpty(String str, String defaultStr) {
        // Null or "" gives the default; a string of only spaces is kept as it is.
        return TextUtils.isEmpty(str) ? defaultStr : str;
    }

    /**
     * 判断String字符串是否是数字
     */
    public static boolean isNumeric(String s) {
        // An empty string returns true because the loop never runs, and null throws; the callers
        // here check for empty first.
        int i = s.length();
        while (--i >= 0) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 数字转化成可读
     *
     * @param count   数字
     * @param isBadge 标识是否需要作为可视数字（true-大于等于100显示99+，false-小于10000原样显示，大于等于10000以w为单位、大于等于1亿以亿为单位，带一位小数，小数点后为0 则去掉 eg：1.0w改成1w）
     * @return 可读的数字
     */
    public static String formatCount(String count, Boolean isBadge) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        StringBuffer sb = new StringBuffer();
        try {
            if (!isNumeric(count)) {
                return "0";
            }
            BigDecimal bd100 = new BigDecimal("100");
            BigDecimal bd10000 = new BigDecimal("10000");
            BigDecimal bd100000000 = new BigDecimal("100000000");
            BigDecimal bdCount = new BigDecimal(count);
            if (isBadge) {
                // A count of 100 or more gives "99+"; below that the original string is returned,
                // so "007" stays "007".
                if (bdCount.compareTo(bd100) == 0 || bdCount.compareTo(bd100) == 1) {
                    return "99+";
                } else {
                    return count;
                }
            } else {
                String tempString = "";
                String lable = "";
                if (bdCount.compareTo(bd10000) == -1) {
                    tempString = "";
                    // Counts under 10000 go through BigDecimal.toString, which drops leading
                    // zeros: "0042" becomes "42".
                    sb.append(bdCount.toString());
                } else if ((bdCount.compareTo(bd10000) == 0 && bdCount.compareTo(bd10000) == 1)
                        || (bdCount.compareTo(bd100000000) == -1)) {
                    // This branch is taken for counts from 10000 to 99999999. Dividing by a power
                    // of ten always ends, so divide never throws here; 12345 becomes "1.2345" and
                    // 10000 becomes "1".
                    tempString = bdCount.divide(bd10000).toString();
                    lable = "w";
                } else if ((bdCount.compareTo(bd100000000) == 0) || (bdCount.compareTo(bd100000000) == 1)) {
                    // 250000000 divides to "2.5", which gives "2.5亿".
                    tempString = bdCount.divide(bd100000000).toString();
                    lable = "亿";
                }

                if (!"".equals(tempString)) {

                    int i = tempString.indexOf(".");
                    if (i == -1) {
                        sb.append(tempString);
                        sb.append(lable);
                    } else {
                        // Keeps one decimal by cutting, with no rounding: "1.2345" gives "1.2w",
                        // "1.9999" gives "1.9w", and "1.05" has 0 as its first decimal and gives
                        // "1w".
                        if (!tempString.substring(i + 1, i + 2).equals("0")) {
                            sb.append(tempString.substring(0, i + 2));
                            sb.append(lable);
                        } else {
                            sb.append(tempString.substring(0, i));
                            sb.append(lable);
                        }
                    }
                }
            }

            // This fallback returns "0" if no branch wrote anything.
            if (sb.length() == 0) {
                return "0";
            }

            return sb.toString();
        } catch (Exception e) {
            // If an exception is thrown partway, whatever was already built is returned, which can
            // be "".
            return sb.toString();
        }
    }

    /**
     * 数字转化成可读
     *
     * @param count 数字
     *              大于等于10000，1w
     *              大于等于100000000，1亿
     * @return 可读的数字
     */
    public static String formatCountCompact(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        StringBuffer sb = new StringBuffer();
        try {
            if (!isNumeric(count)) {
                return "0";
            }
            BigDecimal bd1000 = new BigDecimal("1000");
            BigDecimal bd10000 = new BigDecimal("10000");
            BigDecimal bd100000000 = new BigDecimal("100000000");
            BigDecimal bdCount = new BigDecimal(count);
            String tempString = "";
            String lable = "";
            if (bdCount.compareTo(bd10000) == -1) {
                tempString = "";
                sb.append(bdCount.toString());
            } else if ((bdCount.compareTo(bd10000) == 0 && bdCount.compareTo(bd10000) == 1)
                    || (bdCount.compareTo(bd100000000) == -1)) {
                tempString = bdCount.divide(bd10000).toString();
                lable = "w";
            } else if ((bdCount.compareTo(bd100000000) == 0) || (bdCount.compareTo(bd100000000) == 1)) {
                tempString = bdCount.divide(bd100000000).toString();
                lable = "亿";
            }
            if (!"".equals(tempString)) {
                int i = tempString.indexOf(".");
                if (i == -1) {
                    sb.append(tempString);
                    sb.append(lable);
                } else {
                    if (!tempString.substring(i + 1, i + 2).equals("0")) {
                        sb.append(tempString.substring(0, i + 2));
                        sb.append(lable);
                    } else {
                        sb.append(tempString.substring(0, i));
                        sb.append(lable);
                    }
                }
            }
            if (sb.length() == 0) {
                return "0";
            }
            return sb.toString();
        } catch (Exception e) {
            return sb.toString();
        }
    }

    /**
     * 大于99显示99+
     */
    public static String capAt99(int count) {
        // 100 gives "99+"; 0 and negative numbers are returned as their plain digits.
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * 判断去掉首尾空格后的字符串是否为空或长度小于size
     */
    public static boolean isShorterThan(String string, int size) {
        // Null, empty or all-space input is true; " ab " with size 3 trims to length 2, so the
        // result is true.
        if (TextUtils.isEmpty(string) || TextUtils.isEmpty(string.trim())) {
            return true;
        }
        return (string.trim().length() < size);
    }

    /** 可读数字（非角标）：同 formatCount(count, false) */
    public static String formatCount(String count) {
        return formatCount(count, false);
    }

    /** A price for display (as formatFloatString: trailing zeros dropped; not a number: unchanged). */
    public static String formatPrice(String price) {
        return formatFloatString(price);
    }

    public static String formatCount(int count) {
        // A negative int becomes "-5" and so on, which fails isNumeric and gives "0".
        return formatCount(String.valueOf(count), false);
    }

    public static String formatDiscount(float discount) {
        // The value goes straight to TimeFormatter.formatFloat, with none of the string-parsing
        // fallback of formatFloatString.
        return TimeFormatter.formatFloat(discount);
    }
}
