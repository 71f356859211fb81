/*
 * Holds a birth moment as a long together with the calendar type it is expressed in, plus an
 * optional string form. The constructor sets only the long and the type, so birthdayStr stays null
 * until setBirthdayStr is called.
 */
package com.lanvovo.dashi.service.login;

import com.lanvovo.dashi.service.base.CalendarTypeEnum;

/**
 * 生日信息类
 */
public class BirthdayInfo {

    /**
     * 日期类型
     */
    private CalendarTypeEnum calendarType;

    /**
     * 出生时刻
     */
    private String birthdayStr;


    private long birthday;

    public BirthdayInfo(long birthday, CalendarTypeEnum calendarTypeEnum) {
        this.birthday = birthday;
        this.calendarType = calendarTypeEnum;
    }

    public void setCalendarType(CalendarTypeEnum calendarType) {
        this.calendarType = calendarType;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public CalendarTypeEnum getCalendarType() {
        return calendarType;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public long getBirthday() {
        return birthday;
    }
}
