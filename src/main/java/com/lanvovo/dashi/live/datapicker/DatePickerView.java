/*
 * Shows a wheel-based picker for a date and time that can switch between the solar and the lunar
 * calendar. Six wheels (calendar type, year, month, day, hour, minute) each get an adapter in
 * initViews, and a mask of hex digits decides which wheels are visible. When a scroll finishes or
 * a clip fires, the code reads all wheels, applies any calendar-type change through setDateType,
 * and feeds the values back into setDateTime. setDateTime rebuilds the month list (with a leap
 * entry in lunar leap years) and the day list, clamps the day and repositions the wheels. The
 * wheel positions are the shared state, and the getters turn those indices back into year, month,
 * day, hour and minute.
 */
package com.lanvovo.dashi.live.datapicker;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvovo.dashi.live.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarUtil;
import oms.mmc.widget.WheelView;
import oms.mmc.widget.wheel.AbstractWheelAdapter;
import oms.mmc.widget.wheel.ArrayWheelAdapter;
import oms.mmc.widget.wheel.NumericWheelAdapter;

/**
 * Registers itself as the scroll listener of every wheel in initViews, so any user change runs
 * through the same re-normalising path.
 */
public class DatePickerView extends FrameLayout implements WheelView.ScrollListener, WheelView.ClipListener
{
    private WheelView minuteWheel;
    private WheelView hourWheel;
    private WheelView dayWheel;
    private WheelView monthWheel;
    private WheelView yearWheel;
    private WheelView typeWheel;

    /**
     * 1 means solar and 2 means lunar; the type wheel's index is dateType - 1, which initViews,
     * setDateTime and the listeners rely on.
     */
    private int dateType = DATE_TYPE_SOLAR;

    public static final int DATE_TYPE_SOLAR = 1;
    public static final int DATE_TYPE_LUNAR = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DateTypeDef
    {
    }

    /**
     * 数据类型。
     * OPTS：1111 1111 按顺序位置是：时间类型、年、月、日、小时、分钟
     * 默认开放年月日小时
     */
    private long dateOpts = MASK_FFFF0;
    /**
     * Each hex digit of dateOpts controls one wheel, and the whole digit must be F for that wheel
     * to show; for example the default 0x000FFFF0 shows year, month, day and hour but hides the
     * type wheel (top digit) and the minute wheel (lowest digit).
     */
    public static final long MASK_FF = 0x000000FF;
    public static final long MASK_FFFFFF = 0x00FFFFFF;
    public static final long MASK_FFFFF = 0x000FFFFF;
    public static final long MASK_FFFFF0 = 0x00FFFFF0;
    public static final long MASK_FFFF0 = 0x000FFFF0;
    public static final long MASK_FFFF00 = 0x00FFFF00;
    public static final long MASK_FFF00 = 0x000FFF00;
    public static final long MASK_FFF000 = 0x00FFF000;
    public static final long MASK_FF000 = 0x000FF000;
    /**
     * applyDateOpts tests MASK_F00000 (type), MASK_F0000 (year), MASK_F000 (month), MASK_F00
     * (day), MASK_F0 (hour) and MASK_F (minute).
     */
    public static final long MASK_F0000 = 0x000F0000;
    public static final long MASK_F = 0x0000000F;
    public static final long MASK_F0 = 0x000000F0;
    public static final long MASK_F00 = 0x00000F00;
    public static final long MASK_F000 = 0x0000F000;
    public static final long MASK_F0000_ALT = 0x000F0000;
    public static final long MASK_F00000 = 0x00F00000;

    /**
     * Year index 0 stands for MIN_YEAR; the year adapter, getYear and setDateTime all convert with
     * it, so its value must match the one the year adapter was built with.
     */
    public static int MIN_YEAR = 1901;
    /**
     * Upper bound for the solar year wheel; in lunar mode setDateTime lowers the maximum to 2048.
     */
    public static final int MAX_YEAR = 2049;
    public static final int DATE_TYPE_3 = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MonthDef
    {
    }

    /**
     * Because the minute wheel starts at zero, a wheel index equals the minute value.
     */
    public static final int MIN_MINUTE = 0;

    public static final int MAX_MINUTE = 59;

    public DatePickerView(Context context)
    {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Makes the picker fill its parent in both directions before initViews inflates the child
        // layout.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initViews();
    }

