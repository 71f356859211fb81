/*
 * Gives typed final references to the six views of the home_dialog_funny_question_dialog layout,
 * which sit under a root typed as BLConstraintLayout: a top image, a RecyclerView, a StatusView
 * and three text views. inflate inflates the layout without attaching it, adds it to the parent if
 * asked, then delegates to bind, so both entry points run the same checks. bind resolves the ids
 * in the order iv_top, rv_quest, status_view, tv_bottom, tv_switch, tv_title and builds the
 * instance only after all six succeed.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.noober.background.view.BLConstraintLayout;

/**
 * A view Binding class for the layout: home_dialog_funny_question_dialog
 */
public final class HomeDialogFunnyQuestionDialogBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvQuest;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked non-null.
   */
  private HomeDialogFunnyQuestionDialogBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivTop, @NonNull RecyclerView rvQuest, @NonNull StatusView statusView,
      @NonNull TextView tvBottom, @NonNull TextView tvSwitch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.rvQuest = rvQuest;
    this.statusView = statusView;
    this.tvBottom = tvBottom;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    // Returns the stored root typed as BLConstraintLayout, which narrows the ViewBinding return
    // type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static HomeDialogFunnyQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogFunnyQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params and keeps
    // the returned view as the layout root itself.
    View root = inflater.inflate(R.layout.home_dialog_funny_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogFunnyQuestionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_top;
      // findViewById searches the root and all its descendants, so each id may sit at any depth of
      // the layout.
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_quest;
      RecyclerView rvQuest = rootView.findViewById(id);
      if (rvQuest == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new HomeDialogFunnyQuestionDialogBinding((BLConstraintLayout) rootView, ivTop, rvQuest,
          statusView, tvBottom, tvSwitch, tvTitle);
    }
    // If several views are absent, only the first in lookup order is reported, because the block
    // exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
