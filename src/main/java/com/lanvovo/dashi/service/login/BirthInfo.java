/*
 * Holds a birth moment as a seconds timestamp with the calendar type it was entered in and an
 * optional name; every field can be changed through its setter, and getBirthday turns the
 * timestamp into date text.
 */
package com.lanvovo.dashi.service.login;

import com.lanvovo.dashi.service.base.CalendarTypeEnum;

/**
 * Description：生日信息
 */
public class BirthInfo {

    private long timestamp;
    private CalendarTypeEnum calendarType;
    private String name;


    /**
     * The name is not set here, so getName returns null until setName is called.
     */
    public BirthInfo(long timestamp, CalendarTypeEnum typeEnum) {
        this.timestamp = timestamp;
        this.calendarType = typeEnum;
    }

    public void setCalendarType(CalendarTypeEnum calendarType) {
        this.calendarType = calendarType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public CalendarTypeEnum getCalendarType() {
        return calendarType;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** The birthday as the profile keeps it ("yyyy-MM-dd", the timestamp in seconds). */
    public String getBirthday() {
        // Seconds are multiplied by 1000L in long arithmetic to get milliseconds; calendarType is
        // never consulted, and the default time zone decides the day, so timestamp 0 gives
        // 1969-12-31 in zones west of UTC.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(timestamp * 1000L));
    }
}
