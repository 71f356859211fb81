/*
 * Mutable holder for one picked lunar date and time. It keeps the picker view the value came from,
 * a type code, year, month, day, hour and a date string. The constructor sets all of them together
 * and the setters set them one by one. Nothing is validated or converted, so each field holds
 * exactly what the caller passed.
 */
package com.talvavan.lingjidashi.base.lib.utils.lunar;

import oms.mmc.widget.LunarDateTimeView;

public class LunarDateTimePickInfo {
    /**
     * An opaque code passed straight through; nothing in this class reads or interprets it.
     */
    private int type;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private int hour;
    private String date;

    public LunarDateTimePickInfo(LunarDateTimeView picker, int type, int year, int monthOfYear, int dayOfMonth, int hour, String date) {
        this.picker = picker;
        this.type = type;
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        this.hour = hour;
        this.date = date;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setPicker(LunarDateTimeView picker) {
        this.picker = picker;
    }

    public void setMonthOfYear(int monthOfYear) {
        this.monthOfYear = monthOfYear;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public LunarDateTimeView getPicker() {
        return picker;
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

    /**
     * Declared after the accessors but assigned first in the constructor, so it is set like the
     * other fields.
     */
    private LunarDateTimeView picker;

    @Override
    public String toString() {
        // The printed label is this literal rather than the class name, which matters when
        // searching logs.
        return "LunarDataTimePickInfo{" +
                "picker=" + picker +
                ", type=" + type +
                ", year=" + year +
                ", monthOfYear=" + monthOfYear +
                ", dayOfMonth=" + dayOfMonth +
                ", hour=" + hour +
                ", date='" + date + '\'' +
                '}';
    }
}
