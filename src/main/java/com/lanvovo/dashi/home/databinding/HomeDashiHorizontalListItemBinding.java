/*
 * Wraps the home_dashi_horizontal_list_item layout, whose LinearLayout root holds a RecyclerView
 * and a TextView. inflate builds the view tree and hands it to bind. bind resolves both children
 * by ID before calling the private constructor, so a caller only gets an instance when both views
 * exist.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeDashiHorizontalListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final TextView expireText;

  private HomeDashiHorizontalListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView serviceList, @NonNull TextView expireText) {
    this.rootView = rootView;
    this.serviceList = serviceList;
    this.expireText = expireText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDashiHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashiHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds this root's layout params from the parent but does not attach it.
    // addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_dashi_horizontal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashiHorizontalListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // service_list is looked up before tv_will_expire, so if both are missing the error names
    // service_list.
    missingId: {
      id = R.id.service_list;
      RecyclerView serviceList = rootView.findViewById(id);
      if (serviceList == null) {
        break missingId;
      }

      id = R.id.tv_will_expire;
      TextView expireText = rootView.findViewById(id);
      if (expireText == null) {
        break missingId;
      }

      return new HomeDashiHorizontalListItemBinding((LinearLayout) rootView, serviceList,
          expireText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
