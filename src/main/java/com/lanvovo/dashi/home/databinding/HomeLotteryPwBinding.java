/*
 * Binds the home_lottery_pw layout to typed final fields: a ConstraintLayout root with nine image
 * views, two linear containers and three text views. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up all fourteen children by id in declaration order and
 * builds the instance only if every lookup succeeds. The first id not found is turned into its
 * resource name and thrown as a NullPointerException, so a layout edit that drops or renames one
 * of these ids fails at bind time rather than at first use.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeLotteryPwBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image fields drop the iv_ prefix of their ids, for example bottomBg from iv_bottom_bg and
   * voteConfirm from iv_vote_confirm.
   */
  @NonNull
  public final ImageView bottomBg;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final ImageView checkTip;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView priceTip;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ImageView topTip;

  @NonNull
  public final ImageView voteConfirm;

  /**
   * contentContainer and voteContainer come from ll_content_container and ll_vote_container.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout voteContainer;

  /**
   * The text fields come from tv_redeem_code, tv_vote_count and tv_warm_prompt.
   */
  @NonNull
  public final TextView redeemCode;

  @NonNull
  public final TextView voteCount;

  @NonNull
  public final TextView warmPrompt;

  /**
   * Private, and its parameter order must match the argument order in bind's single constructor
   * call, since several parameters share a type and would silently swap if reordered.
   */
  private HomeLotteryPwBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomBg,
      @NonNull ImageView btn, @NonNull ImageView checkTip, @NonNull ImageView close,
      @NonNull ImageView cover, @NonNull ImageView priceTip, @NonNull ImageView topBg,
      @NonNull ImageView topTip, @NonNull ImageView voteConfirm,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout voteContainer,
      @NonNull TextView redeemCode, @NonNull TextView voteCount, @NonNull TextView warmPrompt) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.btn = btn;
    this.checkTip = checkTip;
    this.close = close;
    this.cover = cover;
    this.priceTip = priceTip;
    this.topBg = topBg;
    this.topTip = topTip;
    this.voteConfirm = voteConfirm;
    this.contentContainer = contentContainer;
    this.voteContainer = voteContainer;
    this.redeemCode = redeemCode;
    this.voteCount = voteCount;
    this.warmPrompt = warmPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLotteryPwBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLotteryPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root rather than the
    // parent; the parent, if any, only provides layout params here.
    View root = inflater.inflate(R.layout.home_lottery_pw, parent, false);
    // The parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLotteryPwBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break carries the id that failed. If the first
      // five images are found but iv_price_tip is missing, id is R.id.iv_price_tip at the throw.
      id = R.id.iv_bottom_bg;
      // Each cast assumes the view class matches; a mismatched class throws ClassCastException
      // rather than reaching the missing-view path.
      ImageView bottomBg = (ImageView) rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView btn = (ImageView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_check_tip;
      ImageView checkTip = (ImageView) rootView.findViewById(id);
      if (checkTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView cover = (ImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_price_tip;
      ImageView priceTip = (ImageView) rootView.findViewById(id);
      if (priceTip == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView topBg = (ImageView) rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.iv_top_tip;
      ImageView topTip = (ImageView) rootView.findViewById(id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.iv_vote_confirm;
      ImageView voteConfirm = (ImageView) rootView.findViewById(id);
      if (voteConfirm == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout contentContainer = (LinearLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ll_vote_container;
      LinearLayout voteContainer = (LinearLayout) rootView.findViewById(id);
      if (voteContainer == null) {
        break missingId;
      }

      id = R.id.tv_redeem_code;
      TextView redeemCode = (TextView) rootView.findViewById(id);
      if (redeemCode == null) {
        break missingId;
      }

      id = R.id.tv_vote_count;
      TextView voteCount = (TextView) rootView.findViewById(id);
      if (voteCount == null) {
        break missingId;
      }

      id = R.id.tv_warm_prompt;
      TextView warmPrompt = (TextView) rootView.findViewById(id);
      if (warmPrompt == null) {
        break missingId;
      }

      // Requires the layout's top-level view to be a ConstraintLayout; otherwise this cast throws.
      return new HomeLotteryPwBinding((ConstraintLayout) rootView, bottomBg, btn, checkTip, close,
          cover, priceTip, topBg, topTip, voteConfirm, contentContainer, voteContainer, redeemCode,
          voteCount, warmPrompt);
    }
    // The message is the fixed prefix followed by the full resource name; for tv_warm_prompt that
    // name ends in id/tv_warm_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
