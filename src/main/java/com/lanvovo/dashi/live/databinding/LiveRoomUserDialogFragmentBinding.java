/*
 * Binds the user list dialog layout, rooted at a LinearLayout, which holds a SmartRefreshLayout, a
 * RecyclerView, a StatusView and header views. bind resolves six ids in order and stops at the
 * first one that is absent, throwing a NullPointerException that carries that id's resource name.
 * When all six are found, it hands them and the root to the private constructor. The two inflate
 * overloads differ only in whether a parent supplies layout params and receives the root.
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

public final class LiveRoomUserDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  @NonNull
  public final StatusView baseStateContainer;

  @NonNull
  public final TextView tabTitle;

  /**
   * Typed as plain View, so any view class under top_container passes; only its presence is
   * checked.
   */
  @NonNull
  public final View topContainer;

  @NonNull
  public final LinearLayout topContainer2;

  private LiveRoomUserDialogFragmentBinding(@NonNull LinearLayout root,
      @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
      @NonNull StatusView baseStateContainer, @NonNull TextView tabTitle,
      @NonNull View topContainer, @NonNull LinearLayout topContainer2) {
    this.root = root;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.baseStateContainer = baseStateContainer;
    this.tabTitle = tabTitle;
    this.topContainer = topContainer;
    this.topContainer2 = topContainer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomUserDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomUserDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the inflater returns the layout's own root;
    // addView below attaches it and fails on a null parent.
    View root = inflater.inflate(R.layout.live_room_user_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomUserDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups search rootView and its descendants, and id is updated before each lookup so the
    // failure path knows which one missed.
    missingId: {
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

      id = R.id.tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.top_container;
      View topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_container2;
      LinearLayout topContainer2 = rootView.findViewById(id);
      if (topContainer2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a LinearLayout.
      return new LiveRoomUserDialogFragmentBinding((LinearLayout) rootView, baseRefreshLayout,
          baseRefreshList, baseStateContainer, tabTitle, topContainer, topContainer2);
    }
    // With base_refresh_layout and base_refresh_list present but base_state_container absent, the
    // message ends with the base_state_container resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
