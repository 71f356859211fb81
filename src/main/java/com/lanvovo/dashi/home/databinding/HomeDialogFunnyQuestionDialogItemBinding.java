/*
 * Binds the home_dialog_funny_question_dialog_item layout, whose FrameLayout root holds one
 * BLTextView found by the id content. inflate creates the root and passes it to bind. bind returns
 * a binding only when that child is found and otherwise throws a NullPointerException naming the
 * id.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.noober.background.view.BLTextView;

/**
 * A view Binding class for the layout: home_dialog_funny_question_dialog_item
 */
public final class HomeDialogFunnyQuestionDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView content;

  private HomeDialogFunnyQuestionDialogItemBinding(@NonNull FrameLayout rootView,
      @NonNull BLTextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogFunnyQuestionDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogFunnyQuestionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the returned view is the item root, while the parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.home_dialog_funny_question_dialog_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so both must be given together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogFunnyQuestionDialogItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      BLTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast fails with a ClassCastException.
      return new HomeDialogFunnyQuestionDialogItemBinding((FrameLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
