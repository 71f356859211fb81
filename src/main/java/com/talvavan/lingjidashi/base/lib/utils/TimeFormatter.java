/*
 * Turns durations in seconds, epoch seconds and epoch milliseconds into display strings:
 * zero-padded clock text, durations in Chinese units, colored spans appended to a SpanTextBuilder,
 * counts in units of ten thousand, relative "ago" text and lunar dates from the numerology
 * library. Most duration methods split seconds into hours, minutes and seconds with the same
 * division-and-subtraction steps and pad each part with the shared zeroPadFormat. Date helpers use
 * the default time zone and locale. The lunar helpers either take a Context or get one from
 * AppContextHolder. All methods are static and share only the DecimalFormat fields.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarUtil;

/**
 * 时间相关格式化工具集合。
 */
public class TimeFormatter {

    /**
     * 时分秒显示时带颜色
     */
    public static SpanTextBuilder appendColoredHms(SpanTextBuilder builder, long durationSeconds) {
        // Worked split for 3725 seconds: hours 1, remaining 125, minutes 2, seconds 5. The builder
        // gets 01时02分05秒, with only the numbers colored.
        int hours = (int) (durationSeconds / 3600);
        long remainingSeconds = durationSeconds - hours * 3600;
        int minutes = (int) (remainingSeconds / 60);
        int seconds = (int) (remainingSeconds - minutes * 60);
        String colorPrimary = "#ef7932";

        builder.appendSpan(zeroPadFormat.format(hours), new ForegroundColorSpan(Color.parseColor(colorPrimary)));
        builder.append("时");
        builder.appendSpan(zeroPadFormat.format(minutes), new ForegroundColorSpan(Color.parseColor(colorPrimary)));
        builder.append("分");
        builder.appendSpan(zeroPadFormat.format(seconds), new ForegroundColorSpan(Color.parseColor(colorPrimary)));
        builder.append("秒");
        return builder;
    }

    public static SpanTextBuilder formatHmsSpannable(long seconds) {
        // A negative duration gives an empty builder instead of negative parts.
        if (seconds < 0) return new SpanTextBuilder("");

        int hours = (int) (seconds / 3600);
        long remainingSeconds = seconds - hours * 3600;
        int minutes = (int) (remainingSeconds / 60);
        int second = (int) (remainingSeconds - minutes * 60);
        String colorPrimary = "#ffffff";
        String colorSecond = "#cc2a1d";

        // Each number is drawn as colorPrimary text on a colorSecond background. The separators
        // are bold colorSecond text, so 3725 reads "01 : 02 : 05".
        SpanTextBuilder builder = new SpanTextBuilder();
        builder.appendSpans(zeroPadFormat.format(hours),
                new ForegroundColorSpan(Color.parseColor(colorPrimary)),
                new BackgroundColorSpan(Color.parseColor(colorSecond))
        );
        builder.appendSpans(" : ",
                new ForegroundColorSpan(Color.parseColor(colorSecond)),
                new StyleSpan(Typeface.BOLD)
        );
        builder.appendSpans(zeroPadFormat.format(minutes),
                new ForegroundColorSpan(Color.parseColor(colorPrimary)),
                new BackgroundColorSpan(Color.parseColor(colorSecond))
        );
        builder.appendSpans(" : ",
                new ForegroundColorSpan(Color.parseColor(colorSecond)),
                new StyleSpan(Typeface.BOLD)
        );
        builder.appendSpans(zeroPadFormat.format(second),
                new ForegroundColorSpan(Color.parseColor(colorPrimary)),
                new BackgroundColorSpan(Color.parseColor(colorSecond))
        );
        return builder;
    }

    /**
     * 格式化为 xx时xx分xx秒（位数不足补0）
     */
    public static String formatHmsChinese(long seconds) {
        // Hours are not wrapped into days, so 90000 gives 25时00分00秒.
        int hours = (int) (seconds / 3600);
        long remainingSeconds = seconds - hours * 3600;
        int minutes = (int) (remainingSeconds / 60);
        int second = (int) (remainingSeconds - minutes * 60);
        return zeroPadFormat.format(hours) + "时" + zeroPadFormat.format(minutes) + "分" + zeroPadFormat.format(second) + "秒";
    }

