/*
 * Binds an item layout with a cover LImageView and two TextViews under a ConstraintLayout root.
 * bind finds iv_cover, tv_praise and tv_title under the root in that order. It returns a binding
 * over them or throws a NullPointerException that names the first id not found.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class FmTarotOrNumerologyCalculateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LImageView coverImage;

  @NonNull
  public final TextView praiseText;

  @NonNull
  public final TextView titleText;

  /**
   * Field names differ from the layout ids: iv_cover becomes coverImage, tv_praise becomes
   * praiseText, and tv_title becomes titleText.
   */
  private FmTarotOrNumerologyCalculateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LImageView ivCover, @NonNull TextView tvPraise, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coverImage = ivCover;
    this.praiseText = tvPraise;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmTarotOrNumerologyCalculateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmTarotOrNumerologyCalculateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_tarot_or_numerology_calculate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmTarotOrNumerologyCalculateItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break reports exactly the view that was not found.
      id = R.id.iv_cover;
      LImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all lookups succeeded.
      return new FmTarotOrNumerologyCalculateItemBinding((ConstraintLayout) rootView, ivCover,
          tvPraise, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
