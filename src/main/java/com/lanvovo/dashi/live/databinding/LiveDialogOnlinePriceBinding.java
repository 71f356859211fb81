/*
 * Binds a layout whose root is a BLConstraintLayout holding a single RecyclerView. inflate builds
 * the tree, and bind checks that the list is present before it returns a binding.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.noober.background.view.BLConstraintLayout;

public final class LiveDialogOnlinePriceBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout root;

  @NonNull
  public final RecyclerView priceList;

  private LiveDialogOnlinePriceBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RecyclerView rvPrice) {
    this.root = rootView;
    this.priceList = rvPrice;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveDialogOnlinePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogOnlinePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below does the attaching and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_dialog_online_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogOnlinePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is the only required child, so a missing rv_price is the one case that reaches
      // the throw below.
      id = R.id.rv_price;
      RecyclerView priceList = rootView.findViewById(id);
      if (priceList == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new LiveDialogOnlinePriceBinding((BLConstraintLayout) rootView, priceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
