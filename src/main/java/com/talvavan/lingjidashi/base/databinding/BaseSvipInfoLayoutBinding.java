/*
 * Binds a small info layout with four text views: buy button text, description, ingot and price.
 * inflate creates the view tree, and bind resolves the four children by id. The binding is only
 * constructed once every child has been found. If any child is missing, bind throws a
 * NullPointerException naming the id instead of returning a partial binding.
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

public final class BaseSvipInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvBuySvip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIngot;

  @NonNull
  public final TextView tvPrice;

  private BaseSvipInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBuySvip, @NonNull TextView tvDesc, @NonNull TextView tvIngot,
      @NonNull TextView tvPrice) {
    this.root = rootView;
    this.tvBuySvip = tvBuySvip;
    this.tvDesc = tvDesc;
    this.tvIngot = tvIngot;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseSvipInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the result is detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSvipInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so passing attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.base_svip_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSvipInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_buy_svip, tv_desc, tv_ingot, tv_price. Only the first absent one
    // is reported, even if several are missing.
    missingId: {
      id = R.id.tv_buy_svip;
      TextView tvBuySvip = rootView.findViewById(id);
      if (tvBuySvip == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ingot;
      TextView tvIngot = rootView.findViewById(id);
      if (tvIngot == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a ConstraintLayout.
      return new BaseSvipInfoLayoutBinding((ConstraintLayout) rootView, tvBuySvip, tvDesc, tvIngot,
          tvPrice);
    }
    // The int id is turned into its resource name for the message; an unknown id would make
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
