/*
 * Wraps a layout whose root ConstraintLayout has no child views bound by id, so the binding holds
 * only that root.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmMainTopCornerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FmMainTopCornerItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmMainTopCornerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainTopCornerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the new root even when parent is given; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.fm_main_top_corner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainTopCornerItemBinding bind(@NonNull View rootView) {
    // With no lookups to perform, this null test is the first of only two checks bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The second check is this cast: a root of any other type fails here with a
    // ClassCastException.
    return new FmMainTopCornerItemBinding((ConstraintLayout) rootView);
  }
}
