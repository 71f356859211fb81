/*
 * Binds the base_bottom_sheet_cancel_operation_item layout, whose root is itself a TextView.
 * inflate produces that view unattached, optionally adds it to parent, and passes it to bind. bind
 * performs no id lookups: textView and the root are the same object.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseBottomSheetCancelOperationItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private BaseBottomSheetCancelOperationItemBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBottomSheetCancelOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomSheetCancelOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation never attaches by itself; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.base_bottom_sheet_cancel_operation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomSheetCancelOperationItemBinding bind(@NonNull View rootView) {
    // No lookup runs on rootView here. Casting null succeeds in Java, so without this check a null
    // root would yield a binding with null fields instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new BaseBottomSheetCancelOperationItemBinding((TextView) rootView, textView);
  }
}
