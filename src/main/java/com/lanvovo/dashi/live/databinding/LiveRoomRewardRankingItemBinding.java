/*
 * Wraps the live_room_reward_ranking_item layout so callers reach its root and ten child views
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * finds each child by ID in a fixed order and builds an instance only when every one is present.
 * The first missing view stops the lookup and raises a NullPointerException naming that ID, so a
 * layout edit that drops or renames one of these IDs fails at bind time rather than on later use.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomRewardRankingItemBinding implements ViewBinding {
  /**
   * Root of the item. bind casts the view it is given to ConstraintLayout, so a layout whose root
   * is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final TextView integral;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rankingIv;

  @NonNull
  public final RelativeLayout rankingNum;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final ImageView userAvatarWear;

  @NonNull
  public final ImageView userSvip;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LiveRoomRewardRankingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView avatar, @NonNull TextView integral, @NonNull ImageView level,
      @NonNull TextView name, @NonNull ImageView rankingIv, @NonNull RelativeLayout rankingNum,
      @NonNull TextView rankingText, @NonNull ImageView sex, @NonNull ImageView userAvatarWear,
      @NonNull ImageView userSvip) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.integral = integral;
    this.level = level;
    this.name = name;
    this.rankingIv = rankingIv;
    this.rankingNum = rankingNum;
    this.rankingText = rankingText;
    this.sex = sex;
    this.userAvatarWear = userAvatarWear;
    this.userSvip = userSvip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that LayoutInflater can build layout params
    // from it, while the actual adding is left to the explicit addView below. When attachToParent
    // is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.live_room_reward_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardRankingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw below, and id still holds the ID of the view
    // that was not found. For example, if avatar and integral are found but level is missing,
    // control reaches the throw with id equal to R.id.level, and name through user_svip are never
    // looked up.
    missingId: {
      id = R.id.avatar;
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.integral;
      TextView integral = rootView.findViewById(id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ranking_iv;
      ImageView rankingIv = rootView.findViewById(id);
      if (rankingIv == null) {
        break missingId;
      }

      id = R.id.ranking_num;
      RelativeLayout rankingNum = rootView.findViewById(id);
      if (rankingNum == null) {
        break missingId;
      }

      id = R.id.ranking_text;
      TextView rankingText = rootView.findViewById(id);
      if (rankingText == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = rootView.findViewById(id);
      if (userAvatarWear == null) {
        break missingId;
      }

      id = R.id.user_svip;
      ImageView userSvip = rootView.findViewById(id);
      if (userSvip == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new LiveRoomRewardRankingItemBinding((ConstraintLayout) rootView, avatar, integral,
          level, name, rankingIv, rankingNum, rankingText, sex, userAvatarWear, userSvip);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