    /**
     * 将时间（秒）转化为 X天X小时X分X秒（位数不足补0）
     */
    public static String formatDurationChinese(long seconds) {
        // The day form applies only when the value is strictly above 86400. Exactly 86400 takes
        // the else branch and gives 24小时00分00秒. For 90061: days 1, remaining 3661, hours 1,
        // minutes 1, second 1, giving 01天01小时01分01秒.
        if (seconds > 86400L) {
            int days = (int) (seconds / 86400);
            long remainingSeconds = seconds - days * 24 * 3600;
            int hours = (int) (remainingSeconds / 3600);
            remainingSeconds = remainingSeconds - hours * 3600;
            int minutes = (int) (remainingSeconds / 60);
            int second = (int) (remainingSeconds - minutes * 60);
            return zeroPadFormat.format(days) + "天" + zeroPadFormat.format(hours) + "小时" + zeroPadFormat.format(minutes) + "分" + zeroPadFormat.format(second) + "秒";
        } else {
            int hours = (int) (seconds / 3600);
            long remainingSeconds = seconds - hours * 3600;
            int minutes = (int) (remainingSeconds / 60);
            int second = (int) (remainingSeconds - minutes * 60);
            return zeroPadFormat.format(hours) + "小时" + zeroPadFormat.format(minutes) + "分" + zeroPadFormat.format(second) + "秒";
        }

    }


    /**
     * The pattern "00" pads to at least two digits and never truncates: 5 gives "05" and 123 gives
     * "123". Nearly every formatter in this class shares it.
     */
    public static DecimalFormat zeroPadFormat = new DecimalFormat("00");


    /**
     * Allows up to two fraction digits and drops trailing zeros: 2.5 gives "2.5" and 3.0 gives
     * "3".
     */
    public static DecimalFormat twoDecimalFormat = new DecimalFormat("0.##");

    /**
     * Allows up to one fraction digit: 12.34 gives "12.3" and 12.0 gives "12".
     */
    public static DecimalFormat oneDecimalFormat = new DecimalFormat("0.#");

    /**
     * Hours are unbounded, so 3725 gives "01:02:05" and 90061 gives "25:01:01".
     */
    public static String formatTimeColon(long seconds) {
        int hours = (int) (seconds / 3600);
        long remainingSeconds = seconds - hours * 3600;
        int minutes = (int) (remainingSeconds / 60);
        int second = (int) (remainingSeconds - minutes * 60);

        return zeroPadFormat.format(hours)
                + ":"
                + zeroPadFormat.format(minutes)
                + ":"
                + zeroPadFormat.format(second);
    }

    /**
     * Minutes are not carried into hours, so 3725 gives "62:05".
     */
    public static String formatMinuteColonSecond(long seconds) {
        int minutes = (int) (seconds / 60);
        int second = (int) (seconds - minutes * 60);
        return zeroPadFormat.format(minutes)
                + ":"
                + zeroPadFormat.format(second);
    }

    public static String formatTwoDigit(int time) {
        return zeroPadFormat.format(time);
    }

    /**
     * 格式化数值，只保留一位小数，小于一万时显示原值，大于一万时以万为单位并加上 w+
     *
     * @param value 值
     * @return 格式化值
     */
    public static String formatCountWPlus(int value) {
        // Values up to 9999 are shown as they are. Above that, the value is divided by ten
        // thousand and formatted with one decimal: 12345 becomes 1.2345, which gives "1.2w+".
        if (value <= 9999) {
            return String.valueOf(value);
        } else {
            float f1 = value / 10000f;
            return oneDecimalFormat.format(f1) + "w+";
        }
    }

