/*
 * Binds the layout R.layout.fm_fragment_tarot_or_numerology_calculate. It holds a background view,
 * a RecyclerView for content, a see-more text and icon, and a ConstraintLayout Group. inflate
 * builds the tree and passes its root to bind, which finds the five children by id in order and
 * returns them in public final fields. The root must be a ConstraintLayout and is returned by
 * getRoot. A missing child makes bind throw with that child's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmFragmentTarotOrNumerologyCalculateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivSeeMoreIcon;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes every view it
   * references in the layout, which this class does not list.
   */
  @NonNull
  public final Group seeMoreGroup;

  @NonNull
  public final TextView tvSeeMore;

  private FmFragmentTarotOrNumerologyCalculateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull ImageView ivSeeMoreIcon, @NonNull RecyclerView rvContent,
      @NonNull Group seeMoreGroup, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivSeeMoreIcon = ivSeeMoreIcon;
    this.rvContent = rvContent;
    this.seeMoreGroup = seeMoreGroup;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmFragmentTarotOrNumerologyCalculateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmFragmentTarotOrNumerologyCalculateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params here; the explicit addView below attaches the
    // tree, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_fragment_tarot_or_numerology_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmFragmentTarotOrNumerologyCalculateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.bg_view;
      // Typed as plain View, so any view class carrying bg_view is accepted.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_see_more_icon;
      ImageView ivSeeMoreIcon = rootView.findViewById(id);
      if (ivSeeMoreIcon == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.see_more_group;
      // The Group is found by id like any other child because it is itself a View.
      Group seeMoreGroup = rootView.findViewById(id);
      if (seeMoreGroup == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The root is cast after every lookup succeeds; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FmFragmentTarotOrNumerologyCalculateBinding((ConstraintLayout) rootView, bgView,
          ivSeeMoreIcon, rvContent, seeMoreGroup, tvSeeMore);
    }
    // For example, if rv_content is absent, id holds R.id.rv_content here, and neither
    // see_more_group nor tv_see_more was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
