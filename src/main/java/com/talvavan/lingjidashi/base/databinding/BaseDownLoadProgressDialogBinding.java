/*
 * Binds the download progress dialog layout, exposing a close image, a progress bar and a title
 * text under a ConstraintLayout root. Either inflate overload inflates the layout and forwards it
 * to bind. bind looks up the three children in order and throws with the first missing view's
 * resource name; otherwise it builds the binding.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseDownLoadProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  private BaseDownLoadProgressDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView close, @NonNull ProgressBar progressBar, @NonNull TextView title) {
    this.root = root;
    this.close = close;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseDownLoadProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDownLoadProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root during inflation. Attaching is done manually
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_down_load_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDownLoadProgressDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // The checks run close, then progress_bar, then title. If only progress_bar and title are
    // missing, the block exits at progress_bar, and that is the id reported.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This is reached only after all three lookups return views. The cast requires the root to
      // be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new BaseDownLoadProgressDialogBinding((ConstraintLayout) rootView, close, progressBar,
          title);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
