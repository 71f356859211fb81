/*
 * Binds the base_bottom_sheet_operation_item layout, which is a single TextView, so itemRoot and
 * itemText refer to the same view. Callers either inflate it, optionally attached to a parent, or
 * pass an already inflated view to bind.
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

public final class BaseBottomSheetOperationItemBinding implements ViewBinding {
  @NonNull
  private final TextView itemRoot;

  @NonNull
  public final TextView itemText;

  private BaseBottomSheetOperationItemBinding(@NonNull TextView rootView,
      @NonNull TextView itemText) {
    this.itemRoot = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return itemRoot;
  }

  @NonNull
  public static BaseBottomSheetOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomSheetOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater uses parent only for layout params. The explicit
    // addView below does the attaching, which is why attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.base_bottom_sheet_operation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomSheetOperationItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemText = (TextView) rootView;

    return new BaseBottomSheetOperationItemBinding((TextView) rootView, itemText);
  }
}
