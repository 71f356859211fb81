/*
 * Shows six wheels (calendar type, year, month, day, hour, minute) and keeps them consistent for
 * either a solar or a lunar date. setDateTime is the central path: it sets the year range,
 * rebuilds the month list (solar, or lunar with any leap month inserted), works out the days in
 * the month, clamps the day, refills the day wheel and positions every wheel. The view registers
 * itself as scroll listener on all six wheels, and its callbacks read the current selections back
 * into setDateTime. dateOpts is a bitmask that chooses which wheels are visible, and setDateType
 * converts the selection between calendars through LunarCalendarUtil. All wheels and adapters are
 * created in initViews from the constructor, so every other method relies on that having run.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

import oms.mmc.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarUtil;
import oms.mmc.widget.wheel.AbstractWheelAdapter;
import oms.mmc.widget.wheel.ArrayWheelAdapter;
import oms.mmc.widget.wheel.NumericWheelAdapter;

public class DatePickerView extends FrameLayout implements
        WheelView.ScrollListener, WheelView.ClipListener {

    /**
     * The year wheel index is year minus MIN_YEAR, e.g. 1990 sits at index 89; both bounds are
     * read when initViews builds the year adapter, and MIN_YEAR is used in every index conversion.
     */
    public static int MAX_YEAR = 2049;

    public static int MIN_YEAR = 1901;

    public static final int MIN_MINUTE = 0;

    public static final int MAX_MINUTE = 59;

    /**
     * solarDayNames always holds 31 labels; lunarDayNames comes from a resource, and getDayNames
     * copies a prefix of whichever array matches dateType.
     */
    private String[] solarDayNames, lunarDayNames;
    /**
     * Each entry pairs a display name with a month code, i + 1 for resource position i.
     */
    private CalendarTypeDef[] solarMonths, lunarMonths;
    private WheelView typeView, yearView, monthView, dayView, hourView,
            minuteView;
    private NumericWheelAdapter yearAdapter, minuteAdapter;
    private ArrayWheelAdapter<String> typeAdapter, dayAdapter, hourAdapter;
    private MonthAdapter monthAdapter;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DateTypeDef {
    }

    /**
     * The type wheel index is dateType - 1 (solar 0, lunar 1), and the scroll callbacks map it
     * back with + 1.
     */
    public static final int DATE_TYPE_SOLAR = 0x1;
    public static final int DATE_TYPE_LUNAR = 0x2;


    private int dateType = DATE_TYPE_SOLAR;

    /**
     * Each hex nibble controls one wheel; from high to low: type, year, month, day, hour, minute.
     * A wheel is shown only when its whole nibble is set.
     */
    private long dateOpts;

    public static final int maxYear = 3;

    // masks selecting which wheels are shown
    public static final long MASK_FF = 0xFF;
    public static final long MASK_FFFFFF = 0xFFFFFF; // 16777215
    public static final long MASK_FFFFF = 0xfffff; // 1048575
    public static final long MASK_FFFFF0 = 0xfffff0; // 16777200
    public static final long MASK_FFFF0 = 0xffff0; // 1048560
    public static final long MASK_FFFF00 = 0xffff00; // 16776960
    public static final long MASK_FFF00 = 0xfff00; // 1048320
    public static final long MASK_FFF000 = 0xfff000; // 16773120
    public static final long MASK_FF000 = 0xff000; // 1044480
    public static final long MASK_F0000 = 0xf0000; // 983040
    public static final long MASK_F = 0xf; // 15
    public static final long MASK_F0 = 0xf0; // 240
    public static final long MASK_F00 = 0xf00; // 3840
    public static final long MASK_F000 = 0xf000; // 61440


    public static final long MASK_YEAR = 0xf0000; // 983040
    public static final long MASK_F00000 = 0xf00000;   // 15728640

    {
        // The default 0xFFFFF0 has every nibble set except the lowest, so the minute wheel starts
        // hidden and the other five are shown.
        this.dateOpts = MASK_FFFFF0;
    }

    public DatePickerView(Context context) {
        this(context, null);
    }

    /**
     * Forces MATCH_PARENT in both directions before building the wheels, overriding any layout
     * params passed through attrs.
     */
    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置参数
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        initViews();
    }

    /**
     * Example: opts 0x0FFF00 hides type, hour and minute and shows year, month and day. This needs
     * the wheels found first, which is why initViews calls it right after findViewById.
     */
    private void applyDateOpts() {
        long opts = dateOpts;
        setViewVisible(typeView, (opts & MASK_F00000) == MASK_F00000);
        setViewVisible(yearView, (opts & MASK_F0000) == MASK_F0000);
        setViewVisible(monthView, (opts & MASK_F000) == MASK_F000);
        setViewVisible(dayView, (opts & MASK_F00) == MASK_F00);
        setViewVisible(hourView, (opts & MASK_F0) == MASK_F0);
        setViewVisible(minuteView, (opts & MASK_F) == MASK_F);
    }

    /**
     * All six adapters share one item layout and text view id. It must run after every adapter is
     * constructed, or the calls hit null fields.
     */
    private void setAdapterItemLayouts() {
        final int textViewResource = R.layout.oms_mmc_lunar_date_layout_item;
        final int textFieldResourceId = R.id.date_text;
        typeAdapter.setItemResource(textViewResource);
        typeAdapter.setItemTextResource(textFieldResourceId);
        yearAdapter.setItemResource(textViewResource);
        yearAdapter.setItemTextResource(textFieldResourceId);
        monthAdapter.setItemResource(textViewResource);
        monthAdapter.setItemTextResource(textFieldResourceId);
        dayAdapter.setItemResource(textViewResource);
        dayAdapter.setItemTextResource(textFieldResourceId);
        hourAdapter.setItemResource(textViewResource);
        hourAdapter.setItemTextResource(textFieldResourceId);
        minuteAdapter.setItemResource(textViewResource);
        minuteAdapter.setItemTextResource(textFieldResourceId);
    }

    private void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Order matters: inflate, find the wheels, apply visibility, build the label arrays, build the
     * adapters that read them, then attach adapters and listeners.
     */
    private void initViews() {
        inflate(getContext(), R.layout.oms_mmc_base_timepicker, this);
        final Context context = getContext();
        final Resources resources = context.getResources();
        typeView = (WheelView) findViewById(R.id.alc_timepick_type);
        yearView = (WheelView) findViewById(R.id.alc_timepick_year);
        monthView = (WheelView) findViewById(R.id.alc_timepick_month);
        dayView = (WheelView) findViewById(R.id.alc_timepick_day);
        hourView = (WheelView) findViewById(R.id.alc_timepick_hour);
        minuteView = (WheelView) findViewById(R.id.alc_timepick_minute);
        applyDateOpts();

        String[] solarMonthArray = resources
                .getStringArray(R.array.oms_mmc_calendar_month);
        solarMonths = new CalendarTypeDef[solarMonthArray.length];
        for (int i = 0; i < solarMonthArray.length; i++) {
            solarMonths[i] = new CalendarTypeDef(solarMonthArray[i], i + 1);
        }

        String[] lunarMonthArray = resources
                .getStringArray(R.array.oms_mmc_lunar_month);
        lunarMonths = new CalendarTypeDef[lunarMonthArray.length];
        for (int i = 0; i < lunarMonthArray.length; i++) {
            lunarMonths[i] = new CalendarTypeDef(lunarMonthArray[i], i + 1);
        }

        // Solar day labels are the numbers 1 to 31, each followed by the localized day suffix.
        solarDayNames = new String[31];

        String dayName = resources.getString(R.string.oms_mmc_day);

        for (int i = 1; i <= solarDayNames.length; i++) {
            solarDayNames[i - 1] = String.valueOf(i) + dayName;
        }
        lunarDayNames = resources.getStringArray(R.array.oms_mmc_lunar_day);

        typeAdapter = new ArrayWheelAdapter<String>(context,
                resources.getStringArray(R.array.oms_mmc_date_type));
        // The maximum is adjusted later by setDateTime depending on the calendar type.
        yearAdapter = new NumericWheelAdapter(context, MIN_YEAR, MAX_YEAR);
        monthAdapter = new MonthAdapter(context);
        // Starts empty; setDateTime fills it with labels sized to the selected month.
        dayAdapter = new ArrayWheelAdapter<String>(getContext(), new String[]{});
        String[] timeArray = resources.getStringArray(R.array.oms_mmc_time2);
        hourAdapter = new ArrayWheelAdapter<String>(context, timeArray);
        // Minute labels are the number plus a localized suffix, e.g. position 5 gives "5" followed
        // by the suffix; the string is fetched on every call.
        minuteAdapter = new NumericWheelAdapter(context, MIN_MINUTE,
                MAX_MINUTE) {
            @Override
            public CharSequence getItemText(int posision) {
                String minute = resources.getString(R.string.oms_mmc_minute);
                return posision + minute;
            }
        };
        setAdapterItemLayouts();
        typeView.setViewAdapter(typeAdapter);
        // Selects the type wheel entry for the default solar type, index 0.
        typeView.setCurrentItem(dateType - 1);

        typeView.addScrollListener(this);
        yearView.setViewAdapter(yearAdapter);
        yearView.addScrollListener(this);
        // Year, month, day, hour and minute wheels wrap around; the type wheel does not.
        yearView.setCyclic(true);

        monthView.setViewAdapter(monthAdapter);
        monthView.addScrollListener(this);
        monthView.setCyclic(true);

        dayView.setViewAdapter(dayAdapter);
        dayView.addScrollListener(this);
        dayView.setCyclic(true);

        hourView.setViewAdapter(hourAdapter);
        hourView.addScrollListener(this);
        hourView.setCyclic(true);

        minuteView.setViewAdapter(minuteAdapter);
        minuteView.addScrollListener(this);
        minuteView.setCyclic(true);
    }

    /**
     * Copies the first maxDay labels of the current type's array. maxDay must lie between 0 and
     * that array's length, or array creation or System.arraycopy throws.
     */
    private String[] getDayNames(int maxDay) {
        String[] names = new String[maxDay];
        System.arraycopy(dateType == DATE_TYPE_SOLAR ? solarDayNames
                : lunarDayNames, 0, names, 0, maxDay);
        return names;
    }

    /**
     * 设置年月日，时分
     *
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     * @param hourOfDay
     * @param minute
     */
    public void setDateTime(int year, int monthOfYear, int dayOfMonth,
                            int hourOfDay, int minute) {
        // Lunar years end one below the solar maximum, e.g. 2049 becomes 2048 for lunar dates.
        typeView.setCurrentItem(dateType - 1);
        // the lunar year range ends one year earlier
        yearAdapter.setMaxValue(
                dateType == DATE_TYPE_SOLAR ? MAX_YEAR : MAX_YEAR - 1);
        yearView.setCurrentItem(year - MIN_YEAR);
        int maxDay;
        if (dateType == DATE_TYPE_SOLAR) {
            // The day is set to 1 before asking for the month length, so a large current day (e.g.
            // 31) cannot roll the month forward before the maximum is read. Example: year 2020,
            // month 2 gives 29.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear - 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            maxDay = calendar.getActualMaximum(Calendar.DATE);
            monthAdapter.resetToSolar();
        } else {
            // Lunar month codes above 12 denote the leap month: with leap month 4, code 16 selects
            // it. A code above 12 that does not match the year's leap month has 12 subtracted,
            // e.g. 17 becomes 5.
            int leapMonth = LunarCalendarUtil.getLeapMonth(year);
            monthAdapter.setLeapMonth(leapMonth);
            boolean isLeap = false;
            if (monthOfYear > 12) {
                isLeap = monthOfYear - 12 == leapMonth;
                if (!isLeap) {
                    monthOfYear -= 12;
                }
            }
            if (isLeap) {
                maxDay = LunarCalendarUtil.getLeapMonthDays(year);
            } else {
                maxDay = LunarCalendarUtil.getLunarMonthDays(year,
                        monthOfYear);
            }
        }
        // The month wheel is positioned by month code, not by raw index, because a leap month
        // shifts later months one place down; an unknown code falls back to index 0.
        monthView.setCurrentItem(monthAdapter.getMonthIndex(monthOfYear));
        // Clamps to the month's length, e.g. day 31 in solar April becomes 30.
        if (dayOfMonth > maxDay) {
            dayOfMonth = maxDay;
        }
        // The day labels are only rebuilt when maxDay is not -1; otherwise the previous list
        // stays.
        if (maxDay != -1) {
            dayAdapter.setItems(getDayNames(maxDay));
        }
        // Day index is day - 1, while hour and minute values are used directly as wheel indices.
        dayView.setCurrentItem(dayOfMonth - 1);
        hourView.setCurrentItem(hourOfDay);
        minuteView.setCurrentItem(minute);

    }

    /**
     * Swaps the hour labels between two resource arrays; getHourOfDay still returns the raw wheel
     * index.
     */
    protected void setAccurateHour(boolean accurateHour) {
        String[] timeArray;
        if (accurateHour) {
            timeArray = getContext().getResources().getStringArray(
                    R.array.oms_mmc_time2);
        } else {
            timeArray = getContext().getResources().getStringArray(
                    R.array.oms_mmc_time3);
        }
        hourAdapter.setItems(timeArray);
    }

    /**
     * 设置选项
     *
     * @param dateOpts
     */
    public void setDateOpts(long dateOpts) {
        // Takes effect immediately, using the nibble layout described at dateOpts.
        this.dateOpts = dateOpts;
        applyDateOpts();
    }

    /**
     * Keeps the currently selected hour and minute.
     */
    public void setDate(int year, int month, int day) {
        setDateTime(year, month, day, getHourOfDay(), getMinute());
    }

    /**
     * dateType = DatePickerView.DATE_TYPE_SOLAR ||
     * DatePickerView.DATE_TYPE_LUNAR
     *
     * @param dateType
     */
    public void setDateType(@DateTypeDef int dateType) {
        // The new type is stored before conversion so that setDate interprets the converted values
        // in the new calendar. Nothing happens when the type does not change.
        int oldType = this.dateType;
        this.dateType = dateType;
        if (oldType != dateType) {
            if (oldType == DATE_TYPE_SOLAR) {
                Lunar lunar = LunarCalendarUtil.toLunar(getYear(),
                        getMonthOfYear(), getDayOfMonth());
                setDate(lunar.getLunarYear(), lunar.getLunarMonth(), lunar.getLunarDay());
            } else if (oldType == DATE_TYPE_LUNAR) {
                // getMonthOfYear returns wheel position + 1, which in a leap year is a position in
                // a 13-entry list. With leap month 4: positions 1 to 4 are months 1 to 4, position
                // 5 is leap 4, position 6 is month 5.
                int year = getYear();
                int momnt = getMonthOfYear();
                int day = getDayOfMonth();
                int leapMonth = LunarCalendarUtil
                        .getLeapMonth(year);
                boolean isLeap = false;
                // Continuing the example: position 5 matches leapMonth + 1 and is marked leap,
                // then drops to 4 and is passed as code 16; position 6 drops to 5.
                if (leapMonth > 0) {
                    isLeap = momnt == leapMonth + 1;
                }
                if (leapMonth != 0) {
                    if (momnt > leapMonth) {
                        momnt -= 1;
                    }
                }
                Calendar calendar = LunarCalendarUtil.toSolar(year, isLeap ? momnt + 12 : momnt, day);
                setDate(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH));
            }

        }
    }

    /**
     * 更新时间
     */
    public void updateDateTime() {
        // The month is read as the item's code rather than its index, so a selected leap month
        // (code above 12) survives the round trip through setDateTime.
        int selMonth = monthAdapter.getItem(monthView.getCurrentItem()).month;
        setDateTime(yearView.getCurrentItem() + MIN_YEAR, selMonth,
                dayView.getCurrentItem() + 1, hourView.getCurrentItem(),
                minuteView.getCurrentItem());
    }

    /**
     * These add and remove methods touch only the type, year, month and day wheels; the hour and
     * minute wheels have separate add methods below.
     */
    public void removeChangingListener(WheelView.ScrollListener listener) {
        typeView.removeScrollListener(listener);
        yearView.removeScrollListener(listener);
        monthView.removeScrollListener(listener);
        dayView.removeScrollListener(listener);
    }

    public void removeScrollingListener(WheelView.ClipListener listener) {
        typeView.removeClipListener(listener);
        yearView.removeClipListener(listener);
        monthView.removeClipListener(listener);
        dayView.removeClipListener(listener);
    }

    public void addChangingListener(WheelView.ScrollListener listener) {
        typeView.addScrollListener(listener);
        yearView.addScrollListener(listener);
        monthView.addScrollListener(listener);
        dayView.addScrollListener(listener);
    }

    public void addScrollingListener(WheelView.ClipListener listener) {
        typeView.addClipListener(listener);
        yearView.addClipListener(listener);
        monthView.addClipListener(listener);
        dayView.addClipListener(listener);
    }

    public void addDayScrollingListener(WheelView.ScrollListener listener) {
        dayView.addScrollListener(listener);
    }

    public void addHourChangingListener(WheelView.ClipListener listener) {
        hourView.addClipListener(listener);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    /**
     * Reads the calendar type from the type wheel and re-applies all selections. Unlike
     * setDateType, the selected numbers are not converted between calendars here.
     */
    @Override
    public void onClip(WheelView wheel, int oldValue, int newValue) {
        dateType = typeView.getCurrentItem() + 1;
        int selMonth = monthAdapter.getItem(monthView.getCurrentItem()).month;
        // 更新时间
        setDateTime(yearView.getCurrentItem() + MIN_YEAR, selMonth,
                dayView.getCurrentItem() + 1, hourView.getCurrentItem(),
                minuteView.getCurrentItem());
    }

    /**
     * Same resync as onClip, run when a wheel stops scrolling.
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {
        dateType = typeView.getCurrentItem() + 1;
        int selMonth = monthAdapter.getItem(monthView.getCurrentItem()).month;
        // 更新时间
        setDateTime(yearView.getCurrentItem() + MIN_YEAR, selMonth,
                dayView.getCurrentItem() + 1, hourView.getCurrentItem(),
                minuteView.getCurrentItem());
    }

    /**
     * 获得当前选择的类型
     *
     * @return
     */
    @DateTypeDef
    public int getDateType() {
        return dateType;
    }

    /**
     * 获得当前Day数组
     *
     * @return
     */
    public AbstractWheelAdapter getDayAdapter() {
        return dayAdapter;
    }

    /**
     * 获取当前的DayOfMonth
     *
     * @return
     */
    public int getDayOfMonth() {
        // Day wheel index 0 is day 1.
        return dayView.getCurrentItem() + 1;
    }

    public WheelView getDayWheelView() {
        return dayView;
    }

    /**
     * 获得当前Hour的数组
     *
     * @return
     */
    public AbstractWheelAdapter getHourAdapter() {
        return hourAdapter;
    }

    /**
     * 获得当前的Hour
     *
     * @return
     */
    public int getHourOfDay() {
        return hourView.getCurrentItem();
    }

    public WheelView getHourView() {
        return hourView;
    }

    /**
     * 获得当前选择的Minute
     *
     * @return
     */
    public int getMinute() {
        return minuteView.getCurrentItem();
    }

    /**
     * 获得分钟的adapter
     *
     * @return
     */
    public AbstractWheelAdapter getMinuteAdapter() {
        return minuteAdapter;
    }

    public WheelView getMinuteView() {
        return minuteView;
    }

    /**
     * 获得月的adapter
     *
     * @return
     */
    public AbstractWheelAdapter getMonthAdapter() {
        return monthAdapter;
    }

    /**
     * 获得目前选中的月
     *
     * @return
     */
    public int getMonthOfYear() {
        // Returns position + 1; in a lunar leap year this is a list position, not the month code
        // (see setDateType).
        return monthView.getCurrentItem() + 1;
    }

    public WheelView getMonthWheelView() {
        return monthView;
    }

    /**
     * clear() zeroes seconds and milliseconds, and the wheel values are always treated as a
     * Gregorian date whatever dateType is; the month is reduced by 1 because Calendar months start
     * at 0.
     */
    public Calendar getTimeCalendar() {
        int year = getYear();
        int monthOfYear = getMonthOfYear();
        int dayOfMonth = getDayOfMonth();
        int hourOfDay = getHourOfDay();
        int minute = getMinute();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, monthOfYear - 1, dayOfMonth, hourOfDay, minute);
        return calendar;
    }

    public long getTimeInMillions() {
        return getTimeCalendar().getTimeInMillis();
    }

    /**
     * 获取Type View组件
     *
     * @return
     */
    public WheelView getTypeView() {
        return typeView;
    }

    /**
     * 获得当前Edit的年
     *
     * @return
     */
    public int getYear() {
        return yearView.getCurrentItem() + MIN_YEAR;
    }

    /**
     * 获得当前year adapter
     *
     * @return
     */
    public AbstractWheelAdapter getYearAdapter() {
        return yearAdapter;
    }

    public WheelView getYearWheelView() {
        return yearView;
    }

    /**
     * Month codes 1 to 12 are ordinary months; a leap month carries its base month plus 12.
     */
    class CalendarTypeDef {
        String name;
        int month;

        public CalendarTypeDef(String name, int month) {
            this.name = name;
            this.month = month;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MonthTypeDef {
    }

    /**
     * Holds the month list currently shown; it is replaced by resetToSolar or setLeapMonth, each
     * followed by notifyDataChanged.
     */
    private class MonthAdapter extends AbstractWheelAdapter {

        private CalendarTypeDef[] months;
        private Context context;

        protected MonthAdapter(Context context) {
            super(context);
            this.context = context;
            // Chosen once from dateType at construction; initViews creates this adapter after both
            // month arrays exist.
            this.months = dateType == DATE_TYPE_SOLAR ? solarMonths
                    : lunarMonths;
        }

        /**
         * For leap month 4 this builds 13 entries: months 1 to 4, then the leap entry named from
         * oms_mmc_leap_month with code 16, then months 5 to 12. This fits only when lunarMonths
         * has 12 entries. A value of 0 or below restores the plain lunar list.
         */
        public void setLeapMonth(int leapMonth) {
            if (leapMonth > 0) {
                CalendarTypeDef[] months = new CalendarTypeDef[13];
                System.arraycopy(lunarMonths, 0, months, 0, leapMonth);
                String name = context.getResources().getStringArray(
                        R.array.oms_mmc_leap_month)[leapMonth - 1];
                int month = leapMonth + 12;
                months[leapMonth] = new CalendarTypeDef(name, month);
                System.arraycopy(lunarMonths, leapMonth, months,
                        leapMonth + 1, lunarMonths.length - leapMonth);
                this.months = months;
            } else {
                this.months = lunarMonths;
            }
            notifyDataChanged();

        }

        public void resetToSolar() {
            this.months = solarMonths;
            notifyDataChanged();
        }

        /**
         * 通过月份获得索引
         *
         * @param month
         * @return
         */
        public int getMonthIndex(@MonthTypeDef int month) {
            // Linear search by month code, returning 0 when no entry matches.
            for (int i = 0; i < months.length; i++) {
                if (months[i].month == month) {
                    return i;
                }
            }
            return 0;
        }

        /**
         * No bounds check, unlike getItemText, which returns null for an index out of range.
         */
        public CalendarTypeDef getItem(int index) {
            return months[index];
        }

        @Override
        public CharSequence getItemText(int index) {
            if (index >= 0 && months != null && index < months.length) {
                return months[index].name;
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            return months != null ? months.length : 0;
        }
    }
}
