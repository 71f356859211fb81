/*
 * Binds a layout whose root is a StatusView holding a NestedScrollView and a LinearLayout, and
 * exposes all three as fields. The inflate overloads create the tree and hand it to bind, which
 * can also be called on a tree inflated elsewhere.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

public final class LiveRoomMingpanLayoutBinding implements ViewBinding {
  @NonNull
  private final StatusView rootView;

  /**
   * Same object as rootView: it is exposed under its own name and is never looked up by id.
   */
  @NonNull
  public final StatusView baseStateContainer;

  @NonNull
  public final LinearLayout baziMainLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private LiveRoomMingpanLayoutBinding(@NonNull StatusView rootView,
      @NonNull StatusView baseStateContainer, @NonNull LinearLayout baziMainLayout,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.baseStateContainer = baseStateContainer;
    this.baziMainLayout = baziMainLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomMingpanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomMingpanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here, and attaching happens in the step
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_mingpan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomMingpanLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a StatusView throws
      // ClassCastException even if both children exist.
      StatusView baseStateContainer = (StatusView) rootView;

      // Only bazi_main_layout and scroll_view are searched. The first of them that findViewById
      // cannot find ends the block, leaving its id for the error message.
      id = R.id.bazi_main_layout;
      LinearLayout baziMainLayout = rootView.findViewById(id);
      if (baziMainLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new LiveRoomMingpanLayoutBinding((StatusView) rootView, baseStateContainer,
          baziMainLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
