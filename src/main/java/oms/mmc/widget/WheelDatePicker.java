/*
 * Wraps a single DatePickerView in a FrameLayout, at full width and centred. Both constructors
 * configure the picker's options and set it to today's date before it is added. setDate moves the
 * picker to a given date and can also register a scroll listener. The getters read the current
 * year, month and day back from the picker.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Calendar;

public class WheelDatePicker extends FrameLayout {


    protected DatePickerView pickerView;
    private void init(Context context) {
        pickerView = new DatePickerView(context);
        // The date is set before addView, so the picker already holds today when it is attached.
        setToday();
        LayoutParams flp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.gravity= Gravity.CENTER;
        addView(pickerView, flp);
    }

    private void setToday() {
        pickerView.setDateOpts(1048320L);
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives months 1–12; in March, 2 becomes 3.
        int moy = calendar.get(Calendar.MONTH) + 1;
        int dom = calendar.get(Calendar.DAY_OF_MONTH);
        pickerView.setDate(year, moy, dom);
    }


    public void setDate(int year, int moy, int dom,WheelView.ClipListener l){
        pickerView.setDate(year, moy, dom);
        if (l != null) {
            // Each call with a non-null listener adds it again, and nothing in this class removes
            // it.
            pickerView.addScrollingListener(l);
        }
    }
    public int getDayOfMonth() {
        return pickerView.getDayOfMonth();
    }

    /**
     * 获取当前月
     */
    public int getMonth() {
        return pickerView.getMonthOfYear();
    }

    /**
     * 获取当前年
     */
    public int getYear() {
        return pickerView.getYear();
    }
    public WheelDatePicker(Context context) {
        super(context);
        init(context);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
}
