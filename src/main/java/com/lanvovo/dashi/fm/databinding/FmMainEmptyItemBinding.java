/*
 * Wraps an item layout with no bound children, so the holder carries only the root LinearLayout.
 * inflate loads the layout and passes it to bind, which does no ID lookups and so has no
 * missing-view error path.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

import java.util.Objects;

public final class FmMainEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FmMainEmptyItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmMainEmptyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainEmptyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_main_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainEmptyItemBinding bind(
      @NonNull View rootView) {
    // A null root fails here with the message rootView before the cast is attempted.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type throws ClassCastException.
    return new FmMainEmptyItemBinding((LinearLayout) rootView);
  }
}
