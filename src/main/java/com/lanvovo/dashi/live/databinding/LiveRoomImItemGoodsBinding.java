/*
 * Inflates the live_room_im_item_goods layout, or wraps a view built from it, and exposes each
 * required child view as a final field. Both inflate overloads hand the root to bind. bind
 * resolves each id in turn, then either constructs the binding or throws naming the first id that
 * is missing. Because bind casts the root to ConstraintLayout, the layout must have one at its
 * top.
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
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRoomImItemGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView buyCount;

  /**
   * Typed as RCImageView, so the layout element with this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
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
  public final LImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  /**
   * Called only by bind, after every argument has been checked against null.
   */
  private LiveRoomImItemGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView buyCount, @NonNull RCImageView cover,
      @NonNull Guideline leftGuideline, @NonNull TextView originPrice, @NonNull TextView price,
      @NonNull TextView recommend, @NonNull Guideline rightGuideline, @NonNull TextView title,
      @NonNull Guideline topGuideline, @NonNull LImageView userAvatar,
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

  @NonNull
  public static LiveRoomImItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, so attaching needs a real
   * container.
   */
  @NonNull
  public static LiveRoomImItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the explicit addView below is the only place the root
    // joins parent, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.live_room_im_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemGoodsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can report which view was absent.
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
      LImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = rootView.findViewById(id);
      if (userAvatarWear == null) {
        break missingId;
      }

      // The object is built only after the last check, so a partly bound instance can never be
      // returned.
      return new LiveRoomImItemGoodsBinding((ConstraintLayout) rootView, bottomGuideline, buyCount,
          cover, leftGuideline, originPrice, price, recommend, rightGuideline, title, topGuideline,
          userAvatar, userAvatarWear);
    }
    // For example, if price is missing, the lookups for bottom_guideline through origin_price
    // succeed, id is left at R.id.price, and the message ends with that resource's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
