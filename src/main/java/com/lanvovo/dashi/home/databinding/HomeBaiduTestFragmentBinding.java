/*
 * Wraps a layout whose ConstraintLayout root has no child views referenced, so the binding carries
 * only the root. The inflate methods end in bind, which checks for null and then casts.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

import java.util.Objects;

public final class HomeBaiduTestFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HomeBaiduTestFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBaiduTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBaiduTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_baidu_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBaiduTestFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // No children are looked up, so bind fails only on null or on a root that is not a
    // ConstraintLayout.
    return new HomeBaiduTestFragmentBinding((ConstraintLayout) rootView);
  }
}
