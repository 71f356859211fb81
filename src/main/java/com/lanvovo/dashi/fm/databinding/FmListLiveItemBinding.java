/*
 * Binds the views of the fm_list_live_item layout to typed final fields, so list item code can
 * reach them without repeated lookups. Both inflate overloads end in bind, which looks up each
 * child by ID in a fixed order and hands the views to the private constructor. The root itself
 * must be a ConstraintLayout. A binding is built only when every lookup succeeds, so none of its
 * public view fields is ever null.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class FmListLiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline fmGuideLine;

  @NonNull
  public final LottieAnimationView fmListLiveAnim;

  @NonNull
  public final TextView fmListLiveDuration;

  @NonNull
  public final TextView fmListLiveName;

  @NonNull
  public final ImageView fmListLock;

  @NonNull
  public final TagFlowLayout fmListTagLayout;

  private FmListLiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline fmGuideLine,
      @NonNull LottieAnimationView fmListLiveAnim, @NonNull TextView fmListLiveDuration,
      @NonNull TextView fmListLiveName, @NonNull ImageView fmListLock,
      @NonNull TagFlowLayout fmListTagLayout) {
    this.rootView = rootView;
    this.fmGuideLine = fmGuideLine;
    this.fmListLiveAnim = fmListLiveAnim;
    this.fmListLiveDuration = fmListLiveDuration;
    this.fmListLiveName = fmListLiveName;
    this.fmListLock = fmListLock;
    this.fmListTagLayout = fmListTagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FmListLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmListLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, whereas true would return the
    // parent and bind would search the wrong view; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fm_list_live_item, parent, false);
    // Setting attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmListLiveItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // error only when a view is absent; the first missing ID in this order is the one reported.
    missingId: {
      id = R.id.fm_guide_line;
      Guideline fmGuideLine = rootView.findViewById(id);
      if (fmGuideLine == null) {
        break missingId;
      }

      id = R.id.fm_list_live_anim;
      LottieAnimationView fmListLiveAnim = rootView.findViewById(id);
      if (fmListLiveAnim == null) {
        break missingId;
      }

      id = R.id.fm_list_live_duration;
      TextView fmListLiveDuration = rootView.findViewById(id);
      if (fmListLiveDuration == null) {
        break missingId;
      }

      id = R.id.fm_list_live_name;
      TextView fmListLiveName = rootView.findViewById(id);
      if (fmListLiveName == null) {
        break missingId;
      }

      id = R.id.fm_list_lock;
      ImageView fmListLock = rootView.findViewById(id);
      if (fmListLock == null) {
        break missingId;
      }

      id = R.id.fm_list_tag_layout;
      TagFlowLayout fmListTagLayout = rootView.findViewById(id);
      if (fmListTagLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new FmListLiveItemBinding((ConstraintLayout) rootView, fmGuideLine, fmListLiveAnim,
          fmListLiveDuration, fmListLiveName, fmListLock, fmListTagLayout);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
