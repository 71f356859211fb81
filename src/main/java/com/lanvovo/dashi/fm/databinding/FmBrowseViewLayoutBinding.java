/*
 * Binds the fm_browse_view_layout layout. It exposes the FrameLayout root, two ConstraintLayout
 * Group helpers, four image views, a progress bar and two text views. Each inflate overload ends
 * in bind, which resolves nine children by id in a fixed order and throws a NullPointerException
 * naming the first one missing. flRoot and the private root are the same view object, so a change
 * made through either one shows in both.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmBrowseViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned from the root view itself in bind, so it is the same object getRoot returns, not a
   * separate child.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * A ConstraintLayout Group; setting visibility on it applies that visibility to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupFinish;

  @NonNull
  public final Group groupTask;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFinishBg;

  @NonNull
  public final ImageView ivFinishCover;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFinishTip;

  @NonNull
  public final TextView tvTip;

  private FmBrowseViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull Group groupFinish, @NonNull Group groupTask, @NonNull ImageView ivBg,
      @NonNull ImageView ivCover, @NonNull ImageView ivFinishBg, @NonNull ImageView ivFinishCover,
      @NonNull ProgressBar progressBar, @NonNull TextView tvFinishTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.groupFinish = groupFinish;
    this.groupTask = groupTask;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivFinishBg = ivFinishBg;
    this.ivFinishCover = ivFinishCover;
    this.progressBar = progressBar;
    this.tvFinishTip = tvFinishTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBrowseViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBrowseViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent requires a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.fm_browse_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBrowseViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // The root needs no lookup, only a cast. A root that is not a FrameLayout therefore fails
      // with a ClassCastException before any id is checked.
      FrameLayout flRoot = (FrameLayout) rootView;

      // Lookups follow field order from group_finish to tv_tip. For instance, a layout lacking
      // only progress_bar passes the first six checks and reports progress_bar.
      id = R.id.group_finish;
      Group groupFinish = rootView.findViewById(id);
      if (groupFinish == null) {
        break missingId;
      }

      id = R.id.group_task;
      Group groupTask = rootView.findViewById(id);
      if (groupTask == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_finish_bg;
      ImageView ivFinishBg = rootView.findViewById(id);
      if (ivFinishBg == null) {
        break missingId;
      }

      id = R.id.iv_finish_cover;
      ImageView ivFinishCover = rootView.findViewById(id);
      if (ivFinishCover == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_finish_tip;
      TextView tvFinishTip = rootView.findViewById(id);
      if (tvFinishTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as flRoot.
      return new FmBrowseViewLayoutBinding((FrameLayout) rootView, flRoot, groupFinish, groupTask,
          ivBg, ivCover, ivFinishBg, ivFinishCover, progressBar, tvFinishTip, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
