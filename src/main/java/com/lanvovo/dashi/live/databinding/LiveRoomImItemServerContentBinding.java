/*
 * Wraps the views of one server-content chat item layout, so callers reach each child through a
 * typed final field instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up every required child by id in a fixed order and fails with the
 * name of the first one it cannot find. The root is reused as serverContainer, so that field and
 * getRoot return the same ConstraintLayout.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class LiveRoomImItemServerContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView serverBuy;

  /**
   * Same object as rootView; it comes from casting the root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout serverContainer;

  @NonNull
  public final TextView serverDayTips;

  @NonNull
  public final TextView serverDiscount;

  @NonNull
  public final TextView serverExtra;

  @NonNull
  public final TextView serverPrice;

  @NonNull
  public final TextView serverPriceOrigin;

  @NonNull
  public final TextView serverPrize;

  @NonNull
  public final TagFlowLayout serverTag;

  @NonNull
  public final TextView serverText;

  @NonNull
  public final TextView serverTitle;

  @NonNull
  public final View topTagLay;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private LiveRoomImItemServerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView report, @NonNull TextView serverBuy,
      @NonNull ConstraintLayout serverContainer, @NonNull TextView serverDayTips,
      @NonNull TextView serverDiscount, @NonNull TextView serverExtra, @NonNull TextView serverPrice,
      @NonNull TextView serverPriceOrigin, @NonNull TextView serverPrize,
      @NonNull TagFlowLayout serverTag, @NonNull TextView serverText, @NonNull TextView serverTitle,
      @NonNull View topTagLay) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.report = report;
    this.serverBuy = serverBuy;
    this.serverContainer = serverContainer;
    this.serverDayTips = serverDayTips;
    this.serverDiscount = serverDiscount;
    this.serverExtra = serverExtra;
    this.serverPrice = serverPrice;
    this.serverPriceOrigin = serverPriceOrigin;
    this.serverPrize = serverPrize;
    this.serverTag = serverTag;
    this.serverText = serverText;
    this.serverTitle = serverTitle;
    this.topTagLay = topTagLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemServerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so no container layout parameters are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemServerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout parameters and the attach
    // is done explicitly below. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.live_room_im_item_server_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemServerContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the view that was
    // missing. For example, if report is absent, the lookup stops there with id equal to
    // R.id.report, and server_buy and later views are never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.server_buy;
      TextView serverBuy = rootView.findViewById(id);
      if (serverBuy == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a ConstraintLayout therefore ends
      // in a ClassCastException here rather than in the missing-view error.
      ConstraintLayout serverContainer = (ConstraintLayout) rootView;

      id = R.id.server_day_tips;
      TextView serverDayTips = rootView.findViewById(id);
      if (serverDayTips == null) {
        break missingId;
      }

      id = R.id.server_discount;
      TextView serverDiscount = rootView.findViewById(id);
      if (serverDiscount == null) {
        break missingId;
      }

      id = R.id.server_extra;
      TextView serverExtra = rootView.findViewById(id);
      if (serverExtra == null) {
        break missingId;
      }

      id = R.id.server_price;
      TextView serverPrice = rootView.findViewById(id);
      if (serverPrice == null) {
        break missingId;
      }

      id = R.id.server_price_origin;
      TextView serverPriceOrigin = rootView.findViewById(id);
      if (serverPriceOrigin == null) {
        break missingId;
      }

      id = R.id.server_prize;
      TextView serverPrize = rootView.findViewById(id);
      if (serverPrize == null) {
        break missingId;
      }

      id = R.id.server_tag;
      TagFlowLayout serverTag = rootView.findViewById(id);
      if (serverTag == null) {
        break missingId;
      }

      id = R.id.server_text;
      TextView serverText = rootView.findViewById(id);
      if (serverText == null) {
        break missingId;
      }

      id = R.id.server_title;
      TextView serverTitle = rootView.findViewById(id);
      if (serverTitle == null) {
        break missingId;
      }

      id = R.id.top_tag_lay;
      View topTagLay = rootView.findViewById(id);
      if (topTagLay == null) {
        break missingId;
      }

      return new LiveRoomImItemServerContentBinding((ConstraintLayout) rootView, barrier, report,
          serverBuy, serverContainer, serverDayTips, serverDiscount, serverExtra, serverPrice,
          serverPriceOrigin, serverPrize, serverTag, serverText, serverTitle, topTagLay);
    }
    // Turns the numeric id into its full resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