    /**
     * A partly set digit hides the wheel, e.g. opts 0x80 hides the hour wheel because (0x80 &
     * 0xF0) is 0x80, not 0xF0.
     */
    private void applyDateOpts()
    {
        // 控制是否显示哪个WheelView，如果控制住某个WheelView，将不显示出来
        setViewVisible(typeWheel, (dateOpts & MASK_F00000) == MASK_F00000);
        setViewVisible(yearWheel, (dateOpts & MASK_F0000) == MASK_F0000);
        setViewVisible(monthWheel, (dateOpts & MASK_F000) == MASK_F000);
        setViewVisible(dayWheel, (dateOpts & MASK_F00) == MASK_F00);
        setViewVisible(hourWheel, (dateOpts & MASK_F0) == MASK_F0);
        setViewVisible(minuteWheel, (dateOpts & MASK_F) == MASK_F);
    }

    /**
     * Gives every adapter except monthAdapter the same item layout and text view id; it has to run
     * after initViews creates the adapters, since calling a method on a null field throws.
     */
    private void setItemLayouts()
    {
        // 锁定Adapter的样式的id
        final int viewLayoutId = R.layout.oms_mmc_lunar_date_layout_item;
        final int textViewId = R.id.date_text;

        // 锁定Adapter的样式的id
        dateTypeAdapter.setItemResource(viewLayoutId);
        dateTypeAdapter.setItemTextResource(textViewId);

        minuteAdapter.setItemResource(viewLayoutId);
        minuteAdapter.setItemTextResource(textViewId);

        hourAdapter.setItemResource(viewLayoutId);
        hourAdapter.setItemTextResource(textViewId);

        dayAdapter.setItemResource(viewLayoutId);
        dayAdapter.setItemTextResource(textViewId);

        monthAdapter.setItemResource(viewLayoutId);
        monthAdapter.setItemTextResource(textViewId);

        yearAdapter.setItemResource(viewLayoutId);
        yearAdapter.setItemTextResource(textViewId);
    }

