/*
 * Binds the base_empty_view_wrap layout, whose root is a LinearLayout holding a retry image and a
 * retry text. Both inflate overloads lead into bind, which either returns a binding with every
 * field non-null or throws, naming the first view id it could not find.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseEmptyViewWrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyRetryImg;

  @NonNull
  public final TextView emptyRetryText;

  /**
   * Refers to the root LinearLayout itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  private BaseEmptyViewWrapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyRetryImg, @NonNull TextView emptyRetryText,
      @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyRetryImg = emptyRetryImg;
    this.emptyRetryText = emptyRetryText;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseEmptyViewWrapBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attachment, so the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseEmptyViewWrapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_empty_view_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseEmptyViewWrapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_retry_img;
      ImageView emptyRetryImg = rootView.findViewById(id);
      if (emptyRetryImg == null) {
        break missingId;
      }

      id = R.id.empty_retry_text;
      TextView emptyRetryText = rootView.findViewById(id);
      if (emptyRetryText == null) {
        break missingId;
      }

      // This is reached only after both children were found; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      return new BaseEmptyViewWrapBinding((LinearLayout) rootView, emptyRetryImg, emptyRetryText,
          emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
