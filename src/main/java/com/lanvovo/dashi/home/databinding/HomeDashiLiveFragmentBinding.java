/*
 * Binds the home_dashi_live_fragment layout: a LinearLayout root containing a SmartRefreshLayout,
 * a RecyclerView and a StatusView. Callers either inflate, which creates the views and then runs
 * bind, or call bind on an existing view tree. bind finds the three children by their base_ IDs
 * and stores them in final fields, which the instance exposes along with getRoot.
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

public final class HomeDashiLiveFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final StatusView stateView;

  private HomeDashiLiveFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView listView,
      @NonNull StatusView stateView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDashiLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. The root's XML layout
    // attributes therefore take no effect until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashiLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_dashi_live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashiLiveFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup searches the whole subtree under rootView, so the three views may sit at any
    // depth. The first null result ends the block with id set to that view's ID, which the code
    // below turns into a resource name for the message.
    missingId: {
      id = R.id.base_refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.base_state_container;
      StatusView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      return new HomeDashiLiveFragmentBinding((LinearLayout) rootView, refreshLayout, listView,
          stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
