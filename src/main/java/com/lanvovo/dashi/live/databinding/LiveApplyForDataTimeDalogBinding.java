/*
 * Binds the live_apply_for_data_time_dalog layout: a date picker view, a radio group, two radio
 * buttons, a header container, a confirm text and a title, all under a LinearLayout root. inflate
 * builds the tree and calls bind, which looks children up by id in a fixed order and fails on the
 * first one that is absent.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.datapicker.DatePickerView;

public final class LiveApplyForDataTimeDalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePickerView baseLunarDataTime;

  @NonNull
  public final RadioGroup dateType;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView lunarDateConfirmBtn;

  @NonNull
  public final RadioButton lunarDateLunarRadiobtn;

  @NonNull
  public final RadioButton lunarDateSolarRadiobtn;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by a lookup, so
   * the layout's root is also exposed as a public field alongside getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private LiveApplyForDataTimeDalogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePickerView baseLunarDataTime, @NonNull RadioGroup dateType,
      @NonNull ConstraintLayout headerContainer, @NonNull TextView lunarDateConfirmBtn,
      @NonNull RadioButton lunarDateLunarRadiobtn, @NonNull RadioButton lunarDateSolarRadiobtn,
      @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.baseLunarDataTime = baseLunarDataTime;
    this.dateType = dateType;
    this.headerContainer = headerContainer;
    this.lunarDateConfirmBtn = lunarDateConfirmBtn;
    this.lunarDateLunarRadiobtn = lunarDateLunarRadiobtn;
    this.lunarDateSolarRadiobtn = lunarDateSolarRadiobtn;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveApplyForDataTimeDalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveApplyForDataTimeDalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, and passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.live_apply_for_data_time_dalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveApplyForDataTimeDalogBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order below, and each sets id first. On a null result the break
    // leaves id on the missing view, and later views are not checked even if they are present.
    missingId: {
      id = R.id.base_lunar_data_time;
      DatePickerView baseLunarDataTime = rootView.findViewById(id);
      if (baseLunarDataTime == null) {
        break missingId;
      }

      id = R.id.date_type;
      RadioGroup dateType = rootView.findViewById(id);
      if (dateType == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.lunar_date_confirm_btn;
      TextView lunarDateConfirmBtn = rootView.findViewById(id);
      if (lunarDateConfirmBtn == null) {
        break missingId;
      }

      id = R.id.lunar_date_lunar_radiobtn;
      RadioButton lunarDateLunarRadiobtn = rootView.findViewById(id);
      if (lunarDateLunarRadiobtn == null) {
        break missingId;
      }

      id = R.id.lunar_date_solar_radiobtn;
      RadioButton lunarDateSolarRadiobtn = rootView.findViewById(id);
      if (lunarDateSolarRadiobtn == null) {
        break missingId;
      }

      // root needs no lookup and cannot be missing. This cast, like the one in the constructor
      // call, throws ClassCastException if the layout's root is not a LinearLayout, and it runs
      // before the title lookup.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LiveApplyForDataTimeDalogBinding((LinearLayout) rootView, baseLunarDataTime,
          dateType, headerContainer, lunarDateConfirmBtn, lunarDateLunarRadiobtn,
          lunarDateSolarRadiobtn, root, title);
    }
    // getResourceName turns the first missing id into its package:type/name form, so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
