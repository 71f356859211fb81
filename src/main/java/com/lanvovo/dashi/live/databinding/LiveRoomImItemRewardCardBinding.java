/*
 * Binds the live_room_im_item_reward_card layout, rooted in a ConstraintLayout, to eleven
 * children: four Guideline views, the userAvatar LImageView, the userAvatarWear and userRole
 * images, and the userName, rewardTitle, rewardText and goReward text views. Both inflate
 * overloads inflate the root detached, optionally add it to parent, and pass it to bind. bind
 * resolves the children by id in the same alphabetical order as the fields. It builds the binding
 * only when every child is present, and otherwise throws naming the first missing id.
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
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRoomImItemRewardCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views and draws nothing. It is exposed so its position can be
   * read or changed at runtime, for example through setGuidelinePercent.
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

  /**
   * Typed as the library's LImageView, so bind casts user_avatar to that class and throws
   * ClassCastException if the view with that id is of another class.
   */
  @NonNull
  public final LImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userRole;

  private LiveRoomImItemRewardCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView goReward,
      @NonNull Guideline leftGuideline, @NonNull TextView rewardText,
      @NonNull TextView rewardTitle, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline, @NonNull LImageView userAvatar,
      @NonNull ImageView userAvatarWear, @NonNull TextView userName, @NonNull ImageView userRole) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemRewardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent and no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemRewardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The optional addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.live_room_im_item_reward_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemRewardCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // All eleven lookups must succeed before the constructor runs, and the first null breaks out
    // with id naming that view. For example, if the guidelines and reward texts exist but
    // user_avatar does not, id is R.id.user_avatar, and user_avatar_wear, user_name and user_role
    // are never searched.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = (Guideline) rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.go_reward;
      TextView goReward = (TextView) rootView.findViewById(id);
      if (goReward == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = (Guideline) rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.reward_text;
      TextView rewardText = (TextView) rootView.findViewById(id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.reward_title;
      TextView rewardTitle = (TextView) rootView.findViewById(id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = (Guideline) rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = (Guideline) rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      LImageView userAvatar = (LImageView) rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = (ImageView) rootView.findViewById(id);
      if (userAvatarWear == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_role;
      ImageView userRole = (ImageView) rootView.findViewById(id);
      if (userRole == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout, matching the type
      // getRoot returns.
      return new LiveRoomImItemRewardCardBinding((ConstraintLayout) rootView, bottomGuideline,
          goReward, leftGuideline, rewardText, rewardTitle, rightGuideline, topGuideline, userAvatar,
          userAvatarWear, userName, userRole);
    }
    // getResourceName gives the id's package:type/entry name for the exception message instead of
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