    /**
     * 格式化数值，只保留一位小数，小于一万时显示原值，大于一万时以万为单位(3433434 343.3万)
     *
     * @param value 值
     * @return 格式化值
     */
    public static String formatCountWan(long value) {
        // Clamping to Integer.MAX_VALUE before the cast stops a large long from wrapping to a
        // negative int. For example, 3433434 becomes 343.3434, which gives "343.3万".
        return formatCountWan((int) Math.min(value, Integer.MAX_VALUE));
    }

    public static String formatCountWan(int value) {
        if (value <= 9999) {
            return String.valueOf(value);
        } else {
            float f1 = value / 10000f;
            return oneDecimalFormat.format(f1) + "万";
        }
    }

    /**
     * 格式化为 X小时X分钟，不足一小时时只显示分钟
     *
     * @param minutes 时长（秒）
     */
    public static String formatHoursMinutes(long minutes) {
        // The argument is divided as seconds. 5400 gives hours 1 and remainingMins 30, so
        // "01小时30分钟". 1800 gives "30分钟". Leftover seconds are dropped, not rounded.
        int hours = (int) (minutes / (60 * 60));
        int remainingMins = (int) ((minutes - (hours * 60 * 60)) / 60);
        if (hours > 0) {
            return zeroPadFormat.format(hours) +
                    "小时"
                    +
                    zeroPadFormat.format(remainingMins) + "分钟";
        } else {
            return
                    zeroPadFormat.format(remainingMins) + "分钟";
        }
    }

    public static final long oneHourMillis = 60 * 60 * 1000L;
    public static final long tenMinutesMillis = 10 * 60 * 1000L;
    public static final long twoHoursMillis = 2 * 60 * 60 * 1000L;

