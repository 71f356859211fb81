/*
 * Wraps the base_bottom_sheet_small_divider_item layout, which exposes no child views, so the
 * binding holds only its root. The inflate overloads create the view, attach it to parent when
 * asked, and pass it to bind, which checks for null and wraps it.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseBottomSheetSmallDividerItemBinding implements ViewBinding {
  @NonNull
  private final View smallDividerRoot;

  private BaseBottomSheetSmallDividerItemBinding(@NonNull View rootView) {
    this.smallDividerRoot = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return smallDividerRoot;
  }

  @NonNull
  public static BaseBottomSheetSmallDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomSheetSmallDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here; attaching is the separate addView call below.
    View root = inflater.inflate(R.layout.base_bottom_sheet_small_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomSheetSmallDividerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is done, so the root may be any View type.
    return new BaseBottomSheetSmallDividerItemBinding(rootView);
  }
}
