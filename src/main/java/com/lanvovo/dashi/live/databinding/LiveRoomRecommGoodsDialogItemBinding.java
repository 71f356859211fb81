/*
 * Binds the live_room_recomm_goods_dialog_item layout, rooted in a ConstraintLayout, to eight
 * typed child fields: six TextViews, a BLTextView and an RCImageView for the cover. The inflate
 * overloads inflate that layout without letting the inflater attach it, attach it to parent on
 * request, and hand the root to bind. bind looks the IDs up in a fixed order, throws with the
 * resource name of the first that is missing, and otherwise passes every view to the private
 * constructor.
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
import com.noober.background.view.BLTextView;

public final class LiveRoomRecommGoodsDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView buyCountText;

  @NonNull
  public final RCImageView coverImage;

  @NonNull
  public final TextView originPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as BLTextView rather than TextView, so the view under tv_presented_more_vote must be
   * of that class or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView presentedMoreVoteText;

  @NonNull
  public final TextView sortText;

  /**
   * Private, so bind is the only caller; six TextView parameters sit side by side, so their order
   * must match the call in bind exactly.
   */
  private LiveRoomRecommGoodsDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyCount, @NonNull RCImageView cover,
      @NonNull TextView originPrice, @NonNull TextView price,
      @NonNull TextView recommend, @NonNull TextView title,
      @NonNull BLTextView tvPresentedMoreVote, @NonNull TextView tvSort) {
    this.rootLayout = rootView;
    this.buyCountText = buyCount;
    this.coverImage = cover;
    this.originPriceText = originPrice;
    this.priceText = price;
    this.recommendText = recommend;
    this.titleText = title;
    this.presentedMoreVoteText = tvPresentedMoreVote;
    this.sortText = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveRoomRecommGoodsDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRecommGoodsDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.live_room_recomm_goods_dialog_item, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRecommGoodsDialogItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so with both buy_count and cover absent the exception names
      // buy_count.
      id = R.id.buy_count;
      TextView buyCountText = rootView.findViewById(id);
      if (buyCountText == null) {
        break missingId;
      }

      id = R.id.cover;
      RCImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView originPriceText = rootView.findViewById(id);
      if (originPriceText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommendText = rootView.findViewById(id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_presented_more_vote;
      BLTextView presentedMoreVoteText = rootView.findViewById(id);
      if (presentedMoreVoteText == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView sortText = rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout whose root is another type fails here
      // with ClassCastException.
      return new LiveRoomRecommGoodsDialogItemBinding((ConstraintLayout) rootView, buyCountText,
          coverImage, originPriceText, priceText, recommendText, titleText, presentedMoreVoteText,
          sortText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
