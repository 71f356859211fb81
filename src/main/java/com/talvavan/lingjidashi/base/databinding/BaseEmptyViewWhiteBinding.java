/*
 * Maps base_empty_view_white to a binding with a retry image, a retry text and the RelativeLayout
 * root. Callers either inflate, which builds the layout unattached and then calls bind, or call
 * bind on a view tree they already have; both paths end in the same field lookups.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseEmptyViewWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyRetryImg;

  @NonNull
  public final TextView emptyRetryText;

  /**
   * Same instance as rootView; bind gets it by casting the root, not by looking up an id.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  private BaseEmptyViewWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyRetryImg, @NonNull TextView emptyRetryText,
      @NonNull RelativeLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyRetryImg = emptyRetryImg;
    this.emptyRetryText = emptyRetryText;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseEmptyViewWhiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseEmptyViewWhiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, so bind always
    // receives that root, even when the view is attached afterwards.
    View root = inflater.inflate(R.layout.base_empty_view_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseEmptyViewWhiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_retry_img;
      ImageView emptyRetryImg = rootView.findViewById(id);
      if (emptyRetryImg == null) {
        break missingId;
      }

      // The lookups run image first, then text; the first null breaks out with id still holding
      // that view's id.
      id = R.id.empty_retry_text;
      TextView emptyRetryText = rootView.findViewById(id);
      if (emptyRetryText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      RelativeLayout emptyLayout = (RelativeLayout) rootView;

      return new BaseEmptyViewWhiteBinding((RelativeLayout) rootView, emptyRetryImg, emptyRetryText, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