    /**
     * Builds a new calendar from today's date at 23:59:59 in the default zone with milliseconds 0.
     * Instants in the final 999 ms of the day therefore fall after this value.
     */
    public static long getTodayEndMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        return calendar.getTimeInMillis();
    }

    public static long getTomorrowStartMillis() {
        Calendar calendar = Calendar.getInstance();
        // The lenient GregorianCalendar normalizes day-of-month plus one. On the 31st of a 31-day
        // month, day 32 becomes the 1st of the next month, or of the next year in December.
        calendar = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatLunarDateTime(Context context, Calendar calendar, boolean timeUnknown) {
        // The hour is read from the solar calendar before conversion and passed to the time-string
        // lookup. When timeUnknown is true that string is computed and then discarded in favor of
        // 未知时辰.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        Lunar lunar = LunarCalendarUtil.solarToLunar(calendar, false);
        String year = lunar.getLunarYear() + context.getString(R.string.oms_mmc_year);
        String month = Lunar.getLunarMonthString(context, lunar);
        String day = Lunar.getLunarDayString(context, lunar);
        String time = Lunar.getLunarTimeStringZaowan(context, hour, false);
        if (timeUnknown) {
            return String.format("%s%s%s%s", year, month, day, "未知时辰");
        } else {
            return String.format("%s%s%s%s", year, month, day, time);
        }
    }

    public static String formatLunarDateTimeFromSeconds(long seconds, boolean dateBitUnknown) {
        Calendar calendar = Calendar.getInstance();
        // Epoch seconds are scaled to milliseconds. The Context comes from AppContextHolder, so
        // callers need none.
        calendar.setTimeInMillis(seconds * 1000);
        return formatLunarDateTime(AppContextHolder.getInstance().getContext(), calendar, dateBitUnknown);
    }

    /**
     * 将时间（秒）格式化为 X天 时:分:秒
     *
     * @param durationSeconds 时间（秒）
     * @return X天 时:分:秒
     */
    public static String formatDaysAndClock(long durationSeconds) {
        // The remainder below one day, in seconds despite being named hours, goes to formatClock.
        // The space is appended even when days is 0, so 3725 gives " 01:02:05" and 90061 gives "1天
        // 01:01:01". Days are not padded.
        int days = (int) (durationSeconds / 86400);
        long hours = durationSeconds - days * 24 * 3600;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        sb.append(" ").append(formatClock(hours));
        return sb.toString();
    }

    public static String formatMinutesOrSeconds(long durationSeconds) {
        // Truncates to whole minutes: 125 gives "2分钟" and 59 gives "59秒".
        int minutes = (int) (durationSeconds / 60);
        if (minutes > 0) {
            return minutes + "分钟";
        } else {
            return durationSeconds + "秒";
        }
    }

    public static String formatTimeAgo(long time10) {
        // time10 is in epoch seconds and is compared with the current time in seconds. Each
        // threshold is strictly greater-than: 90000 gives "1天前", exactly 3600 gives "60分钟前", and
        // anything up to 60 gives "刚刚". That includes future timestamps, whose interval is
        // negative.
        long interval = (System.currentTimeMillis() / 1000) - time10;
        if (interval > 24 * 60 * 60) {//天
            return (interval / (24 * 60 * 60)) + "天前";
        } else if (interval > 60 * 60) {// 小时
            return (interval / (60 * 60)) + "小时前";
        } else if (interval > 60) {//分钟
            return (interval / (60)) + "分钟前";
        } else {//秒
            return "刚刚";
        }
    }

    public static String formatClock(long durationSeconds) {
        int hours = (int) (durationSeconds / 3600);
        long time = durationSeconds - hours * 3600;
        int minutes = (int) (time / 60);
        int seconds = (int) (time - minutes * 60);

        return zeroPadFormat.format(hours)
                + ":"
                + zeroPadFormat.format(minutes)
                + ":"
                + zeroPadFormat.format(seconds);
    }

    /**
     * 将时间数修改为X天X时X分X秒
     *
     * @param durationSecond 时间（秒）
     * @return 用X天X时X分X秒表示
     */
    public static String formatDurationCompact(long durationSecond) {
        // Parts that are zero are left out. Minutes use 分钟 only when there are no days or hours,
        // otherwise 分. So 125 gives "2分钟5秒", 3725 gives "1小时2分5秒" and 0 gives an empty string.
        int day = (int) (durationSecond / (24 * 3600));
        long remainingSecond = durationSecond - day * 3600 * 24;
        int hour = (int) remainingSecond / 3600;
        remainingSecond -= hour * 3600;
        int minute = (int) remainingSecond / 60;
        remainingSecond -= minute * 60;

        StringBuilder result = new StringBuilder();
        if (day > 0) {
            result.append(day);
            result.append("天");
        }
        if (hour > 0) {
            result.append(hour);
            result.append("小时");
        }
        if (minute > 0) {
            result.append(minute);
            if (day == 0 && hour == 0) {
                result.append("分钟");
            } else {
                result.append("分");
            }
        }
        if (remainingSecond > 0) {
            result.append(remainingSecond);
            result.append("秒");
        }
        return result.toString();
    }

    private static long localDayNumber(long timeMillis, TimeZone timeZone) {
        // Adds the zone offset in effect at that instant, including daylight time, to get local
        // wall-clock millis. Dividing by one day then gives a local day index.
        long t = timeMillis + (long) timeZone.getOffset(timeMillis);
        return t / (24 * 60 * 60 * 1000);
    }

    public static boolean isToday(long timeMillis) {
        // Compares the yyyyMMdd text of the instant and of now, both in the default zone.
        return isSameDateWithPattern(timeMillis, "yyyyMMdd");
    }

    private static boolean isSameDateWithPattern(long timeMillis, String pattern) {
        return formatDate(pattern, timeMillis).equals(formatNow(pattern));
    }

    public static boolean isSameDay(long timeMillis1, long timeMillis2) {
        long diff = timeMillis1 - timeMillis2;
        // Both checks are needed. Two instants less than a day apart can still fall on different
        // local days, such as 23:30 and 00:30. The difference check rejects pairs too far apart
        // before the day indices are compared.
        return diff < 24 * 60 * 60 * 1000
                && diff > -24 * 60 * 60 * 1000
                && localDayNumber(timeMillis1, TimeZone.getDefault()) ==
                localDayNumber(timeMillis2, TimeZone.getDefault());
    }

    public static String formatFloat(float value) {
        // Float and double values go through twoDecimalFormat. For example, 1.50 gives "1.5".
        return twoDecimalFormat.format(value);
    }

    public static String formatDouble(double value) {
        return twoDecimalFormat.format(value);
    }

    public static String formatDateTimeParts(int year, int month, int day, int hour, int minute) {
        // Each part is padded to at least two digits, so a four-digit year is unchanged. For
        // example, 2024, 3, 5, 9, 7 gives "2024-03-05 09:07".
        return zeroPadFormat.format(year)
                + "-"
                + zeroPadFormat.format(month)
                + "-"
                + zeroPadFormat.format(day)
                + " "
                + zeroPadFormat.format(hour)
                + ":"
                + zeroPadFormat.format(minute);
    }

    public static String formatHoursCompact(int hours) {
        // 26 gives day 1 and hour 2, so "1天2小时". 24 gives "1天". 0 gives an empty string.
        int day = hours / 24;
        int hour = hours % 24;
        StringBuilder result = new StringBuilder();
        if (day > 0) {
            result.append(day);
            result.append("天");
        }
        if (hour > 0) {
            result.append(hour);
            result.append("小时");
        }
        return result.toString();
    }

    public static int getTimeZoneOffsetHours() {
        TimeZone timeZone = TimeZone.getDefault();
        // Uses the raw offset, which excludes daylight time. Integer division truncates, so a
        // +5:30 zone gives 5.
        return (int) (timeZone.getRawOffset() / oneHourMillis);
    }

    public static String formatDate(String pattern, long currentTimeMillis) {
        // A new SimpleDateFormat is built on each call with the default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(currentTimeMillis));
    }

    public static String formatNow(String pattern) {
        return formatDate(pattern, System.currentTimeMillis());
    }

    public static String formatLunar(Context context, Calendar calendar, boolean isUnknown) {
        return LunarCalendarUtil.getLunarDateString(context, calendar, isUnknown);
    }

    public static String formatLunarFromSeconds(long birthdaySeconds, boolean isUnknown) {
        Calendar calendar = Calendar.getInstance();
        // Epoch seconds are turned into milliseconds, and the Context comes from AppContextHolder.
        calendar.setTimeInMillis(birthdaySeconds * 1000);
        return formatLunar(AppContextHolder.getInstance().getContext(), calendar, isUnknown);
    }

    public static String formatMonthDay(Context context, long birthdaySeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birthdaySeconds * 1000);
        // Calendar.MONTH counts from 0, hence the +1. The format pattern is two %d placeholders,
        // each followed by the month or day resource string.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String pattern = "%d" + context.getString(R.string.oms_mmc_month) + "%d" + context.getString(R.string.oms_mmc_day);
        return String.format(Locale.getDefault(), pattern, month, day);
    }

    /**
     * A string that fails to parse is logged and yields the current time instead of an error.
     */
    public static long parseDateToMillis(String pattern, String sourceString) {

        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date date = format.parse(sourceString);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    public static String formatHourMinute(long orderTime) {
        Calendar calendar = Calendar.getInstance();
        // orderTime is in epoch seconds. Hour and minute are read in the default zone and padded
        // by hand, so 9:05 gives "09:05".
        calendar.setTimeInMillis(orderTime * 1000);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String timeStr = hour + "";
        if (hour < 10) {
            timeStr = "0" + hour;
        }
        timeStr += ":";
        if (minute < 10) {
            timeStr += "0" + minute;
        } else {
            timeStr += minute + "";
        }
        return timeStr;
    }

    /** Hours as days and hours: 26 gives "1天2小时" ({@link #formatHoursCompact}). */
    public static String formatHours(int hours) {
        return formatHoursCompact(hours);
    }

    /** Seconds left as hh:mm:ss; a negative value counts as 0. */
    public static String formatRemainTime(long seconds) {
        return formatClock(Math.max(0, seconds));
    }
}
