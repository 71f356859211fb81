/*
 * Binds the live_apply_status_layout tree: a RecyclerView, five TextViews and one plain View, all
 * under a LinearLayout root. Both inflate overloads end in bind, which resolves each child by id
 * in a fixed order. The binding is built only when all seven are found; otherwise bind throws,
 * naming the first missing id.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveApplyStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView applyInfo;

  @NonNull
  public final TextView applyJustCommit;

  @NonNull
  public final TextView applyReviewEnd;

  /**
   * Typed as plain View, so bind accepts any view class at apply_review_end_line and checks only
   * that it is present. Callers get just View methods without a cast.
   */
  @NonNull
  public final View applyReviewEndLine;

  @NonNull
  public final TextView applyUnderReview;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView refuseTip;

  private LiveApplyStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView applyInfo, @NonNull TextView applyJustCommit,
      @NonNull TextView applyReviewEnd, @NonNull View applyReviewEndLine,
      @NonNull TextView applyUnderReview, @NonNull TextView commit, @NonNull TextView refuseTip) {
    this.rootView = rootView;
    this.applyInfo = applyInfo;
    this.applyJustCommit = applyJustCommit;
    this.applyReviewEnd = applyReviewEnd;
    this.applyReviewEndLine = applyReviewEndLine;
    this.applyUnderReview = applyUnderReview;
    this.commit = commit;
    this.refuseTip = refuseTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveApplyStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveApplyStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, because the addView below does that. addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_apply_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveApplyStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each findViewById, so breaking out on a null result leaves id on the
    // view that was missing. For example, with apply_review_end absent, apply_info and
    // apply_just_commit pass and the error names apply_review_end.
    missingId: {
      id = R.id.apply_info;
      RecyclerView applyInfo = rootView.findViewById(id);
      if (applyInfo == null) {
        break missingId;
      }

      id = R.id.apply_just_commit;
      TextView applyJustCommit = rootView.findViewById(id);
      if (applyJustCommit == null) {
        break missingId;
      }

      id = R.id.apply_review_end;
      TextView applyReviewEnd = rootView.findViewById(id);
      if (applyReviewEnd == null) {
        break missingId;
      }

      id = R.id.apply_review_end_line;
      View applyReviewEndLine = rootView.findViewById(id);
      if (applyReviewEndLine == null) {
        break missingId;
      }

      id = R.id.apply_under_review;
      TextView applyUnderReview = rootView.findViewById(id);
      if (applyUnderReview == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.refuse_tip;
      TextView refuseTip = rootView.findViewById(id);
      if (refuseTip == null) {
        break missingId;
      }

      return new LiveApplyStatusLayoutBinding((LinearLayout) rootView, applyInfo, applyJustCommit,
          applyReviewEnd, applyReviewEndLine, applyUnderReview, commit, refuseTip);
    }
    // getResourceName expands the int id to package:type/name, so the NullPointerException message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
