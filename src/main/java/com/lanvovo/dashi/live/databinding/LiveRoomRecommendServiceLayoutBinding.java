/*
 * Binds live_room_recommend_service_layout, whose LinearLayout root carries a refreshable list, a
 * status view and a confirm button. inflate creates the root, optionally attaches it, and passes
 * it to bind. bind checks four child ids in order and fails on the first absent one with a
 * NullPointerException naming it.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LiveRoomRecommendServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the private root, since bind uses the root view for this field
   * instead of looking up a child.
   */
  @NonNull
  public final LinearLayout baseContainer;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  @NonNull
  public final StatusView baseStateContainer;

  @NonNull
  public final TextView confirmRecommend;

  private LiveRoomRecommendServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseContainer, @NonNull SmartRefreshLayout baseRefreshLayout,
      @NonNull RecyclerView baseRefreshList, @NonNull StatusView baseStateContainer,
      @NonNull TextView confirmRecommend) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.baseStateContainer = baseStateContainer;
    this.confirmRecommend = confirmRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRecommendServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRecommendServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is this layout's own LinearLayout root. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_room_recommend_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRecommendServiceLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // No id lookup or null check: the container is the root itself. A root that is not a
      // LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout baseContainer = (LinearLayout) rootView;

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

      id = R.id.confirm_recommend;
      TextView confirmRecommend = rootView.findViewById(id);
      if (confirmRecommend == null) {
        break missingId;
      }

      // Casts rootView a second time for the root field, so rootView and baseContainer end up as
      // one object.
      return new LiveRoomRecommendServiceLayoutBinding((LinearLayout) rootView, baseContainer,
          baseRefreshLayout, baseRefreshList, baseStateContainer, confirmRecommend);
    }
    // id names the first of base_refresh_layout, base_refresh_list, base_state_container and
    // confirm_recommend that was absent. Example: if only the list is absent, id/base_refresh_list
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
