/*
 * Shows a bottom-sheet lunar date picker and passes each chosen date to one listener supplied by
 * the caller. initData settles the year, with 0 meaning the current year. initView then finds the
 * picker, sets its start date and calls bindListener. setListener stores a listener and rebinds
 * it. The wrapper that bindListener installs dismisses the dialog before calling back, unless
 * keepOpen is set.
 */
package com.talvavan.lingjidashi.base.lib.utils.lunar;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.dialog.sheet.SlideBottomSheetDialog;

import java.util.Calendar;

import oms.mmc.widget.LunarDateTimeView;

public class LunarDateDialog extends SlideBottomSheetDialog {
    private int year;
    private LunarDateTimeView.DateSetSource listener;
    private LunarDateTimeView dateView;
    /**
     * The wrapper reads this field each time a date is set, not when it is bound, so a change
     * applies from the next selection on.
     */
    private boolean keepOpen = false;

    public LunarDateDialog(Context context, int year) {
        this(context);
        this.year = year;
        // The picker was set up in the base constructor, before year was assigned.
        initData();
    }

    public LunarDateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View itemView) {
    }

    private void initView(Context context, int year) {
        dateView = findViewById(R.id.base_lunar_data_time);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January reads as 0 and is passed to the picker as 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The picker opens on the given year, with today's month, day
        // and hour.
        dateView.setDate(0, year, month, day, hour);
        bindListener();
    }

    /**
     * 是否 不关闭  在 dateSet 事件之前设置才可以
     */
    public void setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
    }

    public void setListener(LunarDateTimeView.DateSetSource listener) {
        this.listener = listener;
        bindListener();
    }

    /**
     * Dereferences dateView, so initView must have run first. A null listener leaves the current
     * wrapper in place. A DateSetSource that is neither of the two listener types gets no wrapper.
     */
    public void bindListener() {
        if (listener != null) {
            if (listener instanceof LunarDateTimeView.DateSetListener) {
                final LunarDateTimeView.DateSetListener dateSetListener = (LunarDateTimeView.DateSetListener) listener;
                dateView.setOnDateSetListener(new LunarDateTimeView.DateSetListener() {
                    @Override
                    public void onDateSet(LunarDateTimeView dateView, int type, int year, int month, int day, int hour, String chinese) {
                        // Dismissal comes before the caller's callback, so the callback runs while
                        // the dialog is already closing.
                        if (!keepOpen) {
                            dismiss();
                        }
                        dateSetListener.onDateSet(dateView, type, year, month, day, hour, chinese);
                    }
                });
            } else if (listener instanceof LunarDateTimeView.HourDateSetListener) {
                final LunarDateTimeView.HourDateSetListener hourDateSetListener = (LunarDateTimeView.HourDateSetListener) listener;
                dateView.setOnDateSetListener(new LunarDateTimeView.HourDateSetListener() {
                    @Override
                    public void onHourDateSet(LunarDateTimeView dateView, int type, int year, int month, int day, int hour, String chinese, boolean zao) {
                        if (!keepOpen) {
                            dismiss();
                        }
                        hourDateSetListener.onHourDateSet(dateView, type, year, month, day, hour, chinese, zao);
                    }
                });
            }
        }
    }

    /**
     * Returns null until initView has run.
     */
    public LunarDateTimeView getDateView() {
        return dateView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_lunar_data_time_dalog;
    }

    @Override
    protected void initData() {
        // The one-argument constructor leaves year at 0, and here it becomes the current calendar
        // year.
        if (year == 0) {
            year = Calendar.getInstance().get(Calendar.YEAR);
        }
        initView(getContext(), year);
    }


    @Override
    public void onDismiss() {

    }

    /**
     * Same as setListener, but limited to the DateSetListener type.
     */
    public void setOnDateSetListener(LunarDateTimeView.DateSetListener listener) {
        setListener(listener);
    }
}
