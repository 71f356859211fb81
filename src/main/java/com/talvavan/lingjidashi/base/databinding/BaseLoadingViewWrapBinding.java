/*
 * Binds base_loading_view_wrap to a holder with the same field shape as the loading-view binding:
 * an ImageView and a TextView found by id under a LinearLayout root. That root is also exposed as
 * loadingContainer. inflate creates the tree and hands it to bind, and getRoot returns the root
 * for placement.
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

public final class BaseLoadingViewWrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout loadingContainer;

  private BaseLoadingViewWrapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadingProgress, @NonNull TextView loadingText,
      @NonNull LinearLayout loadingContainer) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoadingViewWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoadingViewWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not parent, is returned; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.base_loading_view_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadingViewWrapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, naming its id.
    int id;
    // If loading_progress is missing, the break happens before loading_text is tried, so only the
    // first absent id is ever reported.
    missingId: {
      id = R.id.loading_progress;
      ImageView loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // loadingContainer aliases rootView, so changes made through either field affect the same
      // view.
      LinearLayout loadingContainer = (LinearLayout) rootView;

      // Casting the root throws ClassCastException when bind receives a view that is not a
      // LinearLayout.
      return new BaseLoadingViewWrapBinding((LinearLayout) rootView, loadingProgress, loadingText,
          loadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
