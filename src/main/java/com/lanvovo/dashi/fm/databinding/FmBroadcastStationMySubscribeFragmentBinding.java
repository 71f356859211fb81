/*
 * Binds the my-subscribe fragment layout, a LinearLayout root holding a SmartRefreshLayout, a
 * RecyclerView and a StatusView, to typed fields. The inflate methods inflate the layout and pass
 * its root to bind. bind looks up the three children by ID in that order and either builds the
 * binding or throws with the first missing ID's resource name. The IDs and field set match the
 * station fragment binding, so both layouts must keep these three IDs.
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

public final class FmBroadcastStationMySubscribeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  @NonNull
  public final StatusView baseStateContainer;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so each field is
   * non-null.
   */
  private FmBroadcastStationMySubscribeFragmentBinding(@NonNull LinearLayout rootView,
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
  public static FmBroadcastStationMySubscribeFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the addView call below does, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fm_broadcast_station_my_subscribe_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FmBroadcastStationMySubscribeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root stays detached and gets no layout params from
    // any container.
    return inflateWithParent(inflater,null,false);
  }

  @NonNull
  public static FmBroadcastStationMySubscribeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks to the throw below with id holding that step's ID. Later
    // views are then not looked up.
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

      // Reaching this line means all three views were found. The root cast requires a
      // LinearLayout.
      return new FmBroadcastStationMySubscribeFragmentBinding((LinearLayout) rootView,
          baseRefreshLayout, baseRefreshList, baseStateContainer);
    }
    // This runs only after a break; the message carries the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
