/*
 * Binds the home_live_list_layout layout to typed final fields: a LinearLayout root holding a
 * SmartRefreshLayout, a RecyclerView, a StatusView and a header view. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up the four children by id in order
 * and throws, naming the first one that is absent.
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
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeLiveListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from the ids they come from: refreshLayout, list and stateContainer are
   * found under base_refresh_layout, base_refresh_list and base_state_container.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StatusView stateContainer;

  @NonNull
  public final View header;

  private HomeLiveListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView list,
      @NonNull StatusView stateContainer, @NonNull View header) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.stateContainer = stateContainer;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, when present,
    // only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.home_live_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one in the sequence, starting with base_refresh_layout.
      id = R.id.base_refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.base_state_container;
      StatusView stateContainer = (StatusView) rootView.findViewById(id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.header;
      // header stays an untyped View, so no cast can fail for it.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // Requires the top-level view to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new HomeLiveListLayoutBinding((LinearLayout) rootView, refreshLayout, list,
          stateContainer, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
