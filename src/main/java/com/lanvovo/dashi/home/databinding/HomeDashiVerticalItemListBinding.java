/*
 * Wraps the home_dashi_vertical_item_list layout, a LinearLayout root that holds one RecyclerView,
 * so callers get the list without looking it up. inflate builds the layout and calls bind, which
 * returns a holder only when service_list is found.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeDashiVerticalItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView serviceList;

  private HomeDashiVerticalItemListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView serviceList) {
    this.rootView = rootView;
    this.serviceList = serviceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDashiVerticalItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashiVerticalItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater pick fitting layout params. addView below runs only
    // when asked, and it throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.home_dashi_vertical_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashiVerticalItemListBinding bind(@NonNull View rootView) {
    // With a single required view the check is inline rather than a labelled block, and the
    // exception reports this one id by its full resource name.
    int id = R.id.service_list;
    RecyclerView serviceList = (RecyclerView) rootView.findViewById(id);
    if (serviceList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new HomeDashiVerticalItemListBinding((LinearLayout) rootView, serviceList);
  }
}
