/*
 * Binds the live_ranking_item layout, a single row whose root is a ConstraintLayout holding one
 * avatar, name, tag, ranking and symbol text, a go_live text, the living-animation views and a
 * left_layout container. inflate inflates the layout without attaching it and passes the root to
 * bind; bind looks up the 11 ids in a fixed order and returns an instance only if every one is
 * found. On the first miss it throws a NullPointerException naming that id, so a row layout
 * without one of these views fails at bind time rather than when a field is used.
 */
package com.lanvovo.dashi.live.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRankingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LImageView avatar;

  @NonNull
  public final TextView goLive;

  @NonNull
  public final LottieAnimationView ivLivingAnim;

  @NonNull
  public final ImageView ivRankAvatar;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final BaseLiveRoomAnim livingAnim;

  @NonNull
  public final LinearLayout llLivingTip;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView tag;

  /**
   * Private; bind is the only caller, so each field is set once and is never null.
   */
  private LiveRankingItemBinding(@NonNull ConstraintLayout rootView, @NonNull LImageView avatar,
      @NonNull TextView goLive, @NonNull LottieAnimationView ivLivingAnim,
      @NonNull ImageView ivRankAvatar, @NonNull ConstraintLayout leftLayout,
      @NonNull BaseLiveRoomAnim livingAnim, @NonNull LinearLayout llLivingTip,
      @NonNull TextView name, @NonNull TextView ranking, @NonNull TextView symbol,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.goLive = goLive;
    this.ivLivingAnim = ivLivingAnim;
    this.ivRankAvatar = ivRankAvatar;
    this.leftLayout = leftLayout;
    this.livingAnim = livingAnim;
    this.llLivingTip = llLivingTip;
    this.name = name;
    this.ranking = ranking;
    this.symbol = symbol;
    this.tag = tag;
  }

  /**
   * Returns the row root as a ConstraintLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row that parent's layout params without
   * adding it; with true the parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static LiveRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root itself, the view bind expects,
    // instead of the parent.
    View root = inflater.inflate(R.layout.live_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a row inflated elsewhere, as long as its root is a ConstraintLayout and it contains
   * every id below.
   */
  @NonNull
  public static LiveRankingItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // A view with this id but another class throws ClassCastException on assignment, which the
      // null check does not catch.
      id = R.id.avatar;
      LImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.go_live;
      TextView goLive = rootView.findViewById(id);
      if (goLive == null) {
        break missingId;
      }

      id = R.id.ivLivingAnim;
      LottieAnimationView ivLivingAnim = rootView.findViewById(id);
      if (ivLivingAnim == null) {
        break missingId;
      }

      id = R.id.ivRankAvatar;
      ImageView ivRankAvatar = rootView.findViewById(id);
      if (ivRankAvatar == null) {
        break missingId;
      }

      id = R.id.left_layout;
      ConstraintLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.livingAnim;
      BaseLiveRoomAnim livingAnim = rootView.findViewById(id);
      if (livingAnim == null) {
        break missingId;
      }

      id = R.id.llLivingTip;
      LinearLayout llLivingTip = rootView.findViewById(id);
      if (llLivingTip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ranking;
      TextView ranking = rootView.findViewById(id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // The cast runs only after all 11 lookups succeed, so a wrong root type is reported only
      // when no view is missing.
      return new LiveRankingItemBinding((ConstraintLayout) rootView, avatar, goLive, ivLivingAnim,
          ivRankAvatar, leftLayout, livingAnim, llLivingTip, name, ranking, symbol, tag);
    }
    // Example: if only tag is absent, ten lookups succeed and the message ends with id/tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
