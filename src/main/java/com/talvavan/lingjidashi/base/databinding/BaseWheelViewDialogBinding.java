/*
 * Binds base_wheel_view_dialog, whose root is a FrameLayout, to a binding that exposes its one
 * WheelDataView. Either inflate overload creates the tree and passes it to bind. bind can also be
 * called directly on a view inflated elsewhere, so every path performs the same single lookup.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.rx.location.WheelDataView;

public final class BaseWheelViewDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelDataView wheelDataView;

  private BaseWheelViewDialogBinding(@NonNull FrameLayout rootView,
      @NonNull WheelDataView wheelDataView) {
    this.rootView = rootView;
    this.wheelDataView = wheelDataView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWheelViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWheelViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_wheel_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWheelViewDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.wheel_data_view;
      WheelDataView wheelDataView = rootView.findViewById(id);
      if (wheelDataView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type makes this cast throw
      // ClassCastException.
      return new BaseWheelViewDialogBinding((FrameLayout) rootView, wheelDataView);
    }
    // Reached only through the break, so id is wheel_data_view and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
