/*
 * Wraps live_room_reward_ranking_list_layout, which holds a SmartRefreshLayout, a RecyclerView, a
 * StatusView and a bottom bar that is itself wrapped in a LiveRoomRewardRankingLayoutBinding. bind
 * first resolves the three direct views. It then finds the bar's root by ID and passes it to
 * LiveRoomRewardRankingLayoutBinding.bind, so the bar's two text views are searched for only
 * inside that subtree. A missing view at either level ends in a NullPointerException that names
 * its ID.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LiveRoomRewardRankingListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  @NonNull
  public final StatusView baseStateContainer;

  /**
   * Nested binding for the bottom bar. Its getRoot is the view with ID reward_ranking_bar_bottom,
   * not this binding's root.
   */
  @NonNull
  public final LiveRoomRewardRankingLayoutBinding rewardRankingBarBottom;

  private LiveRoomRewardRankingListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
      @NonNull StatusView baseStateContainer,
      @NonNull LiveRoomRewardRankingLayoutBinding rewardRankingBarBottom) {
    this.rootView = rootView;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.baseStateContainer = baseStateContainer;
    this.rewardRankingBarBottom = rewardRankingBarBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardRankingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardRankingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.live_room_reward_ranking_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardRankingListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_refresh_layout;
      SmartRefreshLayout baseRefreshLayout = rootView.findViewById(id);
      if (baseRefreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView baseRefreshList = rootView.findViewById(id);
      if (baseRefreshList == null) {
        break missingId;
      }

      id = R.id.base_state_container;
      StatusView baseStateContainer = rootView.findViewById(id);
      if (baseStateContainer == null) {
        break missingId;
      }

      id = R.id.reward_ranking_bar_bottom;
      // Looked up as a plain View because only the nested binding needs its concrete type, and
      // that binding casts it to LinearLayout.
      View rewardRankingBarBottom = rootView.findViewById(id);
      if (rewardRankingBarBottom == null) {
        break missingId;
      }
      // If go_reward or reward_ranking_tips is missing under the bar, the nested bind throws its
      // own NullPointerException. That exception leaves this method directly and never reaches the
      // throw below, whose id would still name reward_ranking_bar_bottom.
      LiveRoomRewardRankingLayoutBinding binding_rewardRankingBarBottom = LiveRoomRewardRankingLayoutBinding.bind(rewardRankingBarBottom);

      // The cast requires this layout's root to be a LinearLayout.
      return new LiveRoomRewardRankingListLayoutBinding((LinearLayout) rootView, baseRefreshLayout,
          baseRefreshList, baseStateContainer, binding_rewardRankingBarBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
