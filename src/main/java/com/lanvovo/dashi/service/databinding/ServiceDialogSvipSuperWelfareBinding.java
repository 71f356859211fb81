/*
 * Holds typed references to the views of the service_dialog_svip_super_welfare layout so callers
 * can reach them without repeated lookups. Both inflate methods build the view tree and pass its
 * root to bind, and bind can also be called on a tree that already exists. bind finds each
 * required child by ID, wraps the price block in its own BaseSvipPriceLayoutBinding, and only then
 * builds the instance through the private constructor. A missing child makes bind throw instead of
 * returning a partly filled binding, and every field is final and set once.
 */
package com.lanvovo.dashi.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.service.R;
import com.talvavan.lingjidashi.base.databinding.BaseSvipPriceLayoutBinding;
import com.noober.background.view.BLTextView;

public final class ServiceDialogSvipSuperWelfareBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Not a view but the binding of the nested price block, created in bind from the view with ID
   * cl_svip_price; that block's children are reached through its fields.
   */
  @NonNull
  public final BaseSvipPriceLayoutBinding clSvipPrice;

  /**
   * ConstraintLayout Group helpers: changing a Group's visibility applies it to every view the
   * layout lists in that group, so these fields show or hide whole sections at once.
   */
  @NonNull
  public final Group groupCoupon;

  @NonNull
  public final Group groupDiscountOrCoupon;

  @NonNull
  public final Group groupPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCouponBg;

  @NonNull
  public final ImageView ivOnlyDiscountOrCouponBg;

  @NonNull
  public final ImageView ivRelativeIcon;

  @NonNull
  public final ImageView ivSvipBg;

  @NonNull
  public final ImageView ivWelfare;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscountNameOrCouponCondition;

  @NonNull
  public final TextView tvDiscountOrCouponPrice;

  /**
   * Typed as BLTextView, so the view in the layout must be that class or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BLTextView tvDivider;

  @NonNull
  public final BLTextView tvMoreWelfareDivider;

  @NonNull
  public final TextView tvMoreWelfareTitle;

  @NonNull
  public final TextView tvOpenAndBuy;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseCondition;

  /**
   * Only stores references; all lookups and null checks happen in bind, so every argument arriving
   * here is already non-null.
   */
  private ServiceDialogSvipSuperWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseSvipPriceLayoutBinding clSvipPrice, @NonNull Group groupCoupon,
      @NonNull Group groupDiscountOrCoupon, @NonNull Group groupPrice, @NonNull ImageView ivClose,
      @NonNull ImageView ivCouponBg, @NonNull ImageView ivOnlyDiscountOrCouponBg,
      @NonNull ImageView ivRelativeIcon, @NonNull ImageView ivSvipBg, @NonNull ImageView ivWelfare,
      @NonNull TextView tvCoupon, @NonNull TextView tvDesc,
      @NonNull TextView tvDiscountNameOrCouponCondition,
      @NonNull TextView tvDiscountOrCouponPrice, @NonNull BLTextView tvDivider,
      @NonNull BLTextView tvMoreWelfareDivider, @NonNull TextView tvMoreWelfareTitle,
      @NonNull TextView tvOpenAndBuy, @NonNull TextView tvOriginalPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUseCondition) {
    this.root = rootView;
    this.clSvipPrice = clSvipPrice;
    this.groupCoupon = groupCoupon;
    this.groupDiscountOrCoupon = groupDiscountOrCoupon;
    this.groupPrice = groupPrice;
    this.ivClose = ivClose;
    this.ivCouponBg = ivCouponBg;
    this.ivOnlyDiscountOrCouponBg = ivOnlyDiscountOrCouponBg;
    this.ivRelativeIcon = ivRelativeIcon;
    this.ivSvipBg = ivSvipBg;
    this.ivWelfare = ivWelfare;
    this.tvCoupon = tvCoupon;
    this.tvDesc = tvDesc;
    this.tvDiscountNameOrCouponCondition = tvDiscountNameOrCouponCondition;
    this.tvDiscountOrCouponPrice = tvDiscountOrCouponPrice;
    this.tvDivider = tvDivider;
    this.tvMoreWelfareDivider = tvMoreWelfareDivider;
    this.tvMoreWelfareTitle = tvMoreWelfareTitle;
    this.tvOpenAndBuy = tvOpenAndBuy;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTitle = tvTitle;
    this.tvUseCondition = tvUseCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ServiceDialogSvipSuperWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDialogSvipSuperWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by hand below, because inflating with attach set to true would
    // return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.service_dialog_svip_super_welfare, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDialogSvipSuperWelfareBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed; each step overwrites it before searching.
    int id;
    // Labeled block used as an early exit: the first null lookup breaks to the error at the end,
    // and the return inside runs only when all 21 lookups succeed.
    missingId: {
      id = R.id.cl_svip_price;
      View clSvipPrice = rootView.findViewById(id);
      if (clSvipPrice == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups, so
      // if a later view is missing it is simply discarded.
      BaseSvipPriceLayoutBinding binding_clSvipPrice = BaseSvipPriceLayoutBinding.bind(clSvipPrice);

      id = R.id.group_coupon;
      Group groupCoupon = rootView.findViewById(id);
      if (groupCoupon == null) {
        break missingId;
      }

      id = R.id.group_discount_or_coupon;
      Group groupDiscountOrCoupon = rootView.findViewById(id);
      if (groupDiscountOrCoupon == null) {
        break missingId;
      }

      id = R.id.group_price;
      Group groupPrice = rootView.findViewById(id);
      if (groupPrice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coupon_bg;
      ImageView ivCouponBg = rootView.findViewById(id);
      if (ivCouponBg == null) {
        break missingId;
      }

      id = R.id.iv_only_discount_or_coupon_bg;
      ImageView ivOnlyDiscountOrCouponBg = rootView.findViewById(id);
      if (ivOnlyDiscountOrCouponBg == null) {
        break missingId;
      }

      id = R.id.iv_relative_icon;
      ImageView ivRelativeIcon = rootView.findViewById(id);
      if (ivRelativeIcon == null) {
        break missingId;
      }

      id = R.id.iv_svip_bg;
      ImageView ivSvipBg = rootView.findViewById(id);
      if (ivSvipBg == null) {
        break missingId;
      }

      id = R.id.iv_welfare;
      ImageView ivWelfare = rootView.findViewById(id);
      if (ivWelfare == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount_name_or_coupon_condition;
      TextView tvDiscountNameOrCouponCondition = rootView.findViewById(id);
      if (tvDiscountNameOrCouponCondition == null) {
        break missingId;
      }

      id = R.id.tv_discount_or_coupon_price;
      TextView tvDiscountOrCouponPrice = rootView.findViewById(id);
      if (tvDiscountOrCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      BLTextView tvDivider = rootView.findViewById(id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_more_welfare_divider;
      BLTextView tvMoreWelfareDivider = rootView.findViewById(id);
      if (tvMoreWelfareDivider == null) {
        break missingId;
      }

      id = R.id.tv_more_welfare_title;
      TextView tvMoreWelfareTitle = rootView.findViewById(id);
      if (tvMoreWelfareTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_and_buy;
      TextView tvOpenAndBuy = rootView.findViewById(id);
      if (tvOpenAndBuy == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_condition;
      TextView tvUseCondition = rootView.findViewById(id);
      if (tvUseCondition == null) {
        break missingId;
      }

      // Casting the root means binding a tree whose top view is not a ConstraintLayout fails here
      // with a ClassCastException, even when every child was found.
      return new ServiceDialogSvipSuperWelfareBinding((ConstraintLayout) rootView, binding_clSvipPrice,
          groupCoupon, groupDiscountOrCoupon, groupPrice, ivClose, ivCouponBg,
          ivOnlyDiscountOrCouponBg, ivRelativeIcon, ivSvipBg, ivWelfare, tvCoupon, tvDesc,
          tvDiscountNameOrCouponCondition, tvDiscountOrCouponPrice, tvDivider, tvMoreWelfareDivider,
          tvMoreWelfareTitle, tvOpenAndBuy, tvOriginalPrice, tvTitle, tvUseCondition);
    }
    // Reached only through a break. The local name matches the label, but Java keeps labels and
    // variables apart. getResourceName gives the package:type/entry form, for example ending in
    // id/tv_desc when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
