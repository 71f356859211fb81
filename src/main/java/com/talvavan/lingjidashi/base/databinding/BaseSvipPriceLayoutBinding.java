/*
 * Wraps the root ConstraintLayout of the inflated price layout and holds no child views. inflate
 * creates the view tree, and bind wraps a view that already exists.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

/**
 * Binding for base_svip_price_layout, the SVIP price block included by the SVIP welfare dialog.
 */
public final class BaseSvipPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BaseSvipPriceLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSvipPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout params still come from parent, while the
    // adding is done explicitly below.
    View root = inflater.inflate(R.layout.base_svip_price_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSvipPriceLayoutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given view is not a ConstraintLayout.
    return new BaseSvipPriceLayoutBinding((ConstraintLayout) rootView);
  }
}
