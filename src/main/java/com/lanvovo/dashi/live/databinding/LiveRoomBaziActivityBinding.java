/*
 * Binds the live_room_bazi_activity layout to its LinearLayout root, also exposed as container,
 * and to a ControllerTab and ControllerViewPager inside it. The inflate methods produce the root
 * and pass it to bind. bind finds the two children and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class LiveRoomBaziActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind reuses the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ControllerTab tabLayout;

  @NonNull
  public final ControllerViewPager viewPager;

  private LiveRoomBaziActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ControllerTab tabLayout,
      @NonNull ControllerViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBaziActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBaziActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets parent set the root's layout parameters while
    // the returned view is still the root. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_bazi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBaziActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      // tab_layout is checked before view_pager, so if both are absent the error names only
      // R.id.tab_layout.
      id = R.id.tab_layout;
      ControllerTab tabLayout = (ControllerTab) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ControllerViewPager viewPager = (ControllerViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new LiveRoomBaziActivityBinding((LinearLayout) rootView, container, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
