/*
 * Binds the base_call_setmeal_bot_pay_layout layout, a ConstraintLayout root holding an agreement
 * checkbox, confirm text, coupon text, final price with its title, original price, protocol text
 * and a protocol LinearLayout. Both inflate overloads end in bind, which resolves the eight
 * children by ID one after another. It either returns a holder with every field set or throws,
 * naming the first child it could not find. Callers use the views through the public fields, and
 * the binding keeps no other state.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseCallSetmealBotPayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout payRoot;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView payConfirm;

  @NonNull
  public final TextView payCoupon;

  @NonNull
  public final TextView payPriceFinal;

  @NonNull
  public final TextView payPriceFinalTitle;

  @NonNull
  public final TextView payPriceOrigin;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final LinearLayout protocolLayout;

  private BaseCallSetmealBotPayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull TextView payConfirm,
      @NonNull TextView payCoupon, @NonNull TextView payPriceFinal,
      @NonNull TextView payPriceFinalTitle, @NonNull TextView payPriceOrigin,
      @NonNull TextView protocolText, @NonNull LinearLayout protocolLayout) {
    this.payRoot = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.payConfirm = payConfirm;
    this.payCoupon = payCoupon;
    this.payPriceFinal = payPriceFinal;
    this.payPriceFinalTitle = payPriceFinalTitle;
    this.payPriceOrigin = payPriceOrigin;
    this.protocolText = protocolText;
    this.protocolLayout = protocolLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return payRoot;
  }

  @NonNull
  public static BaseCallSetmealBotPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCallSetmealBotPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflater. Attaching is the
    // separate addView call, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_call_setmeal_bot_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCallSetmealBotPayLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; "id" holds the one that was not found.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and the first failure stops the chain.
      // For example, if pay_coupon and protocol are both absent, id is left at R.id.pay_coupon and
      // protocol is never checked.
      id = R.id.cb_agreement;
      CheckBox agreementCheckBox = rootView.findViewById(id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.pay_confirm;
      TextView payConfirm = rootView.findViewById(id);
      if (payConfirm == null) {
        break missingId;
      }

      id = R.id.pay_coupon;
      TextView payCoupon = rootView.findViewById(id);
      if (payCoupon == null) {
        break missingId;
      }

      id = R.id.pay_price_final;
      TextView payPriceFinal = rootView.findViewById(id);
      if (payPriceFinal == null) {
        break missingId;
      }

      id = R.id.pay_price_final_title;
      TextView payPriceFinalTitle = rootView.findViewById(id);
      if (payPriceFinalTitle == null) {
        break missingId;
      }

      id = R.id.pay_price_origin;
      TextView payPriceOrigin = rootView.findViewById(id);
      if (payPriceOrigin == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView protocolText = rootView.findViewById(id);
      if (protocolText == null) {
        break missingId;
      }

      // protocol_lay is the last required child; once it is found, every lookup in the chain has
      // succeeded.
      id = R.id.protocol_lay;
      LinearLayout protocolLayout = rootView.findViewById(id);
      if (protocolLayout == null) {
        break missingId;
      }

      // Casting happens only here, so a root that is not a ConstraintLayout passes every lookup
      // and then throws ClassCastException.
      return new BaseCallSetmealBotPayLayoutBinding((ConstraintLayout) rootView,
          agreementCheckBox, payConfirm, payCoupon, payPriceFinal, payPriceFinalTitle,
          payPriceOrigin, protocolText, protocolLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
