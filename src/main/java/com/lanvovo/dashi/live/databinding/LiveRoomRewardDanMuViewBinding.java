/*
 * Binds the layout live_room_reward_dan_mu_view, rooted at a ConstraintLayout, to nine typed
 * children, among them a RewardAmountView, a ViewStub and a Guideline. The inflate overloads
 * create the tree and hand its root to bind. bind looks each id up in a fixed order and builds the
 * holder only when all are found. findViewById searches the whole subtree, so how deeply a child
 * is nested does not affect the lookup.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardAmountView;

public final class LiveRoomRewardDanMuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RewardAmountView amountView;

  /**
   * Refers to the stub, not to the layout it inflates. Once ViewStub.inflate runs, the stub
   * removes itself from the hierarchy and this field points to a detached view, so the inflated
   * content must be taken from inflate's return value.
   */
  @NonNull
  public final ViewStub annualViewStub;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bag;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A Guideline only positions other children of its ConstraintLayout and draws nothing. Holding
   * it lets code move that line at run time, for example with setGuidelineBegin.
   */
  @NonNull
  public final Guideline liveGuideline;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rewardContent;

  private LiveRoomRewardDanMuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RewardAmountView amountView, @NonNull ViewStub annualViewStub,
      @NonNull ImageView avatar, @NonNull ImageView bag, @NonNull ImageView bg,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline liveGuideline,
      @NonNull TextView name, @NonNull TextView rewardContent) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.annualViewStub = annualViewStub;
    this.avatar = avatar;
    this.bag = bag;
    this.bg = bg;
    this.contentLayout = contentLayout;
    this.liveGuideline = liveGuideline;
    this.name = name;
    this.rewardContent = rewardContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardDanMuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardDanMuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_reward_dan_mu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardDanMuViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount_view;
      RewardAmountView amountView = (RewardAmountView) rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      // The field annualViewStub comes from the id annual_view. bind must run before the stub is
      // inflated, since afterwards no view with this id is left unless the stub's inflatedId
      // reuses it.
      id = R.id.annual_view;
      ViewStub annualViewStub = (ViewStub) rootView.findViewById(id);
      if (annualViewStub == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = (ImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bag;
      ImageView bag = (ImageView) rootView.findViewById(id);
      if (bag == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.live_guideline;
      Guideline liveGuideline = (Guideline) rootView.findViewById(id);
      if (liveGuideline == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reward_content;
      TextView rewardContent = (TextView) rootView.findViewById(id);
      if (rewardContent == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null. The root cast requires a
      // ConstraintLayout top element, else ClassCastException.
      return new LiveRoomRewardDanMuViewBinding((ConstraintLayout) rootView, amountView,
          annualViewStub, avatar, bag, bg, contentLayout, liveGuideline, name, rewardContent);
    }
    // Example: if amount_view, annual_view and avatar exist but bag does not, the checks stop at
    // bag and id holds R.id.bag for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
