/*
 * Wraps the base_share_item layout, whose root is a single TextView. inflate builds the view and
 * passes it to bind. bind uses that view as both the root and textView, without any id lookup. As
 * a result, no missing-view error is possible here; only a null or wrongly typed root fails.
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

import java.util.Objects;

public final class BaseShareItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, because bind assigns the one cast view to both fields.
   */
  @NonNull
  public final TextView textView;

  private BaseShareItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays detached. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.base_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseShareItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". There is no findViewById call that would
    // otherwise fail on a null root.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the root is not a TextView. This is the only way bind
    // can fail on a non-null view.
    TextView textView = (TextView) rootView;

    return new BaseShareItemBinding((TextView) rootView, textView);
  }
}
