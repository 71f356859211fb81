/*
 * Wraps the divider layout, which has no child views to resolve, so the binding keeps only the
 * root View. The inflate overloads build the view, optionally attach it, and pass it to bind. bind
 * only guards against null before wrapping the view.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseDividerLayoutBinding implements ViewBinding {
  @NonNull
  private final View root;

  private BaseDividerLayoutBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BaseDividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. When attachToParent is true, the addView call below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.base_divider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDividerLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at runtime, so this check throws with
    // "rootView" as the message instead of building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseDividerLayoutBinding(rootView);
  }
}
