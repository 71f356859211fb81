/*
 * Binds a price row layout that shows a final price and an original price inside a BLLinearLayout
 * container. inflate creates the views and then calls bind, which finds the three children in the
 * order final price, layout, original price. bind returns a binding only when all three exist;
 * otherwise it throws with the missing id's name.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;
import com.noober.background.view.BLLinearLayout;

public final class BaseSvipPayPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView vipFinalPrice;

  @NonNull
  public final BLLinearLayout vipLayout;

  @NonNull
  public final TextView vipOriginPrice;

  private BaseSvipPayPriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vipFinalPrice, @NonNull BLLinearLayout vipLayout,
      @NonNull TextView vipOriginPrice) {
    this.root = rootView;
    this.vipFinalPrice = vipFinalPrice;
    this.vipLayout = vipLayout;
    this.vipOriginPrice = vipOriginPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseSvipPayPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps no layout params from a container until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSvipPayPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.base_svip_pay_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSvipPayPriceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the missing view. For
    // example, if vip_final_price is found but vip_layout is absent, the error names vip_layout.
    missingId: {
      id = R.id.vip_final_price;
      TextView vipFinalPrice = rootView.findViewById(id);
      if (vipFinalPrice == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      BLLinearLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_origin_price;
      TextView vipOriginPrice = rootView.findViewById(id);
      if (vipOriginPrice == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root element to be a ConstraintLayout.
      return new BaseSvipPayPriceLayoutBinding((ConstraintLayout) rootView, vipFinalPrice, vipLayout,
          vipOriginPrice);
    }
    // The id is resolved to its "package:id/name" form, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
