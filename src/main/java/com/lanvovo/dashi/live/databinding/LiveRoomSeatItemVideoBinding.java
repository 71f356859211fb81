/*
 * Wraps live_room_seat_item_video with the same seven child fields and IDs as
 * LiveRoomSeatItemBinding; only the layout resource it inflates differs. Both inflate overloads
 * end in bind, which finds each child by ID in declaration order. bind builds the instance only
 * when every lookup succeeds, and otherwise throws a NullPointerException naming the first missing
 * ID. Because bind checks only IDs and the root type, the video layout must keep all seven IDs and
 * a ConstraintLayout root.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomSeatItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final ImageView avatarMeHolder;

  @NonNull
  public final ImageView emptySeat;

  /**
   * Required even though a Guideline draws nothing; its absence makes bind throw.
   */
  @NonNull
  public final Guideline liveGuideline;

  @NonNull
  public final ImageView micStatus;

  @NonNull
  public final ImageView rankingSymbol;

  @NonNull
  public final ImageView userAvatarWear;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private LiveRoomSeatItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView avatar, @NonNull ImageView avatarMeHolder, @NonNull ImageView emptySeat,
      @NonNull Guideline liveGuideline, @NonNull ImageView micStatus,
      @NonNull ImageView rankingSymbol, @NonNull ImageView userAvatarWear) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarMeHolder = avatarMeHolder;
    this.emptySeat = emptySeat;
    this.liveGuideline = liveGuideline;
    this.micStatus = micStatus;
    this.rankingSymbol = rankingSymbol;
    this.userAvatarWear = userAvatarWear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomSeatItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomSeatItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for layout params. When attachToParent is true, addView below
    // dereferences parent, so it must be non-null.
    View root = inflater.inflate(R.layout.live_room_seat_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not check which layout the view came from. A ConstraintLayout root that contains
   * these seven IDs, such as one inflated from live_room_seat_item, binds here as well.
   */
  @NonNull
  public static LiveRoomSeatItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // On the first null result, control breaks to the throw with id still set. For example, if
    // empty_seat is missing, id is R.id.empty_seat and the four lookups after it are skipped.
    missingId: {
      id = R.id.avatar;
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_me_holder;
      ImageView avatarMeHolder = rootView.findViewById(id);
      if (avatarMeHolder == null) {
        break missingId;
      }

      id = R.id.empty_seat;
      ImageView emptySeat = rootView.findViewById(id);
      if (emptySeat == null) {
        break missingId;
      }

      id = R.id.live_guideline;
      Guideline liveGuideline = rootView.findViewById(id);
      if (liveGuideline == null) {
        break missingId;
      }

      id = R.id.mic_status;
      ImageView micStatus = rootView.findViewById(id);
      if (micStatus == null) {
        break missingId;
      }

      id = R.id.ranking_symbol;
      ImageView rankingSymbol = rootView.findViewById(id);
      if (rankingSymbol == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = rootView.findViewById(id);
      if (userAvatarWear == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new LiveRoomSeatItemVideoBinding((ConstraintLayout) rootView, avatar, avatarMeHolder,
          emptySeat, liveGuideline, micStatus, rankingSymbol, userAvatarWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
