/*
 * Binds the fm_common_bottom_corner_item layout and keeps only its ConstraintLayout root, since no
 * child views are exposed. Every inflate path ends in bind. bind checks for null and casts,
 * without searching for any id.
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

import java.util.Objects;

public final class FmCommonBottomCornerItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  private FmCommonBottomCornerItemBinding(
          @NonNull ConstraintLayout rootView
  ) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmCommonBottomCornerItemBinding inflate(
          @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmCommonBottomCornerItemBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
    // Layout params come from the parent. If attachToParent is true, the parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fm_common_bottom_corner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmCommonBottomCornerItemBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message rootView for a null argument. A non-null view
    // that is not a ConstraintLayout throws a ClassCastException at the cast.
    Objects.requireNonNull(rootView, "rootView");

    return new FmCommonBottomCornerItemBinding((ConstraintLayout) rootView);
  }
}
