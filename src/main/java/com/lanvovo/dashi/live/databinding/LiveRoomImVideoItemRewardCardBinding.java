/*
 * Wraps the root of the reward card layout and keeps a direct reference to each of its eleven
 * child views with an id, so callers avoid repeated lookups. Both inflate overloads build the view
 * tree and hand its root to bind. Bind looks up every id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. Once built, an instance never changes:
 * all fields are final and non-null, and every view belongs to the tree under getRoot.
 */
package com.lanvovo.dashi.live.databinding;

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

import com.lanvovo.dashi.live.R;

/**
 * @see R.layout#live_room_im_video_item_reward_card
 **/
public final class LiveRoomImVideoItemRewardCardBinding implements ViewBinding {

  /**
   * Kept private and reached through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The four guidelines are ConstraintLayout helpers that position constraints but draw nothing,
   * yet they are bound like any other view, so a missing one still makes bind fail.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView goReward;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userRole;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private LiveRoomImVideoItemRewardCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView goReward,
      @NonNull Guideline leftGuideline, @NonNull TextView rewardText,
      @NonNull TextView rewardTitle, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline, @NonNull ImageView userAvatar,
      @NonNull ImageView userAvatarWear, @NonNull TextView userName,
      @NonNull ImageView userRole) {
    this.root = rootView;
    this.bottomGuideline = bottomGuideline;
    this.goReward = goReward;
    this.leftGuideline = leftGuideline;
    this.rewardText = rewardText;
    this.rewardTitle = rewardTitle;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.userAvatar = userAvatar;
    this.userAvatarWear = userAvatarWear;
    this.userName = userName;
    this.userRole = userRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomImVideoItemRewardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImVideoItemRewardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, with attachToRoot false. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.live_room_im_video_item_reward_card, parent, false);
    // Attaching by hand keeps root as the view given to bind; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImVideoItemRewardCardBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with its id set.
    int id;
    missingId: {
      // Ids are looked up in this fixed order, so when several are absent the error names the
      // earliest one. For example, with go_reward and user_name both missing, the block is left at
      // go_reward.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.go_reward;
      TextView goReward = rootView.findViewById(id);
      if (goReward == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.reward_text;
      TextView rewardText = rootView.findViewById(id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.reward_title;
      TextView rewardTitle = rootView.findViewById(id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = rootView.findViewById(id);
      if (userAvatarWear == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_role;
      ImageView userRole = rootView.findViewById(id);
      if (userRole == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, the layout's root; any other
      // view type throws ClassCastException here even if every child was found.
      return new LiveRoomImVideoItemRewardCardBinding((ConstraintLayout) rootView, bottomGuideline,
          goReward, leftGuideline, rewardText, rewardTitle, rightGuideline, topGuideline,
          userAvatar, userAvatarWear, userName, userRole);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
