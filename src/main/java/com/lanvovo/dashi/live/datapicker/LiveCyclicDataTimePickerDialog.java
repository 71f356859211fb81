/*
 * Shows a bottom-sheet date-and-time picker whose wheels do not wrap around, and passes the chosen
 * moment to an OnDateTimeSetListener when confirm is tapped. initViews picks a default year and
 * sets the wheels to that year with the current month, day, hour and minute. It also wires two
 * buttons that switch the picker between solar (type 1) and lunar (type 2) entry. On confirm, a
 * lunar pick is described in lunar text and converted to a solar year, month and day, so the
 * listener always receives solar date fields.
 */
package com.lanvovo.dashi.live.datapicker;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.utils.dialog.sheet.SlideBottomSheetDialog;
import oms.mmc.numerology.LunarCalendarUtil;
import oms.mmc.util.DateTimeUtils;

import java.util.Calendar;

public class LiveCyclicDataTimePickerDialog extends SlideBottomSheetDialog {

    /**
     * Called on confirm without a null check, so setListener must run before the user can tap
     * confirm.
     */
    private OnDateTimeSetListener listener;
    private DatePickerView pickerView;
    /**
     * A value of 0, the default from the one-argument constructor, means the current year;
     * initViews replaces it.
     */
    private int defaultYear;
    /**
     * When false, the dialog stays open after confirm so further picks can be made.
     */
    private boolean dismissOnConfirm = true;

    public LiveCyclicDataTimePickerDialog(@NonNull Context context) {
        super(context);
    }

    public LiveCyclicDataTimePickerDialog(Context context, int year) {
        this(context);
        this.defaultYear = year;
    }

    /**
     * Must run after the layout is inflated, because the picker is looked up by id; only the year
     * comes from the caller and the rest comes from the system clock.
     */
    private void setupPicker(int defaultYear) {
        pickerView = findViewById(R.id.base_lunar_data_time);
        pickerView.setDateOpts(1048575L);
        pickerView.getYearWheelView().setCyclic(false);
        pickerView.getMonthWheelView().setCyclic(false);
        pickerView.getDayWheelView().setCyclic(false);
        pickerView.getHourView().setCyclic(false);
        pickerView.getMinuteView().setCyclic(false);
        // 设置默认日期 为当前系统时间
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DATE);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        pickerView.setDateTime(defaultYear, currentMonth, currentDay, currentHour, currentMinute);
    }

    private boolean getDismissOnConfirm() {
        return dismissOnConfirm;
    }

    public void setListener(OnDateTimeSetListener listener) {
        this.listener = listener;
    }

    public void setDismissOnConfirm(boolean isDismiss) {
        this.dismissOnConfirm = isDismiss;
    }

    /**
     * In a year with a leap month, the picker numbers months past 12, with the leap month directly
     * after the month it repeats; this maps them back. With leapMonth 4, month 4 gives 4, month 5
     * gives leap 4, and month 6 gives 5. With leapMonth 0 the month is unchanged.
     */
    public String getDateText(int year, int month, int day, int leapMonth) {
        boolean isLeap = leapMonth == 0 ? false : month == leapMonth + 1;
        int m = leapMonth == 0 ? month : (month > leapMonth ? month - 1 : month);
        return DateTimeUtils.lunarDateText(getContext(), year, m, day, isLeap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_apply_for_data_time_dalog;
    }

    @Override
    protected void initViews() {
        if (defaultYear == 0) {
            defaultYear = Calendar.getInstance().get(Calendar.YEAR);
        }
        setupPicker(defaultYear);
        findViewById(R.id.lunar_date_solar_radiobtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerView.setDateType(1);
            }
        });
        findViewById(R.id.lunar_date_lunar_radiobtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerView.setDateType(2);
            }
        });
        findViewById(R.id.lunar_date_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first does not lose the pick, because the values are read from
                // pickerView afterwards.
                if (getDismissOnConfirm()) {
                    dismiss();
                }
                int type = pickerView.getDateType();
                String dateText;
                int year = pickerView.getYear();
                int month = pickerView.getMonthOfYear();
                int day = pickerView.getDayOfMonth();
                int hour = pickerView.getHourOfDay();
                int minute = pickerView.getMinute();
                if (type == 1) {
                    dateText = DateTimeUtils.calendarDate(getContext(), year, month, day);
                } else {
                    int leapMonth = LunarCalendarUtil.getLeapMonth(year);
                    boolean isLeap = leapMonth > 0 && month == (leapMonth + 1);
                    dateText = getDateText(year, month, day, leapMonth);
                    // Applies the same mapping as getDateText and then shifts a leap month by 12
                    // for lunarToSolar: with leapMonth 4, picker month 5 becomes 4 and then 16,
                    // while month 6 becomes 5.
                    if (leapMonth != 0 && month > leapMonth) {
                        month--;
                    }
                    if (isLeap) {
                        month += 12;
                    }
                    Calendar calendar = LunarCalendarUtil.lunarToSolar(year, month, day);
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH) + 1;
                    day = calendar.get(Calendar.DATE);
                    // In the lunar branch hour and minute are read from the picker,
                    // not the converted calendar.
                    hour = pickerView.getHourOfDay();
                    minute = pickerView.getMinute();
                }
                // For type 2, year, month and day are the converted solar date, while dateText
                // stays lunar.
                listener.onDateTimeSet(pickerView, type, year, month, day, hour, minute, dateText);
            }
        });
    }

    public void onShow() {

    }

    protected void onContentViewCreated(View view) {

    }
}
