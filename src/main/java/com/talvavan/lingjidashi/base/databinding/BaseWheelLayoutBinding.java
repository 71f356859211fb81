/*
 * Binds the base_wheel_layout resource to typed fields. Both inflate overloads build the view tree
 * and hand it to bind. bind looks up the one DataPickerView and wraps it together with the
 * LinearLayout root, so views inflated elsewhere go through the same lookup.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.rx.location.DataPickerView;

public final class BaseWheelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DataPickerView dataPickerView;

  private BaseWheelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DataPickerView dataPickerView) {
    this.rootView = rootView;
    this.dataPickerView = dataPickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWheelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params. Attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_wheel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWheelLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.data_picker_view;
      DataPickerView dataPickerView = rootView.findViewById(id);
      if (dataPickerView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new BaseWheelLayoutBinding((LinearLayout) rootView, dataPickerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
