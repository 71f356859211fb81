/*
 * Holds the view inflated from base_bottom_sheet_divider_item, a layout whose root is the divider
 * itself, so dividerRoot and dividerView are the same object. inflate resolves layout params
 * against an optional parent, attaches the view when asked, then hands the root to bind.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseBottomSheetDividerItemBinding implements ViewBinding {
  @NonNull
  private final View dividerRoot;

  @NonNull
  public final View dividerView;

  private BaseBottomSheetDividerItemBinding(@NonNull View rootView, @NonNull View dividerView) {
    this.dividerRoot = rootView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return dividerRoot;
  }

  @NonNull
  public static BaseBottomSheetDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomSheetDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_bottom_sheet_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomSheetDividerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no cast or lookup here: the root is taken as the divider, so any View type is
    // accepted. A null root has already thrown above.
    View dividerView = rootView;

    return new BaseBottomSheetDividerItemBinding(rootView, dividerView);
  }
}
