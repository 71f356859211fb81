/*
 * Binds the layout live_room_reward_dan_mu_annual_view, whose root is a ConstraintLayout, to two
 * ImageViews and a MarqueeTextView. inflate builds the tree and defers to bind, which checks the
 * ids in order. bind either returns the holder or throws a NullPointerException naming the first
 * absent id.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.MarqueeTextView;

public final class LiveRoomRewardDanMuAnnualViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final MarqueeTextView marquee;

  private LiveRoomRewardDanMuAnnualViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView ivBg, @NonNull MarqueeTextView marquee) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivBg = ivBg;
    this.marquee = marquee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardDanMuAnnualViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardDanMuAnnualViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only supplies layout params. The view returned is the
    // inflated root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.live_room_reward_dan_mu_annual_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardDanMuAnnualViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.marquee;
      // The cast requires the element with id marquee to be a MarqueeTextView or a subclass. A
      // plain TextView there throws ClassCastException instead of the missing-view error.
      MarqueeTextView marquee = (MarqueeTextView) rootView.findViewById(id);
      if (marquee == null) {
        break missingId;
      }

      return new LiveRoomRewardDanMuAnnualViewBinding((ConstraintLayout) rootView, icon, ivBg,
          marquee);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
