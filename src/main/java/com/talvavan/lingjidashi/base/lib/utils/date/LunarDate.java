package com.talvavan.lingjidashi.base.lib.utils.date;

import com.talvavan.lingjidashi.base.lib.utils.lunar.CustomEvent;

/**
 * A date picked in the lunar date dialog ({@link CustomEvent}); month is 1-based.
 */
public class LunarDate extends CustomEvent {

    public LunarDate(CustomEvent event) {
        super(event.getPicker(), event.getType(), event.getYear(), event.getMonthOfYear(), event.getDayOfMonth(),
                event.getHour(), event.getDate());
    }

    public int getMonth() {
        return getMonthOfYear();
    }

    public int getDay() {
        return getDayOfMonth();
    }

    /** 0 solar, otherwise lunar (the picker's type). */
    public int getCalendarType() {
        return getType();
    }
}
