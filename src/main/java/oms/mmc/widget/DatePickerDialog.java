/*
 * A confirm-only dialog wraps a WheelDatePicker and keeps its title set to the full,
 * locale-formatted form of the date shown on the wheels. The date starts from the constructor
 * arguments, with month counted 1-12. Each wheel change comes back through onClip and rewrites the
 * title. Confirming sends the picker's current values to the listener. The picker's date goes
 * through the state Bundle, so it survives a rebuild.
 */
package oms.mmc.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.text.DateFormat;
import java.util.Calendar;

import oms.mmc.R;

public class DatePickerDialog extends AlertDialog
        implements DialogInterface.OnClickListener, WheelView.ClipListener {

    /**
     * The callback used to indicate the user is done filling in
     * the date.
     */
    public interface OnDateSetListener {

        /**
         * @param view the picker associated with the dialog
         * @param year the selected year
         * @param month the selected month (1-12)
         * @param dayOfMonth the selected day of the month
         */
        void onDateSet(WheelDatePicker view, int year, int month, int dayOfMonth);
    }

    /**
     * Called only from onClick; may be null, in which case confirming just closes the dialog.
     */
    private final OnDateSetListener listener;
    private final WheelDatePicker datePicker;

    /**
     * Reused for every title update; only year, month and day are overwritten, so the time-of-day
     * fields keep the values from when the dialog was built.
     */
    private final Calendar calendar;
    private final DateFormat dateFormat;

    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
    private static final String KEY_DAY = "day";

    private int year;
    private int month;
    private int day;

    public DatePickerDialog(Context context, OnDateSetListener listener,
                            int year, int month, int day) {
        this(context, android.R.style.Theme_Dialog, listener, year, month, day);
    }

    /**
     * The formatter and calendar must be assigned before updateTitle runs, since it uses both.
     */
    public DatePickerDialog(Context context, int theme, OnDateSetListener listener,
                            int year, int month, int day) {
        super(context, theme);

        this.listener = listener;
        this.year = year;
        this.month = month;
        this.day = day;
        dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
        calendar = Calendar.getInstance();
        updateTitle(year, month, day);
        LayoutInflater inflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The picker is looked up in this inflated layout, so the layout must contain a
        // WheelDatePicker with id datePicker.
        View view = inflater.inflate(R.layout.oms_mmc_date_wheel_picker_dialog, null);
        setView(view);
        // Only the positive button is added, and this dialog is its listener, so onClick is
        // reached only from confirm.
        setButton(BUTTON_POSITIVE, context.getText(R.string.oms_mmc_confirm), this);

        datePicker =  view.findViewById(R.id.datePicker);
        // Hands this dialog to the picker together with the starting date.
        datePicker.setDate(year, month, day, this);
    }

    /**
     * Month arrives as 1-12 but Calendar.MONTH is 0-based, so 3 (March) is stored as 2.
     */
    private void updateTitle(int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        setTitle(dateFormat.format(calendar.getTime()));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                    datePicker.getDayOfMonth());
        }
    }

    @Override
    public void onClip(WheelView wheel, int old, int newValue) {
        // The old and new wheel values are ignored; all three fields are read again from the
        // picker, so a change on any wheel gives a full, current title.
        onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth());
    }

    public void onDateSet(WheelDatePicker view, int year, int month, int day) {
        updateTitle(year, month, day);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Reads the three values written by onSaveInstanceState; a missing key reads as 0.
        int year = savedInstanceState.getInt(KEY_YEAR);
        int month = savedInstanceState.getInt(KEY_MONTH);
        int day = savedInstanceState.getInt(KEY_DAY);
        datePicker.setDate(year, month, day, this);
        updateTitle(year, month, day);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // Saves what the picker shows now, not the constructor arguments, so the user's choice is
        // what survives.
        state.putInt(KEY_YEAR, datePicker.getYear());
        state.putInt(KEY_MONTH, datePicker.getMonth());
        state.putInt(KEY_DAY, datePicker.getDayOfMonth());
        return state;
    }

    @Override public void show() {
        super.show();
    }
}
