/*
 * Wraps the inflated base_bottom_sheet_dialog layout, whose root is itself a FrameLayout, so
 * callers reach that frame through getRoot() or dialogLayout. Both inflate overloads lead into
 * bind, which casts the root and builds the holder without looking up any children.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout dialogRoot;

  @NonNull
  public final FrameLayout dialogLayout;

  private BaseBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogLayout) {
    this.dialogRoot = rootView;
    this.dialogLayout = dialogLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return dialogRoot;
  }

  @NonNull
  public static BaseBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that layout params can be resolved against it.
    // Attaching is done separately by addView below, so passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomSheetDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout dialogLayout = (FrameLayout) rootView;

    return new BaseBottomSheetDialogBinding((FrameLayout) rootView, dialogLayout);
  }
}
