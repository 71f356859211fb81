package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Calendar;

/**
 * 农历日期选择
 */
public class LunarDatePicker extends FrameLayout {

    protected DatePickerView picker;

    public LunarDatePicker(Context context) {
        super(context);
        initView(context);
    }

    public LunarDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        picker = new DatePickerView(context);
        initPicker();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(picker, params);
    }

    private void initPicker() {
        // This long value is handed straight to DatePickerView and sets which parts of the picker
        // appear.
        picker.setDateOpts(16776960L);
        Calendar calendar = Calendar.getInstance();
        // Calendar months run from 0, so one is added; the picker starts on today's solar date.
        setDate(0, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 设置 时间
     *
     * @param calendarType 时间公历年或农历年，'1' 为农历年 和 天干地值, '0' 为公历年
     * @param year         年
     * @param month        月
     * @param day          日
     */
    public void setDate(int calendarType, int year, int month, int day) {
        // calendarType 1 selects picker type 2 (lunar); any other value, including 0, selects type
        // 1 (solar).
        if (calendarType + 1 == 2) {
            picker.setDateType(2);
        } else {
            picker.setDateType(1);
        }
        picker.setDate(year, month, day);
    }

    /**
     * @param listener the listener for date changes
     */
    public void setOnDateChangeListener(WheelView.ScrollListener listener) {
        // This adds the given listener to the picker, and a null listener does nothing.
        if (listener != null) {
            picker.addChangingListener(listener);
        }
    }

    /**
     * 获取日历选择的View
     *
     * @return 日历View
     */
    public DatePickerView getDatePickerView() {
        return picker;
    }

    /**
     * @return the day of the picker
     */
    public int getDayOfMonth() {
        return picker.getDayOfMonth();
    }

    /**
     * @return the month of the picker
     */
    public int getMonthOfYear() {
        return picker.getMonthOfYear();

    }

    /**
     * @return the type of the picker
     */
    public int getType() {
        // Reverses the mapping in setDate: picker type 1 gives 0 and type 2 gives 1.
        return picker.getDateType() - 1;
    }

    /**
     * @return the year of the picker
     */
    public int getYear() {
        return picker.getYear();
    }

    /**
     * 设置日历的显示效果，可以参照源码
     *
     * @param dateOpts 日历的显示效果设置
     */
    public void setDateOpts(long dateOpts) {
        picker.setDateOpts(dateOpts);
    }

    /**
     * 设置日期类型
     *
     * @param type 直接传给DatePickerView的日期类型
     */
    public void setDateType(int type) {
        // Unlike setDate, the value is passed on unshifted, so it uses the picker's own numbering.
        picker.setDateType(type);
    }
}
