/*
 * Holds the root ConstraintLayout of a layout with no child views to look up. inflate produces the
 * view tree and passes it to bind, which rejects a null root and casts it, and getRoot returns
 * that same view.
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

public final class FmCommonTopCornerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FmCommonTopCornerItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmCommonTopCornerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmCommonTopCornerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; addView below attaches the root on request, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fm_common_top_corner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmCommonTopCornerItemBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no child ids to resolve; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new FmCommonTopCornerItemBinding((ConstraintLayout) rootView);
  }
}
