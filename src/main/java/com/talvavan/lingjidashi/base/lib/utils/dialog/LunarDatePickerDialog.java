/*
 * Shows a bottom-sheet lunar date and time picker that starts at a given year, or the current
 * year, together with today's month, day and hour. The base constructor inflates the layout and
 * calls initData, which finds the picker and seeds it. The two-argument constructor seeds it again
 * once year is known. setListener wraps a caller's listener so that each pick first dismisses the
 * dialog, unless setLocked(true) was called, and then forwards every value unchanged.
 */
package com.talvavan.lingjidashi.base.lib.utils.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.dialog.base.BottomSheetDialog;

import java.util.Calendar;

import oms.mmc.widget.LunarDateTimeView;

public class LunarDatePickerDialog extends BottomSheetDialog {

    /**
     * Assigned during the base constructor through initData, and since the field has no
     * initializer that assignment survives; applyListener and getPicker rely on it being set.
     */
    private LunarDateTimeView picker;
    /**
     * Only a DateSetListener or an HourDateSetListener gets wired; any other DateSetSource is
     * stored but never attached to the picker.
     */
    private LunarDateTimeView.DateSetSource listener;

    /**
     * Read at the moment a date is picked, not when the listener is wired, so setLocked works
     * whether it is called before or after setListener.
     */
    private boolean locked = false;
    /**
     * 0 means unset, and initData replaces it with the current year.
     */
    private int year;

    public LunarDatePickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupWindow() {

    }

    @Override
    protected void onViewCreated(View contentView) {
    }

    /**
     * Example: built with 1990 on March 5th at 14:20, the picker starts at year 1990, month 3, day
     * 5, hour 14.
     */
    private void initPicker(Context context, int year) {
        // The cast requires the layout from getLayoutId to hold a LunarDateTimeView with this id.
        picker = (LunarDateTimeView) findViewById(R.id.base_lunar_data_time);
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The start year passed is the year given to the dialog; month is
        // the calendar month plus one, so January shows as 1.
        picker.setDate(0, year, month, day, hour);
        // During construction listener is still null, so this wires nothing; setListener does the
        // wiring later.
        applyListener();
    }

    /**
     * 设置是否自动关闭
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setListener(LunarDateTimeView.DateSetSource listener) {
        this.listener = listener;
        // Needs picker, which exists once construction has finished.
        applyListener();
    }

    public void applyListener() {
        if (listener != null) {
            if (listener instanceof LunarDateTimeView.DateSetListener) {
                final LunarDateTimeView.DateSetListener dateSetListener = (LunarDateTimeView.DateSetListener) listener;
                picker.setOnDateSetListener(new LunarDateTimeView.DateSetListener() {
                    @Override
                    public void onDateSet(LunarDateTimeView picker, int type, int year, int monthOfYear, int dayOfMonth, int hour, String date) {
                        // Dismissing only starts the slide-out, so the caller is notified in this
                        // same call while the dialog is still on screen.
                        if (!locked) {
                            dismiss();
                        }
                        dateSetListener.onDateSet(picker, type, year, monthOfYear, dayOfMonth, hour, date);
                    }
                });
            } else if (listener instanceof LunarDateTimeView.HourDateSetListener) {
                // Same wrapping for the hour variant, which also passes the accurate flag through.
                final LunarDateTimeView.HourDateSetListener accurateDateSetListener = (LunarDateTimeView.HourDateSetListener) listener;
                picker.setOnDateSetListener(new LunarDateTimeView.HourDateSetListener() {
                    @Override
                    public void onHourDateSet(LunarDateTimeView picker, int type, int year, int monthOfYear, int dayOfMonth, int hour, String date, boolean accurate) {
                        if (!locked) {
                            dismiss();
                        }
                        accurateDateSetListener.onHourDateSet(picker, type, year, monthOfYear, dayOfMonth, hour, date, accurate);
                    }
                });
            }
        }
    }

    /**
     * 农历
     */
    public LunarDateTimeView getPicker() {
        return picker;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_lunar_data_time_dalog;
    }

    @Override
    protected void initData() {
        // The base constructor calls initData before the two-argument constructor assigns year, so
        // year is still 0 on that first call; the two-argument constructor calls it again.
        if (year == 0) {
            // A year of 0 given to the two-argument constructor also falls back to the current
            // year.
            year = Calendar.getInstance().get(Calendar.YEAR);
        }
        initPicker(getContext(), year);
    }

    public LunarDatePickerDialog(Context context, int year) {
        this(context);
        this.year = year;
        // The picker was set up in the base constructor, before year was assigned.
        initData();
    }
}
