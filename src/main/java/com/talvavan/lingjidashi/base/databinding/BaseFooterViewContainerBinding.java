/*
 * Binds the footer container layout, which exposes only its FrameLayout root; inflate builds the
 * tree and hands it to bind, which checks for null and casts.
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

public final class BaseFooterViewContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BaseFooterViewContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFooterViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFooterViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, supplies layout parameters only; adding happens below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_footer_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFooterViewContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new BaseFooterViewContainerBinding((FrameLayout) rootView);
  }
}
