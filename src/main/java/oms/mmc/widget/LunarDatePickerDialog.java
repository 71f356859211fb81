/*
 * A dialog that wraps a LunarDatePicker, shows the chosen date in its title and reports it when
 * the confirm button is pressed. The constructors only store the starting type and date. onCreate
 * inflates the layout, finds the picker and applies the starting date, then any date options or
 * type set before the picker existed. Finished wheel scrolls refresh the title. On confirm, a
 * lunar selection is converted to a solar date before the listener is called.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.Calendar;

import oms.mmc.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarUtil;
import oms.mmc.util.DateTimeUtils;

public class LunarDatePickerDialog extends Dialog implements View.OnClickListener, WheelView.ScrollListener {
    private OnDateConfirmListener listener;
    private LunarDatePicker picker;
    private Context context;
    private int type;
    private int year;
    private int month;
    private int day;
    /**
     * Null means nothing is pending; setDateType stores a value here while picker is null, and
     * onCreate applies it.
     */
    private Integer pendingDateType;
    private Long pendingDateOpts;

    public interface OnDateConfirmListener {
        /**
         * 日期设置
         *
         * @param picker   日期扭动器
         * @param type     当前数据类型
         * @param year     选择的年
         * @param month    选择的月
         * @param day      选择的日
         * @param dateText 选择日期的中文描述
         */
        void onDateConfirm(LunarDatePicker picker, int type, int year, int month, int day, String dateText);
    }

    public LunarDatePickerDialog(Context context, OnDateConfirmListener listener, int type, int year, int month, int day) {
        this(context, android.R.style.Theme_Dialog, listener, type, year, month, day);
    }

    public LunarDatePickerDialog(Context context, int theme, OnDateConfirmListener listener, int type, int year, int month, int day) {
        super(context, theme);
        this.listener = listener;
        this.type = type;
        this.year = year;
        this.month = month;
        this.day = day;
        this.context = context;
    }

    /**
     * Type 0 is formatted as a solar date, any other type as a lunar date using that year's leap
     * month.
     */
    private void updateTitle(int type, int year, int month, int day) {
        if (type == 0) {
            String date = DateTimeUtils.calendarDate(getContext(), year, month, day);
            setTitle(date);
        } else {
            int leapMoon = LunarCalendarUtil.getLeapMonth(year);
            String date = formatDate(year, month, day, leapMoon);
            setTitle(date);
        }
    }

    private void refreshTitle() {
        int type = picker.getType();
        int year = picker.getYear();
        int month = picker.getMonthOfYear();
        int day = picker.getDayOfMonth();
        updateTitle(type, year, month, day);
    }

    /**
     * 设置日期
     *
     * @param type              日期格式
     * @param year              选择的年
     * @param monthOfYear       选择的月
     * @param dayOfMonthOfMonth 选择的日
     **/
    public void setDate(int type, int year, int monthOfYear, int dayOfMonthOfMonth) {
        // For a non-zero type the arguments are read as a solar date and converted to lunar before
        // reaching the picker. The picker is dereferenced, so this only works after onCreate.
        if (type == 0) {
            picker.setDate(type, year, monthOfYear, dayOfMonthOfMonth);
        } else {
            Lunar lunar = LunarCalendarUtil.toLunar(year, monthOfYear, dayOfMonthOfMonth);
            picker.setDate(type, lunar.getLunarYear(), lunar.getLunarMonth(), lunar.getLunarDay());
        }
        refreshTitle();
    }

    /**
     * 设置日期选择类型
     *
     * @param type 日期格式
     * @see LunarDatePicker#setDateType(int)
     */
    public void setDateType(int type) {
        // Before onCreate there is no picker yet, so the value is buffered instead of applied.
        if (picker == null) {
            pendingDateType = type;
            return;
        }
        picker.setDateType(type);
    }

    /**
     * 设置允许选择的时间范围
     *
     * @see LunarDatePicker#setDateOpts(long)
     */
    public void setDateOpts(long opts) {
        if (picker == null) {
            pendingDateOpts = opts;
            return;
        }
        picker.setDateOpts(opts);
    }

    public String formatDate(int year, int month, int dayOfMonth, int moon) {
        boolean isLeapMoon = false;
        // 闰月
        if (moon != 0 && month == moon + 1) {
            isLeapMoon = true;
        }

        // 闰月切换到月后
        if (moon != 0 && month > moon) {
            month = month - 1;
        }
        return DateTimeUtils.lunarDateText(getContext(), year, month, dayOfMonth, isLeapMoon);
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        refreshTitle();
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lunar_date_confirm_btn) {
            // The dialog is dismissed before the listener is called.
            dismiss();
            int type = picker.getType();
            int year = picker.getYear();
            int month = picker.getMonthOfYear();
            int day = picker.getDayOfMonth();
            String text;
            if (type == 0) {
                text = DateTimeUtils.calendarDate(getContext(), year, month, day);
            } else {
                int leepMoon = LunarCalendarUtil.getLeapMonth(year);
                boolean isLeapMonth = false;
                if (leepMoon > 0) {
                    if (month == leepMoon + 1) {
                        isLeapMonth = true;
                    }
                }
                text = formatDate(year, month, day, leepMoon);
                if (leepMoon != 0 && month > leepMoon) {
                    month = month - 1;
                }
                // A leap month is passed as month + 12. With leap month 4 picked at index 5, month
                // drops to 4 and is passed as 16. Calendar.MONTH is zero-based, hence the + 1
                // below.
                Calendar calendar = LunarCalendarUtil.lunarToCalendar(year, isLeapMonth ? month + 12 : month, day);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
            // For a lunar type the numbers are the solar equivalent, while text still describes
            // the lunar date and type stays non-zero.
            listener.onDateConfirm(picker, type, year, month, day, text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oms_mmc_lunar_date_picker_dialog);
        if (context instanceof Activity) {
            // Get the Display object
            Display display = ((Activity) context)
                    .getWindowManager().getDefaultDisplay();

            // Dialog width is the screen width minus about 20dp
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            float density = context.getResources().getDisplayMetrics().density;
            // Subtracts 20dp rounded to pixels. With density 2 and a 1080-pixel display: 1080 −
            // 40.5 = 1039.5, truncated to 1039.
            lp.width = (int) (display.getWidth() - (20.0f * density + 0.5f));
            getWindow().setAttributes(lp);
        }
        picker = (LunarDatePicker) findViewById(R.id.lundar_date_picker);
        // The starting date is applied first; buffered options and type are replayed afterwards
        // onto the already-dated picker.
        setDate(this.type, this.year, this.month, this.day);
        if (pendingDateOpts != null) {
            picker.setDateOpts(pendingDateOpts);
        }
        if (pendingDateType != null) {
            picker.setDateType(pendingDateType);
        }

        // Registers the dialog for scroll events, so onScrollingFinished keeps the title in step
        // with the wheels.
        picker.setOnDateChangeListener(this);
    }

    @Override
    public void show() {
        super.show();
    }
}
