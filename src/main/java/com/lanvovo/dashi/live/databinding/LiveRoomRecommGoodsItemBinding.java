/*
 * Wraps an inflated live_room_recomm_goods_item layout so callers reach its seven child views
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order, then either builds the holder or throws, naming the
 * first id it could not find. getRoot returns the same view that bind was given.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomRecommGoodsItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given to that class before storing
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyCount;

  @NonNull
  public final RCImageView cover;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSort;

  private LiveRoomRecommGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyCount, @NonNull RCImageView cover, @NonNull TextView originPrice,
      @NonNull TextView price, @NonNull TextView recommend, @NonNull TextView title,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.buyCount = buyCount;
    this.cover = cover;
    this.originPrice = originPrice;
    this.price = price;
    this.recommend = recommend;
    this.title = title;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRecommGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRecommGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is always refused here and done below, so both overloads reach bind the same way.
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.live_room_recomm_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRecommGoodsItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a ConstraintLayout still
      // fails this cast with ClassCastException.
      return new LiveRoomRecommGoodsItemBinding((ConstraintLayout) rootView, buyCount, cover,
          originPrice, price, recommend, title, tvSort);
    }
    // Example: if the layout has buy_count but lacks cover, id still holds R.id.cover after the
    // break. The message then ends with the name for id/cover, and origin_price onward is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
