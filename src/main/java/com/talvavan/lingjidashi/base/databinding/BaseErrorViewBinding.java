/*
 * Binds base_error_view, a FrameLayout with an error image, an error text and a retry text view,
 * to public fields. inflate creates the layout and passes it to bind, which checks the three
 * children in a fixed order and casts the root. It throws a NullPointerException naming the first
 * child id that is absent.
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

public final class BaseErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView errorRetryImg;

  @NonNull
  public final TextView errorRetryText;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final TextView retry;

  private BaseErrorViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView errorRetryImg,
      @NonNull TextView errorRetryText, @NonNull FrameLayout errorLayout, @NonNull TextView retry) {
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
  public static BaseErrorViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseErrorViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so the returned view is the layout root and not the parent; the
    // optional addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseErrorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      // The cast sits between the lookups: a root that is not a FrameLayout throws
      // ClassCastException before retry is ever checked.
      FrameLayout errorLayout = (FrameLayout) rootView;

      // If error_retry_img and error_retry_text exist but retry does not, the break leaves id as
      // R.id.retry and the message names retry.
      id = R.id.retry;
      TextView retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      return new BaseErrorViewBinding((FrameLayout) rootView, errorRetryImg, errorRetryText,
          errorLayout, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
