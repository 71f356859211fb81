/*
 * Wraps the small divider layout. The layout has no child ids to look up, so the binding holds
 * only its root View. inflate creates the view and hands it to bind, which null-checks the view
 * and wraps it without casting, so any view type is accepted.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseDividerSmallLayoutBinding implements ViewBinding {
  @NonNull
  private final View root;

  private BaseDividerSmallLayoutBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BaseDividerSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDividerSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent. The
    // attach happens separately below, so a null parent combined with attachToParent true throws.
    View root = inflater.inflate(R.layout.base_divider_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDividerSmallLayoutBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here, at runtime, even though the parameter is annotated
    // @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseDividerSmallLayoutBinding(rootView);
  }
}
