package com.lanvovo.dashi.service.base;

/**
 * 历法类型; the code is the "is_calendar" value sent with and read from birth data.
 */
public enum CalendarTypeEnum {
    SOLAR(0),
    LUNAR(1);

    private final int code;

    CalendarTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
