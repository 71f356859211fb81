/*
 * Wraps the layout live_room_reward_dan_mu_road_child, a FrameLayout holding one RewardDanMuView,
 * so callers reach that view without searching. The inflate overloads build the tree and pass it
 * to bind. bind has a single lookup and either returns the holder or throws a NullPointerException
 * naming the absent id.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardDanMuView;

public final class LiveRoomRewardDanMuRoadChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RewardDanMuView rewardDanMuView;

  private LiveRoomRewardDanMuRoadChildBinding(@NonNull FrameLayout rootView,
      @NonNull RewardDanMuView rewardDanMuView) {
    this.rootView = rootView;
    this.rewardDanMuView = rewardDanMuView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardDanMuRoadChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are ignored during inflation, so the
    // caller supplies layout params when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardDanMuRoadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_reward_dan_mu_road_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardDanMuRoadChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reward_dan_mu_view;
      RewardDanMuView rewardDanMuView = (RewardDanMuView) rootView.findViewById(id);
      if (rewardDanMuView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast. The child is found anywhere below it, not
      // only as a direct child.
      return new LiveRoomRewardDanMuRoadChildBinding((FrameLayout) rootView, rewardDanMuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
