/*
 * Robolectric tests for lunar calendar conversion and the wheel-based date widgets.
 * LunarCalendarUtil is checked directly, in both directions, using its own month numbering, in
 * which 2023's leap second month is 14. LunarDateTimeView is given a solar date with setDate and
 * switched to lunar with setType(1). Its confirm button is then clicked to read what the
 * DateSetListener receives. Wheels are moved by feeding synthetic touch events straight into
 * onTouchEvent, with no layout. DatePickerDialog and MultiPayDialog are checked for the values
 * they hand out.
 */
package oms.mmc.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import oms.mmc.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarUtil;

@RunWith(RobolectricTestRunner.class)
public class LunarDateTimeViewTest {

    /** 2023-03-22 is the first day of the leap second month (闰二月初一), 2024-02-10 the new year. */
    @Test
    public void solarAndLunarDatesConvertBothWays() {
        Lunar lunar = LunarCalendarUtil.solarToLunar(2023, 3, 22);
        // Ordinary months keep their own numbers, as the next assertion shows for the last day,
        // the 30th, of the regular second month.
        assertEquals("2023-14-1", lunar.toString());
        assertEquals("2024-1-1", LunarCalendarUtil.solarToLunar(2024, 2, 10).toString());
        assertEquals("2023-2-30", LunarCalendarUtil.solarToLunar(2023, 3, 21).toString());
        // lunarToSolar takes the same month value 14 and returns a Calendar, whose MONTH field is
        // zero-based, hence MARCH instead of 3.
        Calendar solar = LunarCalendarUtil.lunarToSolar(2023, 14, 1);
        assertEquals(2023, solar.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, solar.get(Calendar.MONTH));
        assertEquals(22, solar.get(Calendar.DAY_OF_MONTH));
        // getLeapMonth gives the leap month's number, or 0 for a year without one, as 2024 shows.
        assertEquals(2, LunarCalendarUtil.getLeapMonth(2023));
        assertEquals(0, LunarCalendarUtil.getLeapMonth(2024));
    }

    /** A solar date switched to lunar shows the leap month; confirming gives the solar date back. */
    @Test
    public void pickerSwitchesToLunarAndConfirmsTheSolarDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LunarDateTimeView view = new LunarDateTimeView(activity);
        // Hour 10 falls in the 巳时 double hour that appears in the confirmed text.
        view.setDate(0, 2023, 3, 22, 10);
        view.setType(1);
        assertEquals(2023, view.getYear());
        // In lunar mode, getMonthOfYear returns the 1-based position on the month wheel, which
        // counts the leap month, not Lunar's value 14.
        assertEquals(3, view.getMonthOfYear()); // third wheel item: 正月, 二月, 闰二月
        assertEquals(1, view.getDayOfMonth());

