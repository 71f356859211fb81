/*
 * Binds the live_apply_apply_success layout, a LinearLayout root with three TextViews:
 * apply_result, back_home and see. Either inflate overload builds the tree and hands it to bind.
 * bind resolves the three in that order and wraps them, or throws a NullPointerException naming
 * the first one that is absent.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveApplyApplySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyResult;

  @NonNull
  public final TextView backHome;

  @NonNull
  public final TextView see;

  private LiveApplyApplySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyResult, @NonNull TextView backHome, @NonNull TextView see) {
    this.rootView = rootView;
    this.applyResult = applyResult;
    this.backHome = backHome;
    this.see = see;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveApplyApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveApplyApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachToRoot stays false. Attaching is left
    // to addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_apply_apply_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveApplyApplySuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return. For example, if back_home is absent,
    // apply_result resolves, the second check breaks, and see is never searched.
    missingId: {
      id = R.id.apply_result;
      TextView applyResult = rootView.findViewById(id);
      if (applyResult == null) {
        break missingId;
      }

      id = R.id.back_home;
      TextView backHome = rootView.findViewById(id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.see;
      TextView see = rootView.findViewById(id);
      if (see == null) {
        break missingId;
      }

      // This line runs only when all three views exist, and the cast requires the root to be a
      // LinearLayout.
      return new LiveApplyApplySuccessBinding((LinearLayout) rootView, applyResult, backHome, see);
    }
    // id still holds the ID that failed, and getResourceName expands it to the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
