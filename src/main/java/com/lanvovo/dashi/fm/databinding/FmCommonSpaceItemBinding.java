/*
 * Binds a layout that has no child views the code needs, keeping only its root ConstraintLayout.
 * inflate builds the tree and passes it to bind, which checks the root for null and casts it.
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

public final class FmCommonSpaceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FmCommonSpaceItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmCommonSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmCommonSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_common_space_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmCommonSpaceItemBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked, reported as an NPE carrying
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new FmCommonSpaceItemBinding((ConstraintLayout) rootView);
  }
}
