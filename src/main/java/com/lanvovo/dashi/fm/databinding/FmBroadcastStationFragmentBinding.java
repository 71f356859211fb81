/*
 * Binds the broadcast station fragment layout: a LinearLayout root holding a SmartRefreshLayout, a
 * RecyclerView and a StatusView. The inflate methods inflate this layout and pass its root to
 * bind. bind looks up the three views in order and returns a binding or throws, naming the first
 * missing ID. Unlike the reward screen binding, the StatusView here is a child found by ID, not
 * the root.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The views are final public fields fixed at construction, so callers read them directly with no
 * further lookups.
 */
public final class FmBroadcastStationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  @NonNull
  public final StatusView baseStateContainer;

  private FmBroadcastStationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
      @NonNull StatusView baseStateContainer) {
    this.root = rootView;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.baseStateContainer = baseStateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmBroadcastStationFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root itself, ready for
    // bind.
    View root = inflater.inflate(R.layout.fm_broadcast_station_fragment, parent, false);
    // When this flag is true the root is added to parent after inflation, so parent must not be
    // null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FmBroadcastStationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater,null,false);
  }

  @NonNull
  public static FmBroadcastStationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable carries the failing ID out of the block, and each break skips every
    // later lookup.
    missingId:
    {
      id = R.id.base_refresh_layout;
      SmartRefreshLayout baseRefreshLayout = rootView.findViewById(id);
      if (baseRefreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView baseRefreshList = rootView.findViewById(id);
      if (baseRefreshList == null) {
        break missingId;
      }

      id = R.id.base_state_container;
      StatusView baseStateContainer = rootView.findViewById(id);
      if (baseStateContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new FmBroadcastStationFragmentBinding((LinearLayout) rootView, baseRefreshLayout,
          baseRefreshList, baseStateContainer);
    }
    // Converting the ID to its resource name makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
