/*
 * Immutable lunar date, with helpers that turn it into Chinese text read from string-array
 * resources. Leap months are stored as month + 12, and both isLeapMonth and the month lookup rely
 * on that.
 */
package oms.mmc.numerology;

import android.content.Context;

import oms.mmc.R;

/**
 * 一个农历日期：年、月（闰月为 月份 + 12）、日，及其中文写法。
 */
public class Lunar {
    private final int lunarYear;
    private final int lunarMonth;
    private final int lunarDay;

    public Lunar(int lunarYear, int lunarMonth, int lunarDay) {
        this.lunarYear = lunarYear;
        this.lunarMonth = lunarMonth;
        this.lunarDay = lunarDay;
    }

    public int getLunarYear() {
        return lunarYear;
    }

    public int getLunarMonth() {
        return lunarMonth;
    }

    public int getLunarDay() {
        return lunarDay;
    }

    public boolean isLeapMonth() {
        return lunarMonth > 12;
    }

    /** 如“五月”，闰月如“闰四月”。 */
    public static String getLunarMonthString(Context context, Lunar lunar) {
        int month = lunar.getLunarMonth();
        if (month > 12) {
            // Leap months 13-24 index the leap array from 0: the leap fourth month, stored as 16,
            // reads index 3.
            return context.getResources().getStringArray(R.array.oms_mmc_leap_month)[month - 13];
        }
        return context.getResources().getStringArray(R.array.oms_mmc_lunar_month)[month - 1];
    }

    /** 如“初一”。 */
    public static String getLunarDayString(Context context, Lunar lunar) {
        // Day 1 reads index 0, so the day must lie within the array.
        return context.getResources().getStringArray(R.array.oms_mmc_lunar_day)[lunar.getLunarDay() - 1];
    }

    /** 时辰，如“午时”；子时分早（0 点）晚（23 点）；unknown 时为空。 */
    public static String getLunarTimeStringZaowan(Context context, int hour, boolean unknown) {
        if (unknown) {
            return "";
        }
        // The array is indexed directly by the 24-hour value and only its first two characters are
        // kept. Hours 0 and 23 then get a prefix that tells the two halves of the 子 hour apart.
        String name = context.getResources().getStringArray(R.array.oms_mmc_time3)[hour].substring(0, 2);
        if (hour == 0) {
            return "早" + name;
        }
        if (hour == 23) {
            return "晚" + name;
        }
        return name;
    }

    @Override
    public String toString() {
        // Leap months print their stored value, e.g. "1990-16-1".
        return lunarYear + "-" + lunarMonth + "-" + lunarDay;
    }
}
