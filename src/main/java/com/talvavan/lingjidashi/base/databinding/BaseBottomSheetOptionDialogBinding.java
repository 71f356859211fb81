/*
 * Binds the base_bottom_sheet_option_dialog layout: a LinearLayout root holding a cancel TextView,
 * a title TextView and a BaseWheelView. Both inflate overloads end in bind, which looks up the
 * three children by ID. If any is absent, bind fails with a message naming the first missing one,
 * so a returned holder always has all three fields set.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.BaseWheelView;

public final class BaseBottomSheetOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout optionRoot;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BaseWheelView wheelView;

  private BaseBottomSheetOptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView titleText,
      @NonNull BaseWheelView wheelView) {
    this.optionRoot = rootView;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return optionRoot;
  }

  @NonNull
  public static BaseBottomSheetOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomSheetOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_bottom_sheet_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomSheetOptionDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; "id" holds the one that was not found.
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error path
    // below, with id still naming that child. For example, if the title is absent, id equals
    // R.id.title and the cancel lookup has already succeeded.
    missingId: {
      id = R.id.cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      BaseWheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      return new BaseBottomSheetOptionDialogBinding((LinearLayout) rootView, cancelButton, titleText,
          wheelView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text names the
    // child that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
