/*
 * Converts between Gregorian and lunar dates by counting days from one base day. Year, month and
 * leap lengths all come from one packed table, so both conversion directions walk years, then
 * months, away from that base. The Gregorian side is computed in UTC, so time zones and daylight
 * saving do not shift the day count. A year outside 1900-2049 indexes past the table and throws
 * ArrayIndexOutOfBoundsException.
 */
package oms.mmc.numerology;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import oms.mmc.R;

/**
 * 历法工具：公历与农历互换（1900-2049 的农历表），闰月、月大小。
 * 农历月份 1-12；闰月记作 月份 + 12（如闰四月为 16）。
 */
public class LunarCalendarUtil {

    /**
     * 农历 1900-2049 每年一项：低 4 位为闰月（0 无），第 4-15 位为 12 个月的大小（0x10000 >> 月：1 为 30 天），
     * 第 16 位为闰月大小。
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0};

    private static final int MIN_YEAR = 1900;
    /**
     * Milliseconds per day as a long, so multiplying a day offset by it does not overflow int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** 公历 1900-01-31 即农历 1900 年正月初一。 */
    private static final long BASE = utc(1900, 1, 31);

    /** 农历 year 年的闰月（1-12），无闰月为 0。 */
    public static int getLeapMonth(int year) {
        // year - 1900 is the table index.
        return LUNAR_INFO[year - MIN_YEAR] & 0xf;
    }

    /** 农历 year 年闰月的天数，无闰月为 0。 */
    public static int getLeapMonthDays(int year) {
        if (getLeapMonth(year) == 0) {
            return 0;
        }
        return (LUNAR_INFO[year - MIN_YEAR] & 0x10000) != 0 ? 30 : 29;
    }

    /** 农历 year 年 month 月的天数（month 大于 12 为闰月）。 */
    public static int getLunarMonthDays(int year, int month) {
        if (month > 12) {
            return getLeapMonthDays(year);
        }
        // 0x10000 >> month tests bit 16 - month: month 1 tests 0x8000 and month 12 tests 0x10,
        // which leaves bit 16 for the leap month.
        return (LUNAR_INFO[year - MIN_YEAR] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    public static int getMonthDays(int year, int month) {
        return getLunarMonthDays(year, month);
    }

    private static int getYearDays(int year) {
        // A year's length is its twelve regular months plus the leap month, which adds 0 when the
        // year has none.
        int days = getLeapMonthDays(year);
        for (int month = 1; month <= 12; month++) {
            days += getLunarMonthDays(year, month);
        }
        return days;
    }

    /** 公历（月 1-12）转农历。 */
    public static Lunar solarToLunar(int year, int month, int day) {
        // Whole days since the base, taken between UTC midnights so the division is exact.
        int offset = (int) ((utc(year, month, day) - BASE) / DAY);
        int lunarYear = MIN_YEAR;
        // Subtracts whole lunar years until the rest fits in one. For instance, with a first year
        // of 384 days, an offset of 400 leaves 16 days into the next year.
        while (offset >= getYearDays(lunarYear)) {
            offset -= getYearDays(lunarYear);
            lunarYear++;
        }
        int leap = getLeapMonth(lunarYear);
        int lunarMonth = 1;
        // Walks the regular months in order; the leap month comes right after the regular month
        // with the same number and is reported as month + 12. Example: leap month 4, 10 days left
        // after the regular fourth month, and a 29-day leap month give month 16, day 11.
        while (true) {
            int days = getLunarMonthDays(lunarYear, lunarMonth);
            if (offset < days) {
                break;
            }
            offset -= days;
            if (lunarMonth == leap) {
                days = getLeapMonthDays(lunarYear);
                if (offset < days) {
                    lunarMonth += 12;
                    break;
                }
                offset -= days;
            }
            lunarMonth++;
        }
        return new Lunar(lunarYear, lunarMonth, offset + 1);
    }

    /**
     * 公历时刻转农历；ziHourNextDay 为 true 时 23 点起（子时）算作次日。
     */
    public static Lunar solarToLunar(Calendar calendar, boolean ziHourNextDay) {
        Calendar c = (Calendar) calendar.clone();
        // From 23:00 the date moves to the next day, and add rolls months and years over, so Dec
        // 31 at 23:30 becomes Jan 1 of the next year.
        if (ziHourNextDay && c.get(Calendar.HOUR_OF_DAY) >= 23) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return solarToLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public static Lunar toLunar(int year, int month, int day) {
        return solarToLunar(year, month, day);
    }

    /** 农历（闰月为 月份 + 12）转公历，时刻为当天 0 点。 */
    public static Calendar lunarToSolar(int year, int month, int day) {
        long offset = 0;
        for (int y = MIN_YEAR; y < year; y++) {
            offset += getYearDays(y);
        }
        boolean isLeap = month > 12;
        int m = isLeap ? month - 12 : month;
        int leap = getLeapMonth(year);
        // Adds the regular months before m, inserting the leap month right after its regular twin.
        for (int i = 1; i < m; i++) {
            offset += getLunarMonthDays(year, i);
            if (i == leap) {
                offset += getLeapMonthDays(year);
            }
        }
        // A leap month follows the regular month of the same number, so that regular month is
        // added too. Example: the leap fourth month (16) adds months 1-4, then the day.
        if (isLeap) {
            offset += getLunarMonthDays(year, m);
        }
        offset += day - 1;
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // Reads the date on a UTC calendar and copies year, month and day into a cleared local
        // calendar, which gives local midnight of that Gregorian date whatever the device zone.
        utc.setTimeInMillis(BASE + offset * DAY);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    public static Calendar toSolar(int year, int month, int day) {
        return lunarToSolar(year, month, day);
    }

    public static Calendar lunarToCalendar(int year, int month, int day) {
        return lunarToSolar(year, month, day);
    }

    /** 如“1990年五月初一 午时”；isUnknown 时不带时辰。 */
    public static String getLunarDateString(Context context, Calendar calendar, boolean isUnknown) {
        // No 子-hour shift is applied here, so 23:00 keeps the same lunar day and gets the 晚
        // prefix.
        Lunar lunar = solarToLunar(calendar, false);
        String text = lunar.getLunarYear() + context.getString(R.string.oms_mmc_year)
                + Lunar.getLunarMonthString(context, lunar) + Lunar.getLunarDayString(context, lunar);
        if (isUnknown) {
            return text;
        }
        return text + " " + Lunar.getLunarTimeStringZaowan(context, calendar.get(Calendar.HOUR_OF_DAY), false);
    }

    private static long utc(int year, int month, int day) {
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the time fields, so the result is exactly midnight UTC; month - 1 because
        // Calendar months are 0-based.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** from 到 to 相隔的整天数（按日历日，不计时刻） */
    public static long daysBetween(Calendar from, Calendar to) {
        Calendar a = (Calendar) from.clone();
        Calendar b = (Calendar) to.clone();
        // The clones are cut to local midnight, so the time of day does not affect the count.
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Adding the zone and DST offsets turns each local midnight into an exact multiple of a
        // day, so a 23- or 25-hour day across a DST change still divides to whole days. If to is
        // before from, the count is negative.
        long offsetA = a.getTimeInMillis() + a.get(Calendar.ZONE_OFFSET) + a.get(Calendar.DST_OFFSET);
        long offsetB = b.getTimeInMillis() + b.get(Calendar.ZONE_OFFSET) + b.get(Calendar.DST_OFFSET);
        return (offsetB - offsetA) / (24L * 60 * 60 * 1000);
    }
}
