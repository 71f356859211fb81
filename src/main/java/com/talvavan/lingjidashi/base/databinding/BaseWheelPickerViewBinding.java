/*
 * Binds the base_wheel_picker_view resource to typed fields: a LinearLayout root holding a confirm
 * button, an inner layout and three WheelView columns. inflate creates the tree and passes it to
 * bind. bind looks up each child in a fixed order and stops at the first absent one. The binding
 * is built only when all five are found, so a returned binding never has a null field.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

import oms.mmc.widget.WheelView;

public final class BaseWheelPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WheelView cityWheel;

  @NonNull
  public final WheelView countyWheel;

  @NonNull
  public final WheelView provinceWheel;

  private BaseWheelPickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull LinearLayout rootLayout,
      @NonNull WheelView cityWheel, @NonNull WheelView countyWheel,
      @NonNull WheelView provinceWheel) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.cityWheel = cityWheel;
    this.countyWheel = countyWheel;
    this.provinceWheel = provinceWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWheelPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWheelPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only supplies layout params. The
    // addView below is the one attach step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_wheel_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWheelPickerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the exception reports. For example, if both wv_city and
      // wv_county are absent, the check at wv_city breaks first and the message names wv_city.
      id = R.id.bt_confirm;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on. If the root itself carries the root
      // id, this field is the same object as rootView.
      id = R.id.root;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.wv_city;
      WheelView cityWheel = rootView.findViewById(id);
      if (cityWheel == null) {
        break missingId;
      }

      id = R.id.wv_county;
      WheelView countyWheel = rootView.findViewById(id);
      if (countyWheel == null) {
        break missingId;
      }

      id = R.id.wv_province;
      WheelView provinceWheel = rootView.findViewById(id);
      if (provinceWheel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BaseWheelPickerViewBinding((LinearLayout) rootView, confirmButton, rootLayout,
          cityWheel, countyWheel, provinceWheel);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
