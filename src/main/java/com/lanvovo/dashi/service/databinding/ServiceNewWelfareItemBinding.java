/*
 * Binds a list item layout holding a day group, consult, coupon and voc texts, and a row of day,
 * hour, minute and second text views with a day-unit view and hour and minute separator views.
 * inflate produces the root and bind resolves eleven children in declaration order, stopping at
 * the first missing id with a NullPointerException that names it. The root also serves as
 * clContainer, so those two fields refer to one view.
 */
package com.lanvovo.dashi.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.service.R;
import com.noober.background.view.BLTextView;

public final class ServiceNewWelfareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same instance as root; bind takes it from rootView without any lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * As a ConstraintLayout Group, setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupDay;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final BLTextView tvDay;

  @NonNull
  public final BLTextView tvDayUnit;

  @NonNull
  public final BLTextView tvHour;

  @NonNull
  public final BLTextView tvHourSplit;

  @NonNull
  public final BLTextView tvMinute;

  @NonNull
  public final BLTextView tvMinuteSplit;

  @NonNull
  public final BLTextView tvSecond;

  @NonNull
  public final TextView tvVoc;

  /**
   * Private; reached only from bind after all eleven lookups succeed, so no field is null.
   */
  private ServiceNewWelfareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Group groupDay, @NonNull TextView tvConsult,
      @NonNull TextView tvCoupon, @NonNull BLTextView tvDay, @NonNull BLTextView tvDayUnit,
      @NonNull BLTextView tvHour, @NonNull BLTextView tvHourSplit, @NonNull BLTextView tvMinute,
      @NonNull BLTextView tvMinuteSplit, @NonNull BLTextView tvSecond, @NonNull TextView tvVoc) {
    this.root = rootView;
    this.clContainer = clContainer;
    this.groupDay = groupDay;
    this.tvConsult = tvConsult;
    this.tvCoupon = tvCoupon;
    this.tvDay = tvDay;
    this.tvDayUnit = tvDayUnit;
    this.tvHour = tvHour;
    this.tvHourSplit = tvHourSplit;
    this.tvMinute = tvMinute;
    this.tvMinuteSplit = tvMinuteSplit;
    this.tvSecond = tvSecond;
    this.tvVoc = tvVoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServiceNewWelfareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceNewWelfareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so the inflated root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.service_new_welfare_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceNewWelfareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing-id check.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Each step records its id before looking it up; if tv_hour were absent, id would hold
      // R.id.tv_hour at the break and the message would name it, even though group_day through
      // tv_day_unit had been found.
      id = R.id.group_day;
      Group groupDay = rootView.findViewById(id);
      if (groupDay == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      TextView tvConsult = rootView.findViewById(id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_day;
      BLTextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      BLTextView tvDayUnit = rootView.findViewById(id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      BLTextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_split;
      BLTextView tvHourSplit = rootView.findViewById(id);
      if (tvHourSplit == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      BLTextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_split;
      BLTextView tvMinuteSplit = rootView.findViewById(id);
      if (tvMinuteSplit == null) {
        break missingId;
      }

      id = R.id.tv_second;
      BLTextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_voc;
      TextView tvVoc = rootView.findViewById(id);
      if (tvVoc == null) {
        break missingId;
      }

      // rootView is passed twice: once as root and once, already cast, as clContainer.
      return new ServiceNewWelfareItemBinding((ConstraintLayout) rootView, clContainer, groupDay,
          tvConsult, tvCoupon, tvDay, tvDayUnit, tvHour, tvHourSplit, tvMinute, tvMinuteSplit,
          tvSecond, tvVoc);
    }
    // Reached only through a break; resolves the stored id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
