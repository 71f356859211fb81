/*
 * Binds the fm_recommend_calculate_item layout. Its views are a background View, a BLView
 * indicator, an ImageView, a RecyclerView, a ConstraintLayout Group and five TextViews, exposed as
 * public fields under a ConstraintLayout root. inflate creates the tree from that layout and
 * passes it to bind. bind checks ten IDs in turn and returns a filled instance only when it finds
 * all of them; otherwise it throws with the first missing ID's name. Callers fill the texts and
 * drive the RecyclerView through the fields, and use getRoot for the top view.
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
import com.noober.background.view.BLView;

public final class FmRecommendCalculateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final BLView indicator;

  /**
   * The field name drops the iv_ prefix of its ID, iv_see_more_icon.
   */
  @NonNull
  public final ImageView seeMoreIcon;

  /**
   * A RecyclerView shows nothing until it has a layout manager and an adapter; this class sets
   * neither, so the caller must.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to the views it
   * references in the layout XML, which lets the "see more" views be shown or hidden together.
   */
  @NonNull
  public final Group seeMoreGroup;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNumerologyCalculate;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvTarotCalculate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind, once all ten views are known to exist.
   */
  private FmRecommendCalculateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull BLView indicator, @NonNull ImageView seeMoreIcon,
      @NonNull RecyclerView rvContent, @NonNull Group seeMoreGroup, @NonNull TextView tvDesc,
      @NonNull TextView tvNumerologyCalculate, @NonNull TextView tvSeeMore,
      @NonNull TextView tvTarotCalculate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.indicator = indicator;
    this.seeMoreIcon = seeMoreIcon;
    this.rvContent = rvContent;
    this.seeMoreGroup = seeMoreGroup;
    this.tvDesc = tvDesc;
    this.tvNumerologyCalculate = tvNumerologyCalculate;
    this.tvSeeMore = tvSeeMore;
    this.tvTarotCalculate = tvTarotCalculate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is returned detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static FmRecommendCalculateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRecommendCalculateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach the root; the parent only shapes layout params.
    // Attaching happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fm_recommend_calculate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRecommendCalculateItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.indicator;
      BLView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_see_more_icon;
      ImageView seeMoreIcon = rootView.findViewById(id);
      if (seeMoreIcon == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // The declared type is enforced only at this assignment, so a view with ID rv_content that
      // is not a RecyclerView throws ClassCastException.
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.see_more_group;
      Group seeMoreGroup = rootView.findViewById(id);
      if (seeMoreGroup == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_numerology_calculate;
      TextView tvNumerologyCalculate = rootView.findViewById(id);
      if (tvNumerologyCalculate == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_tarot_calculate;
      TextView tvTarotCalculate = rootView.findViewById(id);
      if (tvTarotCalculate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type makes this cast
      // throw.
      return new FmRecommendCalculateItemBinding((ConstraintLayout) rootView, bgView, indicator,
          seeMoreIcon, rvContent, seeMoreGroup, tvDesc, tvNumerologyCalculate, tvSeeMore,
          tvTarotCalculate, tvTitle);
    }
    // getResourceName gives the full "package:id/entry" form. For example, if only tv_title is
    // missing, every earlier check passes, id stays R.id.tv_title, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