        final int[] got = new int[4];
        final String[] text = new String[1];
        view.setOnDateSetListener(new LunarDateTimeView.DateSetListener() {
            @Override
            public void onDateSet(LunarDateTimeView v, int type, int year, int month, int day, int hour, String date) {
                got[0] = type;
                got[1] = year;
                got[2] = month;
                got[3] = day;
                text[0] = date;
            }
        });
        // Confirming converts the picked lunar date back, so the listener gets type 1 together
        // with the solar month and day, 3 and 22.
        view.findViewById(R.id.lunar_date_confirm_btn).performClick();
        assertEquals(1, got[0]);
        assertEquals(2023, got[1]);
        assertEquals(3, got[2]);
        assertEquals(22, got[3]);
        assertEquals("农历 2023年闰二月初一巳时", text[0]);
    }

    /** 闰二月 of 2023, then the year dragged on to 2024 (no leap month): 二月 stays picked, with 2024's days. */
    @Test
    public void leapMonthMovedToAYearWithoutItKeepsTheRegularMonth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LunarDateTimeView view = new LunarDateTimeView(activity);
        view.setDate(0, 2023, 3, 22, 10);
        view.setType(1);
        WheelView years = view.getYearWheelView();
        long t = SystemClock.uptimeMillis();
        // Down at y=500, then a move and release 48 px higher: exactly one item height, so the
        // year advances by one.
        years.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
        years.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 500 - 48, 0));
        years.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 500 - 48, 0));
        assertEquals(2024, view.getYear());
        // The month wheel for 2024 has no leap entry, so the leap second month falls back to the
        // regular second month at position 2.
        assertEquals(2, view.getMonthOfYear()); // 正月, 二月
        // The day wheel is rebuilt from 2024's second month, which has 30 days.
        assertEquals(30, view.getDayWheelView().getViewAdapter().getItemsCount());

        final int[] got = new int[3];
        view.setOnDateSetListener(new LunarDateTimeView.DateSetListener() {
            @Override
            public void onDateSet(LunarDateTimeView v, int type, int year, int month, int day, int hour, String date) {
                got[0] = year;
                got[1] = month;
                got[2] = day;
            }
        });
        view.findViewById(R.id.lunar_date_confirm_btn).performClick();
        assertEquals(2024, got[0]); // 二月初一 of 2024 is 10 March
        // The listener's month is the solar month counted from 1, so 3 is March.
        assertEquals(3, got[1]);
        assertEquals(10, got[2]);
    }

    /** Dragging a wheel up by one item height selects the next item (items not laid out: 48 px each) and tells the listeners. */
    @Test
    public void draggingTheWheelChangesTheItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        wheel.setViewAdapter(new oms.mmc.widget.wheel.NumericWheelAdapter(activity, 1, 12));
        wheel.setCurrentItem(4);
        final int[] clip = new int[2];
        // The clip listener receives the wheel indexes before and after the change.
        wheel.addClipListener((w, oldValue, newValue) -> {
            clip[0] = oldValue;
            clip[1] = newValue;
        });
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 500 - 48, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 500 - 48, 0));
        assertEquals(5, wheel.getCurrentItem());
        assertEquals(4, clip[0]);
        assertEquals(5, clip[1]);
    }

    /** The wheel date dialog opens on the date it is given; its confirm button gives the picked date to the listener. */
    @Test
    public void datePickerDialogOpensOnItsDateAndConfirmsThePickedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] got = new int[3];
        DatePickerDialog dialog = new DatePickerDialog(activity, (v, year, month, day) -> {
            got[0] = year;
            got[1] = month;
            got[2] = day;
        }, 2023, 3, 22);
        dialog.show();
        WheelDatePicker picker = dialog.findViewById(R.id.datePicker);
        assertEquals(2023, picker.getYear());
        assertEquals(3, picker.getMonth());
        assertEquals(22, picker.getDayOfMonth());
        // setDate only moves the wheels; the listener runs solely when the positive button is
        // clicked below.
        picker.setDate(2024, 2, 10, null);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Work posted by the click must run before the listener's values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2024, got[0]);
        assertEquals(2, got[1]);
        assertEquals(10, got[2]);
    }

    /** The pay dialog's total before discount adds up the prices of the checked, unpaid items. */
    @Test
    public void multiPayDialogTotalsTheCheckedItemsPrices() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultiPayDialog dialog = new MultiPayDialog(activity);
        MultiPayDialog.PayItem unchecked = new MultiPayDialog.PayItem("c", 5f, false, null);
        unchecked.setChecked(false);
        // Only a and b count toward the total. c is unchecked, and the item built with true is
        // treated as already paid.
        dialog.setItems(java.util.Arrays.asList(new MultiPayDialog.PayItem("a", 30f, 25f, false, null),
                new MultiPayDialog.PayItem("b", 20f, false, null), unchecked,
                new MultiPayDialog.PayItem("paid", 9f, true, null)));
        // 30 + 20 = 50: a counts at its first value, 30, since the total is taken before discount.
        assertEquals(50f, dialog.getTotalPrice(), 0f);
    }
}
