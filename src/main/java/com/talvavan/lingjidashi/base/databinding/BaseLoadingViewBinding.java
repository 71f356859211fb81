/*
 * Binds base_loading_view to a holder with an ImageView under the loading_progress id, a loading
 * TextView and the LinearLayout root. bind looks up the two children in order, and the root
 * doubles as loadingContainer; inflate only supplies that root.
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

public final class BaseLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout loadingContainer;

  private BaseLoadingViewBinding(@NonNull LinearLayout rootView,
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
  public static BaseLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent, so the root is returned without being added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_loading_view, parent, false);
    // attachToParent true requires parent to be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, naming its id.
    int id;
    missingId: {
      // Here loading_progress is read as an ImageView, so a layout placing any other view type
      // under this id fails with ClassCastException at the assignment.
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

      LinearLayout loadingContainer = (LinearLayout) rootView;

      return new BaseLoadingViewBinding((LinearLayout) rootView, loadingProgress, loadingText,
          loadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
