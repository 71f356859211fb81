/*
 * Holds typed references to the nine child views of home_pw_rank_upgrade_layout, a
 * ConstraintLayout root that combines an icon area, a Lottie animation, a list of new permissions
 * and several text views. inflate creates the tree and passes it to bind. bind looks up every
 * child by id and builds the binding only if all nine exist. The lookups run in a fixed order, and
 * the first missing view stops the rest and is the one reported. All fields are public and final,
 * so callers read the views directly without searching again.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.home.R;

public final class HomePwRankUpgradeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout rankIconLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final LottieAnimationView rankAnimation;

  @NonNull
  public final RecyclerView newPermissionList;

  @NonNull
  public final TextView getNowText;

  @NonNull
  public final TextView newPermissionTip;

  @NonNull
  public final TextView rankUpgradeTip;

  /**
   * Typed as plain View, so any view class carrying vCenterDivider satisfies the lookup without a
   * narrower cast.
   */
  @NonNull
  public final View centerDivider;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private HomePwRankUpgradeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout rankIconLayout, @NonNull ImageView closeButton,
      @NonNull ImageView rankIcon, @NonNull LottieAnimationView rankAnimation,
      @NonNull RecyclerView newPermissionList, @NonNull TextView getNowText,
      @NonNull TextView newPermissionTip, @NonNull TextView rankUpgradeTip,
      @NonNull View centerDivider) {
    this.rootView = rootView;
    this.rankIconLayout = rankIconLayout;
    this.closeButton = closeButton;
    this.rankIcon = rankIcon;
    this.rankAnimation = rankAnimation;
    this.newPermissionList = newPermissionList;
    this.getNowText = getNowText;
    this.newPermissionTip = newPermissionTip;
    this.rankUpgradeTip = rankUpgradeTip;
    this.centerDivider = centerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePwRankUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePwRankUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and when attachToParent is true, addView attaches
    // the root, so parent must not be null.
    View root = inflater.inflate(R.layout.home_pw_rank_upgrade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePwRankUpgradeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so after a break id still holds it; for example,
    // if ivRankIcon is absent, rankAnim and the later ids are never searched and ivRankIcon is
    // named.
    missingId: {
      id = R.id.flRankIcon;
      // findViewById is generic, so assigning its result to FrameLayout casts it here, and a view
      // with this id of another class throws ClassCastException instead of breaking out.
      FrameLayout rankIconLayout = rootView.findViewById(id);
      if (rankIconLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivRankIcon;
      ImageView rankIcon = rootView.findViewById(id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rankAnim;
      LottieAnimationView rankAnimation = rootView.findViewById(id);
      if (rankAnimation == null) {
        break missingId;
      }

      id = R.id.rvNewPermission;
      RecyclerView newPermissionList = rootView.findViewById(id);
      if (newPermissionList == null) {
        break missingId;
      }

      id = R.id.tvGetNow;
      TextView getNowText = rootView.findViewById(id);
      if (getNowText == null) {
        break missingId;
      }

      id = R.id.tvNewPermissionTip;
      TextView newPermissionTip = rootView.findViewById(id);
      if (newPermissionTip == null) {
        break missingId;
      }

      id = R.id.tvRankUpgradeTip;
      TextView rankUpgradeTip = rootView.findViewById(id);
      if (rankUpgradeTip == null) {
        break missingId;
      }

      id = R.id.vCenterDivider;
      View centerDivider = rootView.findViewById(id);
      if (centerDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children have been found, so a
      // missing child is reported before a wrong root type would be.
      return new HomePwRankUpgradeLayoutBinding((ConstraintLayout) rootView, rankIconLayout,
          closeButton, rankIcon, rankAnimation, newPermissionList, getNowText, newPermissionTip,
          rankUpgradeTip, centerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
