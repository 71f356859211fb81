/*
 * Binds the fm_classified_bottom_corner_item layout, which exposes no child views, so the binding
 * holds only its ConstraintLayout root. Both inflate overloads end in bind, which only checks that
 * the view is non-null and casts it. Because no ids are looked up, no missing-view exception can
 * arise.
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

public final class FmClassifiedBottomCornerItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  private FmClassifiedBottomCornerItemBinding(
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
  public static FmClassifiedBottomCornerItemBinding inflate(
          @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmClassifiedBottomCornerItemBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
    // Layout params come from the parent. When attaching is requested, addView does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fm_classified_bottom_corner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmClassifiedBottomCornerItemBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with the message rootView. A non-null view
    // that is not a ConstraintLayout fails at the cast instead.
    Objects.requireNonNull(rootView, "rootView");

    return new FmClassifiedBottomCornerItemBinding((ConstraintLayout) rootView);
  }
}
