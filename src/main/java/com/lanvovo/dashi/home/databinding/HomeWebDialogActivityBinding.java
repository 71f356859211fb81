/*
 * Binds the home_web_dialog_activity layout, giving typed access to a frame container, a plain
 * view and the linear root itself. bind finds the container and the view by id, then reuses the
 * root for the layout field instead of searching for it.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

/**
 * H5弹窗
 *
 */
public final class HomeWebDialogActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseContainer;

  /**
   * Declared as plain View, so any widget class with this id satisfies bind.
   */
  @NonNull
  public final View empty;

  /**
   * Same object as rootView. bind fills it from a cast of the root rather than a findViewById
   * call.
   */
  @NonNull
  public final LinearLayout layout;

  private HomeWebDialogActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baseContainer, @NonNull View empty, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.empty = empty;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWebDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWebDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_web_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWebDialogActivityBinding bind(@NonNull View rootView) {
    int id;
    // Only base_container and empty can break out. The root cast happens after both are found, so
    // a root that is not a LinearLayout surfaces as ClassCastException, not as the missing-view
    // message.
    missingId: {
      id = R.id.base_container;
      FrameLayout baseContainer = rootView.findViewById(id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      LinearLayout layout = (LinearLayout) rootView;

      return new HomeWebDialogActivityBinding((LinearLayout) rootView, baseContainer, empty,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
