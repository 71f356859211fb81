/*
 * Inflates or wraps the goods message item layout for live room video chat and exposes its views
 * as final fields for the caller to fill. Both inflate overloads end in bind. bind looks up all
 * twelve child views by id under the root and builds the holder only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * ConstraintLayout, because bind casts it. An instance holds nothing but these view references.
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

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

/**
 * <p>
 * 视讯
 * 带货消息
 *
 * </p>
 *
 */
public final class LiveRoomImVideoItemGoodsBinding implements ViewBinding {
  /**
   * Root of the bound tree; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView buyCount;

  /**
   * This is an RCImageView rather than a plain ImageView, so bind looks it up with that type and
   * the caller gets that widget's own methods.
   */
  @NonNull
  public final RCImageView cover;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * fields is ever null.
   */
  private LiveRoomImVideoItemGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView buyCount, @NonNull RCImageView cover,
      @NonNull Guideline leftGuideline, @NonNull TextView originPrice, @NonNull TextView price,
      @NonNull TextView recommend, @NonNull Guideline rightGuideline, @NonNull TextView title,
      @NonNull Guideline topGuideline, @NonNull ImageView userAvatar,
      @NonNull ImageView userAvatarWear) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.buyCount = buyCount;
    this.cover = cover;
    this.leftGuideline = leftGuideline;
    this.originPrice = originPrice;
    this.price = price;
    this.recommend = recommend;
    this.rightGuideline = rightGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
    this.userAvatar = userAvatar;
    this.userAvatarWear = userAvatarWear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves as inflate(inflater, null, false): the root is built with no parent to supply layout
   * params, and it is not attached anywhere.
   */
  @NonNull
  public static LiveRoomImVideoItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImVideoItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while the attach step is left to the check below.
    View root = inflater.inflate(R.layout.live_room_im_video_item_goods, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one inflated here. The checks run in
   * field order, so if both buy_count and title are missing, only buy_count is reported.
   */
  @NonNull
  public static LiveRoomImVideoItemGoodsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.buy_count;
      TextView buyCount = rootView.findViewById(id);
      if (buyCount == null) {
        break missingId;
      }

      id = R.id.cover;
      RCImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView originPrice = rootView.findViewById(id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = rootView.findViewById(id);
      if (userAvatarWear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LiveRoomImVideoItemGoodsBinding((ConstraintLayout) rootView, bottomGuideline,
          buyCount, cover, leftGuideline, originPrice, price, recommend, rightGuideline, title,
          topGuideline, userAvatar, userAvatarWear);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, a missing user_avatar_wear gives a name ending in id/user_avatar_wear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
