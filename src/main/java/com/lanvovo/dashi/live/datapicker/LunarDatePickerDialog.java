/*
 * Shows a dialog with a date-and-time picker that switches between Gregorian and lunar entry, and
 * on confirm reports the picked moment to a DateSelectListener. initViews first seeds the picker
 * through setupDatePicker, then wires the two type buttons to setDateType, and finally reads the
 * picker back when confirm is tapped. For a lunar pick, the picker's month index gives a leap
 * month its own slot. That index is turned into display text through formatLunarDate and into a
 * Gregorian date through LunarCalendar before the callback runs. setDateSelectListener must be
 * called before confirm is tapped, because the listener is used without a check.
 */
package com.lanvovo.dashi.live.datapicker;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.utils.dialog.base.BaseDialog;

import java.util.Calendar;

import oms.mmc.numerology.LunarCalendar;
import oms.mmc.util.DateTextUtil;

public class LunarDatePickerDialog extends BaseDialog {

    private DateSelectListener dateSelectListener;
    private boolean autoDismiss = true;
    private DatePickerView datePickerView;
    /**
     * Year the picker opens on. It stays 0 when the one-argument constructor is used, and
     * initViews then replaces it with the current year.
     */
    private int initialYear;

    public LunarDatePickerDialog(@NonNull Context context) {
        super(context);
    }

    public LunarDatePickerDialog(Context context, int initialYear) {
        this(context);
        this.initialYear = initialYear;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_apply_for_data_time_dalog;
    }

    @Override
    protected void onViewBound(View view) {

    }

    @Override
    protected void initViews() {
        if (initialYear == 0){
            Calendar calendar = Calendar.getInstance();
            initialYear = calendar.get(Calendar.YEAR);
        }
        setupDatePicker(initialYear);
        // 1 = 公历
        findViewById(R.id.lunar_date_solar_radiobtn).setOnClickListener(v -> {
            datePickerView.setDateType(1);
        });
        // 2 = 农历
        findViewById(R.id.lunar_date_lunar_radiobtn).setOnClickListener(v -> {
            datePickerView.setDateType(2);
        });
        findViewById(R.id.lunar_date_confirm_btn).setOnClickListener(v -> {
            // With autoDismiss on, the dialog closes as soon as confirm is tapped, before the
            // result is computed and delivered.
            if (isAutoDismiss()) {
                dismiss();
            }

            int dateType = datePickerView.getDateType();
            int year = datePickerView.getYear();
            int month = datePickerView.getMonthOfYear();
            int day = datePickerView.getDayOfMonth();
            int hour = datePickerView.getHourOfDay();
            int minute = datePickerView.getMinute();
            String lunar;

            if (dateType == 1) {
                lunar = DateTextUtil.getSolarDateText(getContext(), year, month, day);
            } else {
                // The picker counts a leap month as an extra slot right after its regular month.
                // With leap month 4, index 5 is the leap fourth month and index 6 is the fifth
                // month.
                int leap_month = LunarCalendar.getLeapMonth(year);

                boolean isLeap = false;
                if (leap_month > 0 && month == leap_month + 1) {
                    isLeap = true;
                }
                lunar = formatLunarDate(year, month, day, leap_month);

                // Indices past the leap slot move down by one, and a leap month is then coded as
                // month + 12 for lunarToSolar. In the example, index 5 becomes 4 and then 16,
                // while index 6 becomes 5.
                if (leap_month != 0 && month > leap_month) {
                    month = month - 1;
                }
                // 闰月按月份 + 12 传入
                month = isLeap ? month + 12 : month;
                Calendar calendar = LunarCalendar.lunarToSolar(year, month, day);
                // From here on, year, month and day hold the Gregorian equivalent, so the callback
                // gets a solar date for both types and only the lunar text stays lunar.
                // Calendar.MONTH is zero-based, hence the + 1.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // The picked time is carried onto the converted date and read back as 24-hour
                // HOUR_OF_DAY, as used when the picker is set up.
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
            }

            dateSelectListener.onDateSelected(datePickerView, dateType, year, month, day, hour, minute, lunar);
        });
    }


    public void setDateSelectListener(DateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    private boolean isAutoDismiss() {
        return autoDismiss;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /**
     * Builds the lunar text from a picker index with the same leap-slot rule as the confirm
     * handler, passing isLeap so the leap month is labelled as one. A leap_month of 0 means the
     * year has no leap month, and the index is used as is.
     */
    public String formatLunarDate(int indexY, int indexM, int indexD, int leap_month) {
        boolean isLeap = false;
        if (leap_month != 0 && indexM == leap_month + 1) {
            isLeap = true;
        }
        if (leap_month != 0 && indexM > leap_month) {
            indexM = indexM - 1;
        }
        return DateTextUtil.getLunarDateText(getContext(), indexY, indexM, indexD, isLeap);
    }

    private void setupDatePicker(int initialYear){
        datePickerView = findViewById(R.id.base_lunar_data_time);
        datePickerView.setDateOpts(1048575L);

        datePickerView.getYearWheelView().setCyclic(false);
        datePickerView.getMonthWheelView().setCyclic(false);
        datePickerView.getDayWheelView().setCyclic(false);
        datePickerView.getHourView().setCyclic(false);
        datePickerView.getMinuteView().setCyclic(false);
        // Only the year comes from the argument. Month, day, hour and minute start at the current
        // moment, with the hour on the 24-hour clock.
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        datePickerView.setDate(initialYear,month, day,hour, minute);
    }

    @Override
    public void onCancel() {

    }

}
