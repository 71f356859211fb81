/*
 * Holds typed references into base_error_view_transparent: the FrameLayout root, an error image,
 * an error text and a retry text view. A binding is always created through bind, either directly
 * or via inflate. bind returns only when all three children are found; otherwise it reports the
 * first missing one by its resource name.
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

public final class BaseErrorViewTransparentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView errorRetryImg;

  @NonNull
  public final TextView errorRetryText;

  /**
   * Not looked up by id; bind assigns the cast root, so this field equals getRoot().
   */
  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final TextView retry;

  private BaseErrorViewTransparentBinding(@NonNull FrameLayout rootView,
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
  public static BaseErrorViewTransparentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseErrorViewTransparentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching is left to the addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.base_error_view_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseErrorViewTransparentBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.error_retry_img;
      ImageView errorRetryImg = rootView.findViewById(id);
      if (errorRetryImg == null) {
        break missingId;
      }

      // Each step sets id before findViewById, so the block exit carries the id that failed; for a
      // root missing every child, the message names error_retry_img.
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

      return new BaseErrorViewTransparentBinding((FrameLayout) rootView, errorRetryImg,
          errorRetryText, errorLayout, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
