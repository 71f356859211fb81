/*
 * Binds the live_room_over_layout layout, whose root is a StatusView containing a FrameLayout
 * content area and an IngotDrawerGroup. The inflate overloads produce the root, attaching it only
 * on request, and bind resolves the two children by ID. The StatusView root is exposed twice,
 * through getRoot and the baseStateContainer field.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.reward.drawer.IngotDrawerGroup;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

public final class LiveRoomOverLayoutBinding implements ViewBinding {
  @NonNull
  private final StatusView rootView;

  @NonNull
  public final StatusView baseStateContainer;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final IngotDrawerGroup rewardIngotDrawer;

  private LiveRoomOverLayoutBinding(@NonNull StatusView rootView,
      @NonNull StatusView baseStateContainer, @NonNull FrameLayout contentLayout,
      @NonNull IngotDrawerGroup rewardIngotDrawer) {
    this.rootView = rootView;
    this.baseStateContainer = baseStateContainer;
    this.contentLayout = contentLayout;
    this.rewardIngotDrawer = rewardIngotDrawer;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomOverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView separately keeps the returned view equal to this
    // layout's root.
    View root = inflater.inflate(R.layout.live_room_over_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomOverLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as baseStateContainer, so it is cast rather than looked up. A root
      // of another type throws ClassCastException before any child check.
      StatusView baseStateContainer = (StatusView) rootView;

      id = R.id.content_layout;
      // The lookups run content_layout first, then reward_ingot_drawer, and the first null one is
      // the one reported.
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.reward_ingot_drawer;
      // findViewById returns this as an IngotDrawerGroup, so a view with this ID of another type
      // fails with a cast error rather than the missing-view exception.
      IngotDrawerGroup rewardIngotDrawer = rootView.findViewById(id);
      if (rewardIngotDrawer == null) {
        break missingId;
      }

      // The same StatusView is passed as both rootView and baseStateContainer.
      return new LiveRoomOverLayoutBinding((StatusView) rootView, baseStateContainer, contentLayout,
          rewardIngotDrawer);
    }
    // id holds whichever of the two IDs failed, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
