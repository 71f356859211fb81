/*
 * Binds the layout live_room_reward_ranking_bar, rooted at a LinearLayout, to a text view, a
 * notice container with its text and a RecyclerView. The inflate overloads build the tree and
 * defer to bind, which checks the ids in order and returns the holder only when all four exist.
 * Otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomRewardRankingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goRewardListView;

  @NonNull
  public final LinearLayout noticeContainer;

  @NonNull
  public final TextView noticeText;

  /**
   * Only the view is bound here; no adapter or layout manager is set, so the caller must attach
   * them before any items appear.
   */
  @NonNull
  public final RecyclerView rankingUserList;

  private LiveRoomRewardRankingBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goRewardListView, @NonNull LinearLayout noticeContainer,
      @NonNull TextView noticeText, @NonNull RecyclerView rankingUserList) {
    this.rootView = rootView;
    this.goRewardListView = goRewardListView;
    this.noticeContainer = noticeContainer;
    this.noticeText = noticeText;
    this.rankingUserList = rankingUserList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardRankingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardRankingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. Attachment, if requested, follows as
    // a separate addView, so the view handed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.live_room_reward_ranking_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardRankingBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.go_reward_list;
      TextView goRewardListView = (TextView) rootView.findViewById(id);
      if (goRewardListView == null) {
        break missingId;
      }

      // Field names differ from several ids: noticeContainer comes from ll_notice and
      // goRewardListView from go_reward_list. Search the layout by these ids, not by the field
      // names.
      id = R.id.ll_notice;
      LinearLayout noticeContainer = (LinearLayout) rootView.findViewById(id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView noticeText = (TextView) rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.reward_ranking_user_list;
      RecyclerView rankingUserList = (RecyclerView) rootView.findViewById(id);
      if (rankingUserList == null) {
        break missingId;
      }

      return new LiveRoomRewardRankingBarBinding((LinearLayout) rootView, goRewardListView,
          noticeContainer, noticeText, rankingUserList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
