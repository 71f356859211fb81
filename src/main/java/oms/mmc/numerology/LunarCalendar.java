package oms.mmc.numerology;

/**
 * {@link LunarCalendarUtil} 的另一名字。
 */
public class LunarCalendar extends LunarCalendarUtil {
}
