/*
 * Wraps the home_dashi_empty_live_item layout, whose top view is a FrameLayout with no child
 * references. The binding therefore holds only its root, which inflate creates and bind wraps.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeDashiEmptyLiveItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private HomeDashiEmptyLiveItemBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeDashiEmptyLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashiEmptyLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_dashi_empty_live_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashiEmptyLiveItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is caught here with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups, so the only other way this can fail is a ClassCastException when
    // the root is not a FrameLayout.
    return new HomeDashiEmptyLiveItemBinding((FrameLayout) rootView);
  }
}
