/*
 * Connects the base_error_view_white layout to fields for its error image, error text, retry text
 * and FrameLayout root. The inflate overloads build the layout without attaching it, optionally
 * add it to a parent, and then call bind. bind looks the children up in order and throws on the
 * first one that is missing.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseErrorViewWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView errorRetryImg;

  @NonNull
  public final TextView errorRetryText;

  /**
   * Identical to rootView; bind sets both from one cast of the root view.
   */
  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final TextView retry;

  private BaseErrorViewWhiteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView errorRetryImg, @NonNull TextView errorRetryText,
      @NonNull FrameLayout errorLayout, @NonNull TextView retry) {
    this.rootView = rootView;
    this.errorRetryImg = errorRetryImg;
    this.errorRetryText = errorRetryText;
    this.errorLayout = errorLayout;
    this.retry = retry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseErrorViewWhiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseErrorViewWhiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_error_view_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseErrorViewWhiteBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants; a null result breaks out with id left
      // at the view being sought.
      id = R.id.error_retry_img;
      ImageView errorRetryImg = rootView.findViewById(id);
      if (errorRetryImg == null) {
        break missingId;
      }

      id = R.id.error_retry_text;
      TextView errorRetryText = rootView.findViewById(id);
      if (errorRetryText == null) {
        break missingId;
      }

      FrameLayout errorLayout = (FrameLayout) rootView;

      id = R.id.retry;
      TextView retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      return new BaseErrorViewWhiteBinding((FrameLayout) rootView, errorRetryImg, errorRetryText,
          errorLayout, retry);
    }
    // The message holds the missing id's full resource name in package:type/entry form, so when
    // only retry is absent it ends in id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
