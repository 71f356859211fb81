package com.talvavan.lingjidashi.base.lib.utils.lunar;

import oms.mmc.widget.LunarDateTimeView;

/**
 * 农历日期选择结果：日期控件、历法类型、年月日时与中文日期
 */
public class CustomEvent {
    private final LunarDateTimeView dateView;
    private final int type;
    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final String chinese;

    public CustomEvent(LunarDateTimeView dateView, int type, int year, int month, int day, int hour, String chinese) {
        this.dateView = dateView;
        this.type = type;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.chinese = chinese;
    }

    public LunarDateTimeView getDateView() {
        return dateView;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public String getChinese() {
        return chinese;
    }
}
