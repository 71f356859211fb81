/*
 * Shows a bottom-sheet date-and-time picker that always closes on confirm and then reports the
 * chosen moment to an OnDateTimeSetListener. initViews picks a default year, fills the wheels with
 * that year and the current month, day, hour and minute, hides the title and shows the date-type
 * row. It also wires buttons that switch between solar (type 1) and lunar (type 2) entry. On
 * confirm, the date text loses its calendar prefix and gains the hour. A lunar pick is converted
 * to a solar year, month and day before the listener is called.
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

public class LiveDataTimePickerDialog extends SlideBottomSheetDialog {

    private OnDateTimeSetListener listener;
    private DatePickerView pickerView;
    /**
     * A value of 0 means the current year; initViews replaces it before the picker is built.
     */
    private int defaultYear;

    public LiveDataTimePickerDialog(@NonNull Context context) {
        super(context);
    }

    public LiveDataTimePickerDialog(Context context, int year) {
        this(context);
        this.defaultYear = year;
    }

    /**
     * Needs the inflated layout, since the picker, title and date_type views are all looked up by
     * id.
     */
    private void setupPicker(int defaultYear) {
        pickerView = findViewById(R.id.base_lunar_data_time);
        pickerView.setDateOpts(1048560L);
        findViewById(R.id.title).setVisibility(View.GONE);
        findViewById(R.id.date_type).setVisibility(View.VISIBLE);
        // 设置默认日期 为当前系统时间
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DATE);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        pickerView.setDateTime(defaultYear, currentMonth, currentDay, currentHour, currentMinute);
    }

    public void setListener(OnDateTimeSetListener listener) {
        this.listener = listener;
    }

    /**
     * Undoes the picker's leap-month numbering. With leapMonth 4, month 5 is leap 4 and month 6 is
     * 5; with leapMonth 0 the month is unchanged.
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
                // The wheels keep their values after dismiss, so reading them afterwards still
                // gives the user's pick.
                dismiss();

                int type = pickerView.getDateType();
                String dateText;
                int year = pickerView.getYear();
                int month = pickerView.getMonthOfYear();
                int day = pickerView.getDayOfMonth();
                int hour = pickerView.getHourOfDay();
                int minute = pickerView.getMinute();
                if (type == 1) {
                    dateText = DateTimeUtils.calendarDate(getContext(), year, month, day);
//                  去除公历拼接的"公历"
                    dateText = dateText.replace("公历", "").trim();
                    // Only the hour is appended, followed by 时, so hour 9 adds "9时"; minutes
                    // appear in the text for neither calendar but still reach the listener as a
                    // number.
                    dateText = dateText.concat(hour + "时");
                } else {
                    int leapMonth = LunarCalendarUtil.getLeapMonth(year);
                    boolean isLeap = leapMonth > 0 && month == (leapMonth + 1);
                    dateText = getDateText(year, month, day, leapMonth);
//                去除"农历"
                    dateText = dateText.replace("农历", "").trim();
                    dateText = dateText.concat(hour + "时");
                    // With leapMonth 4, picker month 5 becomes 4 and then 16, the leap-month form
                    // passed to lunarToSolar; picker month 6 becomes 5 and is not shifted.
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
                    hour = pickerView.getHourOfDay();
                    minute = pickerView.getMinute();
                }
                // 提供额外的日历–公历时间
                listener.onDateTimeSet(pickerView, type, year, month, day, hour, minute, dateText);
            }
        });
    }

    public void onShow() {

    }

    protected void onContentViewCreated(View view) {
    }
}
