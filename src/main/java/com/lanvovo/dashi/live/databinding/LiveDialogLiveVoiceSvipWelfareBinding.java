/*
 * Wraps one inflated dialog layout and holds a typed reference to its root ConstraintLayout and to
 * each of its eight child views, so callers never have to call findViewById. Instances come only
 * from the static factories. The inflate methods build the view tree and pass it to bind, which
 * looks up every child by id and fails on the first one that is absent. All fields are final, so a
 * binding stays tied to the one tree it was built from.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveDialogLiveVoiceSvipWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView welfareImage;

  @NonNull
  public final TextView checkWelfareText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView moreWelfareTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LiveDialogLiveVoiceSvipWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivWelfare,
      @NonNull TextView tvCheckWelfare, @NonNull TextView tvDesc,
      @NonNull TextView tvMoreWelfareTitle, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.root = rootView;
    this.bgImage = ivBg;
    this.closeImage = ivClose;
    this.welfareImage = ivWelfare;
    this.checkWelfareText = tvCheckWelfare;
    this.descText = tvDesc;
    this.moreWelfareTitleText = tvMoreWelfareTitle;
    this.titleText = tvTitle;
    this.dividerView = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveDialogLiveVoiceSvipWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and because attachToParent
    // is false the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogLiveVoiceSvipWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params. Attaching happens
    // in the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.live_dialog_live_voice_svip_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogLiveVoiceSvipWelfareBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips the rest. The block
    // otherwise always ends in a return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.iv_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_welfare;
      ImageView welfareImage = rootView.findViewById(id);
      if (welfareImage == null) {
        break missingId;
      }

      id = R.id.tv_check_welfare;
      TextView checkWelfareText = rootView.findViewById(id);
      if (checkWelfareText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_more_welfare_title;
      TextView moreWelfareTitleText = rootView.findViewById(id);
      if (moreWelfareTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than a missing-id error.
      return new LiveDialogLiveVoiceSvipWelfareBinding((ConstraintLayout) rootView, bgImage,
          closeImage, welfareImage, checkWelfareText, descText, moreWelfareTitleText, titleText,
          viewDivider);
    }
    // For example, if iv_welfare is absent, id still holds R.id.iv_welfare when the break happens,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
