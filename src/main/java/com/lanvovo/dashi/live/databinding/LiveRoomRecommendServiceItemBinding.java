/*
 * Binds the live_room_recommend_service_item layout, a row with fifteen directly looked-up views
 * plus one included divider layout. inflate produces the root and optionally attaches it, and bind
 * then walks the ids in a fixed order. bind stops at the first absent view and reports its
 * resource name in a NullPointerException. The divider differs from the rest: it is found as a
 * plain View and then wrapped in its own binding. Every field is final, so a holder is fully
 * populated or never created.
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
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.databinding.BaseDividerSmallLayoutBinding;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class LiveRoomRecommendServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view. Its children are reached through this object, and
   * the included view itself is the one bind passed in.
   */
  @NonNull
  public final BaseDividerSmallLayoutBinding divider;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView serverBuy;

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
  public final ImageView serverQuestion;

  @NonNull
  public final ImageView serverSelect;

  @NonNull
  public final TagFlowLayout serverTag;

  @NonNull
  public final TextView serverText;

  @NonNull
  public final TextView serverTitle;

  @NonNull
  public final TextView serverTopTitle;

  @NonNull
  public final TextView setAsRecommend;

  /**
   * Kept as a plain View because bind looks it up without narrowing the type. Callers cannot
   * assume any subclass from this field.
   */
  @NonNull
  public final View topTagLay;

  private LiveRoomRecommendServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseDividerSmallLayoutBinding divider, @NonNull ImageView report,
      @NonNull TextView serverBuy, @NonNull TextView serverDiscount, @NonNull TextView serverExtra,
      @NonNull TextView serverPrice, @NonNull TextView serverPriceOrigin,
      @NonNull TextView serverPrize, @NonNull ImageView serverQuestion,
      @NonNull ImageView serverSelect, @NonNull TagFlowLayout serverTag,
      @NonNull TextView serverText, @NonNull TextView serverTitle, @NonNull TextView serverTopTitle,
      @NonNull TextView setAsRecommend, @NonNull View topTagLay) {
    this.rootView = rootView;
    this.divider = divider;
    this.report = report;
    this.serverBuy = serverBuy;
    this.serverDiscount = serverDiscount;
    this.serverExtra = serverExtra;
    this.serverPrice = serverPrice;
    this.serverPriceOrigin = serverPriceOrigin;
    this.serverPrize = serverPrize;
    this.serverQuestion = serverQuestion;
    this.serverSelect = serverSelect;
    this.serverTag = serverTag;
    this.serverText = serverText;
    this.serverTitle = serverTitle;
    this.serverTopTitle = serverTopTitle;
    this.setAsRecommend = setAsRecommend;
    this.topTagLay = topTagLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRecommendServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRecommendServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root but never receives it here. Attaching happens
    // only through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_recommend_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRecommendServiceItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      // Looked up as a plain View because the divider is an included layout whose root is passed
      // to its own binding. Checking for null first means a missing include is reported under the
      // divider id instead of failing inside that binding.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      // Runs before the report lookup. Any failure raised inside
      // BaseDividerSmallLayoutBinding.bind surfaces from that call, not from the missing-id path
      // at the end of this method.
      BaseDividerSmallLayoutBinding binding_divider = BaseDividerSmallLayoutBinding.bind(divider);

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

      id = R.id.server_question;
      ImageView serverQuestion = rootView.findViewById(id);
      if (serverQuestion == null) {
        break missingId;
      }

      id = R.id.server_select;
      ImageView serverSelect = rootView.findViewById(id);
      if (serverSelect == null) {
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

      id = R.id.server_top_title;
      TextView serverTopTitle = rootView.findViewById(id);
      if (serverTopTitle == null) {
        break missingId;
      }

      id = R.id.set_as_recommend;
      TextView setAsRecommend = rootView.findViewById(id);
      if (setAsRecommend == null) {
        break missingId;
      }

      id = R.id.top_tag_lay;
      // Last of the sixteen lookups; reaching past this check means every required view exists.
      View topTagLay = rootView.findViewById(id);
      if (topTagLay == null) {
        break missingId;
      }

      // The divider argument is the wrapped binding_divider, not the raw view found earlier. The
      // root must be a ConstraintLayout or the cast throws ClassCastException.
      return new LiveRoomRecommendServiceItemBinding((ConstraintLayout) rootView, binding_divider,
          report, serverBuy, serverDiscount, serverExtra, serverPrice, serverPriceOrigin,
          serverPrize, serverQuestion, serverSelect, serverTag, serverText, serverTitle,
          serverTopTitle, setAsRecommend, topTagLay);
    }
    // id holds whichever lookup broke out. Example: with report present but server_buy absent, the
    // message names id/server_buy and the eleven later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
