/*
 * Binds the live_apply_for_time_picker_view layout, a LinearLayout holding six WheelView wheels
 * exposed as day, hour, minute, month, type and year. inflate creates the tree and calls bind,
 * which finds each wheel by its alc_timepick id and throws naming the first id it cannot find.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

import oms.mmc.widget.WheelView;

public final class LiveApplyForTimePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView type;

  @NonNull
  public final WheelView year;

  /**
   * Parameters keep the alc_timepick names while fields drop the prefix, so alc_timepick_day lands
   * in day, alc_timepick_year lands in year, and so on. The argument order in bind must match this
   * parameter order.
   */
  private LiveApplyForTimePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView alcTimepickDay, @NonNull WheelView alcTimepickHour,
      @NonNull WheelView alcTimepickMinute, @NonNull WheelView alcTimepickMonth,
      @NonNull WheelView alcTimepickType, @NonNull WheelView alcTimepickYear) {
    this.rootView = rootView;
    this.day = alcTimepickDay;
    this.hour = alcTimepickHour;
    this.minute = alcTimepickMinute;
    this.month = alcTimepickMonth;
    this.type = alcTimepickType;
    this.year = alcTimepickYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveApplyForTimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveApplyForTimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters here. With a null parent and attachToParent true, the
    // addView call fails.
    View root = inflater.inflate(R.layout.live_apply_for_time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveApplyForTimePickerViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go day, hour, minute, month, type, year, which is not calendar order. If both year
    // and day are missing, the exception names alc_timepick_day, the first one reached.
    missingId: {
      id = R.id.alc_timepick_day;
      WheelView alcTimepickDay = rootView.findViewById(id);
      if (alcTimepickDay == null) {
        break missingId;
      }

      id = R.id.alc_timepick_hour;
      WheelView alcTimepickHour = rootView.findViewById(id);
      if (alcTimepickHour == null) {
        break missingId;
      }

      id = R.id.alc_timepick_minute;
      WheelView alcTimepickMinute = rootView.findViewById(id);
      if (alcTimepickMinute == null) {
        break missingId;
      }

      id = R.id.alc_timepick_month;
      WheelView alcTimepickMonth = rootView.findViewById(id);
      if (alcTimepickMonth == null) {
        break missingId;
      }

      id = R.id.alc_timepick_type;
      WheelView alcTimepickType = rootView.findViewById(id);
      if (alcTimepickType == null) {
        break missingId;
      }

      id = R.id.alc_timepick_year;
      WheelView alcTimepickYear = rootView.findViewById(id);
      if (alcTimepickYear == null) {
        break missingId;
      }

      // All six wheels are non-null at this point. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new LiveApplyForTimePickerViewBinding((LinearLayout) rootView, alcTimepickDay,
          alcTimepickHour, alcTimepickMinute, alcTimepickMonth, alcTimepickType, alcTimepickYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
