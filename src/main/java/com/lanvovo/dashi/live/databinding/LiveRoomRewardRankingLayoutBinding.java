/*
 * Wraps the live_room_reward_ranking_layout layout, exposing its root LinearLayout and two
 * TextViews, go_reward and reward_ranking_tips. inflate delegates to bind, which finds both views
 * by ID and throws a NullPointerException naming the first one missing.
 * LiveRoomRewardRankingListLayoutBinding also calls bind, passing a view found inside its own
 * layout, so these IDs must exist under that view as well.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomRewardRankingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goReward;

  @NonNull
  public final TextView rewardRankingTips;

  private LiveRoomRewardRankingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goReward, @NonNull TextView rewardRankingTips) {
    this.rootView = rootView;
    this.goReward = goReward;
    this.rewardRankingTips = rewardRankingTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_reward_ranking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardRankingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If go_reward is missing, id stays R.id.go_reward and reward_ranking_tips is never looked up.
    missingId: {
      id = R.id.go_reward;
      TextView goReward = rootView.findViewById(id);
      if (goReward == null) {
        break missingId;
      }

      id = R.id.reward_ranking_tips;
      TextView rewardRankingTips = rootView.findViewById(id);
      if (rewardRankingTips == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root type throws a ClassCastException
      // here.
      return new LiveRoomRewardRankingLayoutBinding((LinearLayout) rootView, goReward,
          rewardRankingTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
