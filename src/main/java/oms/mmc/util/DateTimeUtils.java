/*
 * Formats dates, times and durations as strings. The calendar and lunar variants build their text
 * from string and array resources, indexing the arrays by month and day counted from 1.
 */
package oms.mmc.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.R;

/**
 * 日期时间格式化。
 */
public class DateTimeUtils {

    /** 今天，如 20200101 */
    public static String todayCompact() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /** 毫秒时间戳按 pattern（SimpleDateFormat）格式化 */
    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** 秒数格式化为 时:分:秒（不足一小时为 分:秒） */
    public static String formatDuration(int seconds) {
        int h = seconds / 3600;
        // For example, 3725 seconds gives h=1, m=2, s=5, so the result is 01:02:05. 125 seconds
        // gives 02:05.
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** 公历日期，如 2020年1月1日；month 从 1 起 */
    public static String calendarDate(Context context, int year, int month, int day) {
        // month indexes the month array from 1, so month 0 throws ArrayIndexOutOfBoundsException.
        return year + context.getString(R.string.oms_mmc_year)
                + context.getResources().getStringArray(R.array.oms_mmc_calendar_month)[month - 1]
                + day + context.getString(R.string.oms_mmc_day);
    }

    /** 农历日期，如 2020年闰四月初一；month 从 1 起 */
    public static String lunarDateText(Context context, int year, int month, int day, boolean isLeapMonth) {
        String[] months = context.getResources().getStringArray(
                isLeapMonth ? R.array.oms_mmc_leap_month : R.array.oms_mmc_lunar_month);
        // The leap flag only switches which month-name array is used. day indexes the lunar day
        // array from 1, so day 0 throws.
        return year + context.getString(R.string.oms_mmc_year) + months[month - 1]
                + context.getResources().getStringArray(R.array.oms_mmc_lunar_day)[day - 1];
    }
}
