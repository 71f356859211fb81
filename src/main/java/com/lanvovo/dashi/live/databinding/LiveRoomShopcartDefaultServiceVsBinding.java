/*
 * Binds the live_room_shopcart_default_service_vs layout, a ShopCartPopLayout root with five text
 * views. Both inflate overloads finish in bind, which resolves the five children in a fixed order
 * and stops at the first one it cannot find. The root itself is stored twice, as the private
 * rootView returned by getRoot and as the public shopcartPopLayout field.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.danmu.shopcart.ShopCartPopLayout;

public final class LiveRoomShopcartDefaultServiceVsBinding implements ViewBinding {
  @NonNull
  private final ShopCartPopLayout rootView;

  @NonNull
  public final TextView serverPrice;

  @NonNull
  public final TextView serverPriceOrigin;

  @NonNull
  public final TextView shopcartPopContent;

  @NonNull
  public final TextView shopcartPopDiscount;

  /**
   * Refers to the root, not a child: bind casts rootView into it.
   */
  @NonNull
  public final ShopCartPopLayout shopcartPopLayout;

  @NonNull
  public final TextView shopcartPopTitle;

  private LiveRoomShopcartDefaultServiceVsBinding(@NonNull ShopCartPopLayout rootView,
      @NonNull TextView serverPrice, @NonNull TextView serverPriceOrigin,
      @NonNull TextView shopcartPopContent, @NonNull TextView shopcartPopDiscount,
      @NonNull ShopCartPopLayout shopcartPopLayout, @NonNull TextView shopcartPopTitle) {
    this.rootView = rootView;
    this.serverPrice = serverPrice;
    this.serverPriceOrigin = serverPriceOrigin;
    this.shopcartPopContent = shopcartPopContent;
    this.shopcartPopDiscount = shopcartPopDiscount;
    this.shopcartPopLayout = shopcartPopLayout;
    this.shopcartPopTitle = shopcartPopTitle;
  }

  @Override
  @NonNull
  public ShopCartPopLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomShopcartDefaultServiceVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomShopcartDefaultServiceVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_shopcart_default_service_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomShopcartDefaultServiceVsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.server_price;
      TextView serverPrice = (TextView) rootView.findViewById(id);
      if (serverPrice == null) {
        break missingId;
      }

      id = R.id.server_price_origin;
      TextView serverPriceOrigin = (TextView) rootView.findViewById(id);
      if (serverPriceOrigin == null) {
        break missingId;
      }

      id = R.id.shopcart_pop_content;
      TextView shopcartPopContent = (TextView) rootView.findViewById(id);
      if (shopcartPopContent == null) {
        break missingId;
      }

      id = R.id.shopcart_pop_discount;
      TextView shopcartPopDiscount = (TextView) rootView.findViewById(id);
      if (shopcartPopDiscount == null) {
        break missingId;
      }

      // Sits between lookups but assigns no id, so when shopcart_pop_title is missing afterwards
      // the report still names shopcart_pop_title, not the root.
      ShopCartPopLayout shopcartPopLayout = (ShopCartPopLayout) rootView;

      id = R.id.shopcart_pop_title;
      TextView shopcartPopTitle = (TextView) rootView.findViewById(id);
      if (shopcartPopTitle == null) {
        break missingId;
      }

      // The first argument and shopcartPopLayout are the same rootView object; reaching this line
      // means all five lookups returned views.
      return new LiveRoomShopcartDefaultServiceVsBinding((ShopCartPopLayout) rootView, serverPrice,
          serverPriceOrigin, shopcartPopContent, shopcartPopDiscount, shopcartPopLayout,
          shopcartPopTitle);
    }
    // Lookup order is server_price, server_price_origin, shopcart_pop_content,
    // shopcart_pop_discount, shopcart_pop_title; if both the discount and title views are absent,
    // only shopcart_pop_discount appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
