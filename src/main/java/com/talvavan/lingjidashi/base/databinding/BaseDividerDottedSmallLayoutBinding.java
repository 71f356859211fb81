/*
 * Wraps a small dotted divider layout that has no child views to look up, so the binding holds
 * only its root View. inflate creates the view, optionally attaches it, and passes it to bind.
 * bind accepts a view of any type because the root is kept as a plain View and never cast.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseDividerDottedSmallLayoutBinding implements ViewBinding {
  @NonNull
  private final View root;

  private BaseDividerDottedSmallLayoutBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BaseDividerDottedSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDividerDottedSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get its layout params from parent. The actual attach is done by
    // hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.base_divider_dotted_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDividerDottedSmallLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check makes a null rootView fail
    // immediately, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseDividerDottedSmallLayoutBinding(rootView);
  }
}
