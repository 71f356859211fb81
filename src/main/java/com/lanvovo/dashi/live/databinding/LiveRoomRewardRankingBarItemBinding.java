/*
 * Binds the layout live_room_reward_ranking_bar_item, a RelativeLayout holding two ImageViews. The
 * inflate overloads build the tree and pass it to bind. bind requires both ids and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomRewardRankingBarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarWear;

  private LiveRoomRewardRankingBarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarWear) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarWear = avatarWear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardRankingBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardRankingBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false gives the root LayoutParams of the
    // parent's type. Adding it to the parent stays a separate, optional step.
    View root = inflater.inflate(R.layout.live_room_reward_ranking_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardRankingBarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_wear;
      ImageView avatarWear = (ImageView) rootView.findViewById(id);
      if (avatarWear == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a RelativeLayout for this cast, or
      // ClassCastException is thrown instead of the missing-view error.
      return new LiveRoomRewardRankingBarItemBinding((RelativeLayout) rootView, avatar, avatarWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
