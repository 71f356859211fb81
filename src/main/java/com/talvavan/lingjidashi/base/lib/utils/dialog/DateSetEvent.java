/*
 * Immutable record of one date set on a LunarDateTimeView: each field is final, assigned once in
 * the constructor and exposed only through getters. CustomEvent extends it unchanged, and
 * LunarDate rebuilds one by passing every getter of an existing event back into this constructor.
 */
package com.talvavan.lingjidashi.base.lib.utils.dialog;

import oms.mmc.widget.LunarDateTimeView;

/**
 * A date set on the lunar date picker: the picker, calendar type, date, hour and its text.
 */
public class DateSetEvent {
    private final LunarDateTimeView picker;
    /**
     * Calendar kind of the date as the picker reports it; kept as the raw int.
     */
    private final int type;
    private final int year;
    private final int monthOfYear;
    private final int dayOfMonth;
    private final int hour;
    /**
     * Text form of the date; CustomEvent's constructor names this argument chinese.
     */
    private final String date;

    public DateSetEvent(LunarDateTimeView picker, int type, int year, int monthOfYear, int dayOfMonth, int hour, String date) {
        this.picker = picker;
        this.type = type;
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        this.hour = hour;
        this.date = date;
    }

    public LunarDateTimeView getPicker() {
        return picker;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public int getMonthOfYear() {
        return monthOfYear;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getHour() {
        return hour;
    }

    public String getDate() {
        return date;
    }
}