    /**
     * 设置View是否显示
     *
     * @param view     view
     * @param visiable is visiable
     */
    private void setViewVisible(View view, boolean visiable)
    {
        // Uses GONE rather than INVISIBLE, so hidden wheels take no room in the layout.
        view.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     * getDayNames copies a prefix of this array as long as the lunar month, so the resource must
     * hold at least as many names as the longest lunar month.
     */
    private String[] lunarDays;    // 1-29/30
    private String[] solarDays;    // 1-28/29/30/31

    // 所有月份
    private MonthTypeDef[] lunarMonths;
    private MonthTypeDef[] solarMonths;

    // 所有Adapter
    private NumericWheelAdapter minuteAdapter;
    private ArrayWheelAdapter<String> hourAdapter;
    private ArrayWheelAdapter<String> dayAdapter;
    /**
     * Holds either the solar months or the lunar months; in a lunar leap year it holds the lunar
     * months with one extra leap entry inserted.
     */
    private LeapMonthAdapter monthAdapter;    // 可能是阳历，也可能是农历
    private NumericWheelAdapter yearAdapter;
    private ArrayWheelAdapter<String> dateTypeAdapter;

    private void initViews()
    {
        // Inflates the wheel layout into this FrameLayout; every findViewById below depends on
        // those ids existing in it.
        inflate(getContext(), R.layout.live_apply_for_time_picker_view, this);
        final Context context = getContext();
        final Resources resources = context.getResources();
        // WheelView
        typeWheel = findViewById(R.id.alc_timepick_type);

        yearWheel = findViewById(R.id.alc_timepick_year); // 年
        monthWheel = findViewById(R.id.alc_timepick_month); // 月份
        dayWheel = findViewById(R.id.alc_timepick_day); // 日
        hourWheel = findViewById(R.id.alc_timepick_hour);
        minuteWheel = findViewById(R.id.alc_timepick_minute);

        // 根据dateOpts控制各WheelView是否显示
        applyDateOpts();

        // Month
        final String[] solarMonthNames = resources.getStringArray(R.array.oms_mmc_calendar_month);
        solarMonths = new MonthTypeDef[solarMonthNames.length];
        for (int i = 0; i < solarMonthNames.length; )
        {
            // The index and the name are read with the old i before ++i runs, so entry 0 gets
            // value 1 and the values are the 1-based month numbers that setDateTime and findIndex
            // work with.
            solarMonths[i] = new MonthTypeDef(solarMonthNames[i], ++i);
        }
        final String[] lunarMonthNames = resources.getStringArray(R.array.oms_mmc_lunar_month);
        lunarMonths = new MonthTypeDef[lunarMonthNames.length];
        for (int i = 0; i < lunarMonthNames.length; )
        {
            lunarMonths[i] = new MonthTypeDef(lunarMonthNames[i], ++i);
        }

        // Days
        solarDays = new String[31];
        final String dayString = resources.getString(R.string.oms_mmc_day);
        for (int i = 1; i <= 31; i++)
        {
            // Builds "1"+suffix through "31"+suffix; getDayNames later takes a prefix of it, e.g.
            // 28 entries for a 28-day February.
            solarDays[i - 1] = String.valueOf(i) + dayString;
        }

        // 存放农历显示的
        lunarDays = resources.getStringArray(R.array.oms_mmc_lunar_day);

        dateTypeAdapter = new ArrayWheelAdapter<>(context, resources.getStringArray(R.array.oms_mmc_date_type));
        // 从1901开始
        yearAdapter = new NumericWheelAdapter(context, MIN_YEAR, MAX_YEAR);
        // Has to come after solarMonths and lunarMonths are filled, because the constructor picks
        // one of them by the current dateType.
        monthAdapter = new LeapMonthAdapter(context);
        // Starts empty; setDateTime fills it with as many days as the selected month has.
        dayAdapter = new ArrayWheelAdapter<>(getContext(), new String[0]);

        // 时辰
        final String[] hours = resources.getStringArray(R.array.live_apply_for_time);
        // hourWheel's index is passed in and read back as the hour, so an entry's position in this
        // array is the hour value it stands for.
        hourAdapter = new ArrayWheelAdapter<>(context, hours);

        minuteAdapter = new NumericWheelAdapter(context, MIN_MINUTE, MAX_MINUTE)
        {
            @Override
            public CharSequence getItemText(int index)
            {
                // Appends the minute suffix to the index, which equals the minute because the
                // range starts at 0.
                return index + resources.getString(R.string.oms_mmc_minute);
            }
        };

        // 初始化Adapter的样式资源id
        setItemLayouts();
        // 当前农历与阳历状态
        typeWheel.setViewAdapter(dateTypeAdapter);
        // Index 0 selects solar and index 1 selects lunar.
        typeWheel.setCurrentItem(dateType - 1);
        typeWheel.addScrollListener(this);

        // 年的基础数据等等
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.addScrollListener(this);
        yearWheel.setCyclic(true);

        // 月
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.addScrollListener(this);
        monthWheel.setCyclic(true);

        // 日
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.addScrollListener(this);
        dayWheel.setCyclic(true);

        hourWheel.setViewAdapter(hourAdapter);
        hourWheel.addScrollListener(this);
        hourWheel.setCyclic(true);

        minuteWheel.setViewAdapter(minuteAdapter);
        minuteWheel.addScrollListener(this);
        minuteWheel.setCyclic(true);
    }

    /**
     * Copies the first length names from the array for the current calendar type; length above 31
     * for solar, or above the lunar array's size, makes arraycopy throw.
     */
    private String[] getDayNames(int length)
    {
        String[] names = new String[length];
        System.arraycopy(dateType == DATE_TYPE_SOLAR ? solarDays : lunarDays, 0, names, 0, length);
        return names;
    }

    /**
     * 设置时间
     *
     * @param year   year
     * @param month  month
     * @param days   day
     * @param hour   hour
     * @param minute minute
     */
    public void setDateTime(int year, int month, int days, int hour, int minute)
    {
        // month is the 1-based value stored in MonthTypeDef, where a lunar leap month is encoded
        // as leapMonth + 12; the day gets clamped to the month's length and every wheel is moved
        // to match.
        final boolean isSolar = dateType == DATE_TYPE_SOLAR;
        // 年份
        typeWheel.setCurrentItem(dateType - 1);
        // Lunar mode caps the year range one year lower than solar.
        yearAdapter.setMaxValue(isSolar ? MAX_YEAR : 2048);
        // year is expected to be at least MIN_YEAR; e.g. 1990 moves the year wheel to index 89.
        yearWheel.setCurrentItem(year - MIN_YEAR);
        // 月
        int maxMonthDays;
        if (isSolar)
        {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            // The day is set to 1 together with year and month, so a current date such as the 31st
            // cannot roll February over into March before getActualMaximum computes.
            calendar.set(Calendar.DATE, 1);
            // E.g. year 2024, month 2 gives 29.
            maxMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            monthAdapter.resetMonths();
        }
        else
        {
            // A result above 0 makes setLeapMonth insert a leap entry after that month; otherwise
            // the plain lunar list is used.
            int leapMonth = LunarCalendarUtil.getLeapMonth(year);
            monthAdapter.setLeapMonth(leapMonth);
            // E.g. with leapMonth 4, month 16 is the leap fourth month; month 16 in a year whose
            // leap month is 6 is not a leap month, so the next step turns it into 4.
            boolean isLeapMonth = (month > 12) && (month - 12 == leapMonth);
            if (!isLeapMonth && month > 12)
            {
                month -= 12;
            }
            if (isLeapMonth)
            {
                maxMonthDays = LunarCalendarUtil.getLeapMonthDays(year);
            }
            else
            {
                maxMonthDays = LunarCalendarUtil.getMonthDays(year, month);
            }
        }

        // The month value is mapped to its list position, which shifts by one after a leap entry:
        // month 5 sits at index 5 when leapMonth is 4. findIndex returns index 0 for a value it
        // cannot find.
        monthWheel.setCurrentItem(monthAdapter.findIndex(month));
        // Clamps the day, e.g. day 31 becomes 30 when moving to a 30-day month.
        if (days > maxMonthDays)
        {
            days = maxMonthDays;
        }
        // 需要判断月的天数
        if (maxMonthDays != -1)
        {
            // The day list is rebuilt only when the month length is not -1.
            dayAdapter.setItems(getDayNames(maxMonthDays));
        }
        // Days are 1-based, while wheel indices are 0-based.
        dayWheel.setCurrentItem(days - 1);

        hourWheel.setCurrentItem(hour);
        minuteWheel.setCurrentItem(minute);
    }

    public void setDate(int year, int month, int day)
    {
        // Keeps the current hour and minute; setDateType uses this method to put a converted date
        // onto the wheels.
        setDateTime(year, month, day, getHourOfDay(), getMinute());
    }

    /**
     * 刷新时间数据。
     */
    public void refreshDate()
    {
        // 月
        int month = monthAdapter.getItem(monthWheel.getCurrentItem()).value;
        // Reads the stored month value rather than index + 1, so a lunar leap month survives the
        // round trip through setDateTime.
        setDateTime(yearWheel.getCurrentItem() + MIN_YEAR, month, dayWheel.getCurrentItem() + 1, hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
    }

    /**
     * Removes wheel changing listener
     *
     * @param listener the listener
     */
    public void removeChangingListener(WheelView.ScrollListener listener)
    {
        // Only the four date wheels take outside listeners here and in the add and remove methods
        // below; the hour and minute wheels are left out.
        typeWheel.removeScrollListener(listener);
        yearWheel.removeScrollListener(listener);
        monthWheel.removeScrollListener(listener);
        dayWheel.removeScrollListener(listener);
    }

    /**
     * Removes wheel scrolling listener
     *
     * @param listener the listener
     */
    public void removeScrollingListener(WheelView.ClipListener listener)
    {
        typeWheel.removeClipListener(listener);
        yearWheel.removeClipListener(listener);
        monthWheel.removeClipListener(listener);
        dayWheel.removeClipListener(listener);
    }

    /**
     * Adds wheel changing listener
     *
     * @param listener the listener
     */
    public void addChangingListener(WheelView.ScrollListener listener)
    {
        typeWheel.addScrollListener(listener);
        yearWheel.addScrollListener(listener);
        monthWheel.addScrollListener(listener);
        dayWheel.addScrollListener(listener);
    }

    /**
     * Add wheel scrolling listener
     *
     * @param listener the listener
     */
    public void addScrollingListener(WheelView.ClipListener listener)
    {
        typeWheel.addClipListener(listener);
        yearWheel.addClipListener(listener);
        monthWheel.addClipListener(listener);
        dayWheel.addClipListener(listener);
    }

    @Override
    public void onClip(WheelView wheel, int oldValue, int newValue)
    {
        // The calendar type is applied first, so the date still shown in the old type gets
        // converted; the wheels are then read again so the day list and the clamp follow the year
        // and month now selected.
        setDateType(typeWheel.getCurrentItem() + 1);
        int month = monthAdapter.getItem(monthWheel.getCurrentItem()).value;
        setDateTime(yearWheel.getCurrentItem() + MIN_YEAR, month, dayWheel.getCurrentItem() + 1, hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
    }

    @Override
    public void onScrollingStarted(WheelView wheel)
    {
        // Nothing
    }

    @Override
    public void onScrollingFinished(WheelView wheel)
    {
        // Does the same work as onClip once a scroll settles.
        setDateType(typeWheel.getCurrentItem() + 1);
        int month = monthAdapter.getItem(monthWheel.getCurrentItem()).value;
        setDateTime(yearWheel.getCurrentItem() + MIN_YEAR, month, dayWheel.getCurrentItem() + 1, hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
    }

    @DateTypeDef
    public int getDateType()
    {
        return dateType;
    }

    public AbstractWheelAdapter getDayAdapter()
    {
        return dayAdapter;
    }

    public int getDayOfMonth()
    {
        return dayWheel.getCurrentItem() + 1;
    }

    public WheelView getDayWheelView()
    {
        return dayWheel;
    }

    public AbstractWheelAdapter getHourAdapter()
    {
        return hourAdapter;
    }

    public int getHourOfDay()
    {
        return hourWheel.getCurrentItem();
    }

    public WheelView getHourView()
    {
        return hourWheel;
    }

    public int getMinute()
    {
        return minuteWheel.getCurrentItem();
    }

    public AbstractWheelAdapter getMinuteAdapter()
    {
        return minuteAdapter;
    }

    public WheelView getMinuteView()
    {
        return minuteWheel;
    }

    public AbstractWheelAdapter getMonthAdapter()
    {
        return monthAdapter;
    }

    @MonthDef
    public int getMonthOfYear()
    {
        // Returns index + 1, not the stored month value; in a lunar leap year every entry from the
        // leap month on is one above its month number, which setDateType corrects for.
        return monthWheel.getCurrentItem() + 1;
    }

    public WheelView getMonthWheelView()
    {
        return monthWheel;
    }

    /**
     * Builds the Calendar from the wheel positions as they stand, with no conversion that depends
     * on dateType.
     */
    public Calendar getTimeCalendar()
    {
        int year = getYear();
        int month = getMonthOfYear();
        int day = getDayOfMonth();
        int hour = getHourOfDay();
        int minute = getMinute();
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, which the set call below leaves untouched.
        calendar.clear();
        // Calendar的月份从0开始
        calendar.set(year, month - 1, day, hour, minute);
        return calendar;
    }

    public long getTimeInMillions()
    {
        return getTimeCalendar().getTimeInMillis();
    }

    public WheelView getTypeView()
    {
        return typeWheel;
    }

    public int getYear()
    {
        return yearWheel.getCurrentItem() + MIN_YEAR;
    }

    public AbstractWheelAdapter getYearAdapter()
    {
        return yearAdapter;
    }

    public WheelView getYearWheelView()
    {
        return yearWheel;
    }

    /**
     * 是否显示精确时间
     *
     * @param showAccurateTime 是否显示精细农历时间
     */
    protected void setAccurateHour(boolean showAccurateTime)
    {
        String[] hours;
        if (showAccurateTime)
        {
            // Switches the hour names between two resource arrays; getHourOfDay still returns the
            // index in whichever list is shown.
            hours = getContext().getResources().getStringArray(R.array.oms_mmc_time2);
        }
        else
        {
            hours = getContext().getResources().getStringArray(R.array.oms_mmc_time3);
        }
        hourAdapter.setItems(hours);
    }

    /**
     * 　设置要显示的格式，一般情况下只会显示部分数据，也有可能部分数据或全部数据都不显示
     */
    public void setDateOpts(long opts)
    {
        dateOpts = opts;
        // Visibility changes at once; hidden wheels keep their positions, and the getters still
        // read them.
        applyDateOpts();
    }

    public void setDateType(@DateTypeDef int type)
    {
        // The new type is stored before converting, so setDate below builds its lists for the new
        // calendar; an unchanged type returns with nothing converted.
        int pdateType = dateType;
        dateType = type;
        if (pdateType == type)
        {
            // 没有转换
            return;
        }
        if (pdateType == DATE_TYPE_SOLAR)
        {
            // 阳历转阴历
            Lunar lunar = LunarCalendarUtil.solarToLunar(getYear(), getMonthOfYear(), getDayOfMonth());
            setDate(lunar.getLunarYear(), lunar.getLunarMonth(), lunar.getLunarDay());
        }
        else if (pdateType == DATE_TYPE_LUNAR)
        {
            // 阴历 转 阳历
            int year = getYear(), month = getMonthOfYear(), day = getDayOfMonth();
            int leapMonth = LunarCalendarUtil.getLeapMonth(year);
            int isLeap = 0;
            // E.g. with leapMonth 4, wheel month 5 (index 4) is the leap entry, so isLeap is set;
            // 5 is above 4 and becomes 4, then 16, the leap encoding; wheel month 6 becomes the
            // ordinary fifth month.
            if (leapMonth > 0 && month == leapMonth + 1)
            {
                isLeap = 1;
            }

            if (leapMonth != 0 && month > leapMonth)
            {
                month -= 1;
            }
            if (isLeap == 1)
            {
                month += 12;
            }
            Calendar calendar = LunarCalendarUtil.lunarToSolar(year, month, day);
            // Calendar months are 0-based, hence the +1.
            setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        }
    }

    /**
     * Pairs a display name with a month value: 1 to 12 for ordinary months and leapMonth + 12 for
     * a lunar leap month.
     */
    class MonthTypeDef
    {
        String text;
        int value;

        public MonthTypeDef(String txt, int val)
        {
            text = txt;
            value = val;
        }
    }

    /**
     * Month adapter whose list is swapped between solar months, plain lunar months and lunar
     * months with a leap entry; each swap notifies the wheel.
     */
    private class LeapMonthAdapter extends AbstractWheelAdapter
    {
        private Context context;
        private MonthTypeDef[] items;

        protected LeapMonthAdapter(Context context)
        {
            super(context);
            this.context = context;
            // Picks the starting list by the dateType in force at construction.
            items = dateType == DATE_TYPE_SOLAR ? solarMonths : lunarMonths;
        }

        public void setLeapMonth(int leapMonth)
        {
            if (leapMonth > 0)
            {
                // Builds 13 entries from 12 lunar months: e.g. leapMonth 4 keeps months 1 to 4 at
                // indices 0 to 3, puts the leap entry (value 16) at index 4 and shifts months 5 to
                // 12 to indices 5 to 12.
                MonthTypeDef[] newItems = new MonthTypeDef[13];
                // 从老数据里面copy出来
                // 用老数据前面的数据
                System.arraycopy(lunarMonths, 0, newItems, 0, leapMonth);
                String[] leapString = context.getResources().getStringArray(R.array.oms_mmc_leap_month);
                // Leap month names are indexed by month number - 1.
                String idStr = leapString[leapMonth - 1];
                newItems[leapMonth] = new MonthTypeDef(idStr, leapMonth + 12);
                System.arraycopy(lunarMonths, leapMonth, newItems, leapMonth + 1, lunarMonths.length - leapMonth);
                items = newItems;
            }
            else
            {
                items = lunarMonths;
            }
            notifyDataChangedEvent();
        }

        /**
         * 重置月份
         */
        public void resetMonths()
        {
            items = solarMonths;
            notifyDataChangedEvent();
        }

        public int findIndex(int month)
        {
            for (int i = 0; i < items.length; i++)
            {
                if (items[i].value == month)
                {
                    return i;
                }
            }
            // A month value that is not in the list falls back to the first entry.
            return 0;
        }

        public MonthTypeDef getItem(int index)
        {
            // Unlike getItemText, this has no bounds check, so callers must pass a valid wheel
            // index.
            return items[index];
        }

        @Override
        public CharSequence getItemText(int index)
        {
            // An out-of-range index or a missing list yields null text instead of throwing.
            if (index >= 0 && items != null && index < items.length)
            {
                return items[index].text;
            }
            return null;
        }

        @Override
        public int getItemsCount()
        {
            return items != null ? items.length : 0;
        }
    }
}
