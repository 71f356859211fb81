/*
 * Binds the service_annual_festival_task_layout tree, rooted at a ConstraintLayout, to fields for
 * a BLView progress background, a ProgressBar and two text views. The inflate overloads create the
 * tree and hand it to bind, which finds each child by id and returns a binding only when all four
 * exist.
 */
package com.lanvovo.dashi.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.service.R;
import com.noober.background.view.BLView;

public final class ServiceAnnualFestivalTaskLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLView bgProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskTip;

  private ServiceAnnualFestivalTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView bgProgress, @NonNull ProgressBar progressBar, @NonNull TextView tvTask,
      @NonNull TextView tvTaskTip) {
    this.rootView = rootView;
    this.bgProgress = bgProgress;
    this.progressBar = progressBar;
    this.tvTask = tvTask;
    this.tvTaskTip = tvTaskTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceAnnualFestivalTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceAnnualFestivalTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, so bind
    // receives the view it expects; the addView below does the attaching.
    View root = inflater.inflate(R.layout.service_annual_festival_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceAnnualFestivalTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bg_progress, progress_bar, tv_task, tv_task_tip; id is updated before each
    // one, so the exception after the block names whichever lookup came back null first.
    missingId: {
      id = R.id.bg_progress;
      BLView bgProgress = rootView.findViewById(id);
      if (bgProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_task_tip;
      TextView tvTaskTip = rootView.findViewById(id);
      if (tvTaskTip == null) {
        break missingId;
      }

      return new ServiceAnnualFestivalTaskLayoutBinding((ConstraintLayout) rootView, bgProgress,
          progressBar, tvTask, tvTaskTip);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
