/*
 * Binds the base_bottom_sheet_operation_dialog layout, whose root is a RecyclerView that serves as
 * the dialog's list. The short inflate passes a null parent and does not attach. The long one can
 * add the root to parent. Both end in bind, which returns a holder whose root and dialogList
 * fields point to one view.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseBottomSheetOperationDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView dialogRoot;

  @NonNull
  public final RecyclerView dialogList;

  private BaseBottomSheetOperationDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dialogList) {
    this.dialogRoot = rootView;
    this.dialogList = dialogList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return dialogRoot;
  }

  @NonNull
  public static BaseBottomSheetOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomSheetOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_bottom_sheet_operation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomSheetOperationDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here rather than producing a holder.
    RecyclerView dialogList = (RecyclerView) rootView;

    return new BaseBottomSheetOperationDialogBinding((RecyclerView) rootView, dialogList);
  }
}
