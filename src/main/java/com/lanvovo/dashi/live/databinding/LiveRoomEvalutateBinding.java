/*
 * Exposes a rating form layout rooted in a ConstraintLayout: a commit TextView, an EditText for
 * the content, a RatingBarView and a title TextView. inflate builds the tree and hands its root to
 * bind. bind finds the four children in order and either constructs the binding or throws with the
 * first missing view's resource name.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.RatingBarView;

public final class LiveRoomEvalutateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText evaluateContent;

  @NonNull
  public final RatingBarView ratingbar;

  @NonNull
  public final TextView title;

  private LiveRoomEvalutateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commit,
      @NonNull EditText evaluateContent, @NonNull RatingBarView ratingbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.commit = commit;
    this.evaluateContent = evaluateContent;
    this.ratingbar = ratingbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomEvalutateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root and not the parent. The manual
    // addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_evalutate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomEvalutateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomEvalutateBinding bind(@NonNull View rootView) {
    // id keeps the id of the last looked-up view, used in the error when it is missing.
    int id;
    // Lookups go commit, evaluate_content, ratingbar, title. With evaluate_content and title both
    // absent, the error names only evaluate_content.
    missingId: {
      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.evaluate_content;
      EditText evaluateContent = rootView.findViewById(id);
      if (evaluateContent == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      // The field is typed as RatingBarView, so a view of another class under this id throws
      // ClassCastException here instead of reaching the missing-view error.
      RatingBarView ratingbar = rootView.findViewById(id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root is
      // another class, even after all four children were found.
      return new LiveRoomEvalutateBinding((ConstraintLayout) rootView, commit, evaluateContent,
          ratingbar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
