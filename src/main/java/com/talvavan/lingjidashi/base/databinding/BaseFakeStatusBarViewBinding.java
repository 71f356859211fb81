/*
 * Binds the fake status bar layout, whose root is itself the only bound view, so statusBar and
 * getRoot return the same View. Inflating goes through bind, but bind does no ID lookup.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseFakeStatusBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View statusBar;

  private BaseFakeStatusBarViewBinding(@NonNull View rootView, @NonNull View statusBar) {
    this.rootView = rootView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFakeStatusBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFakeStatusBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_fake_status_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFakeStatusBarViewBinding bind(@NonNull View rootView) {
    // Checks the annotation at run time, since a caller can still pass null; this is the only
    // failure bind has.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is passed twice, filling both rootView and statusBar.
    return new BaseFakeStatusBarViewBinding(rootView, rootView);
  }
}
