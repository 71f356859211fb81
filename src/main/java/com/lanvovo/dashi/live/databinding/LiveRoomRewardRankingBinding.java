/*
 * Binds the layout live_room_reward_ranking, rooted at a LinearLayout, to six children of several
 * platform and base-library view types. The inflate overloads build the tree and defer to bind,
 * which looks up each id in order and builds the holder only when all are present. The first
 * absent id is reported in a NullPointerException.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.Divider;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class LiveRoomRewardRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ControllerTab tabs;

  /**
   * Typed as plain View, so any view class may carry the id top_container. Callers must cast it
   * themselves to use anything beyond View.
   */
  @NonNull
  public final View topContainer;

  @NonNull
  public final ControllerViewPager viewPager;

  private LiveRoomRewardRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout container,
      @NonNull Divider divider, @NonNull ControllerTab tabs, @NonNull View topContainer,
      @NonNull ControllerViewPager viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.divider = divider;
    this.tabs = tabs;
    this.topContainer = topContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRewardRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRewardRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_reward_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRewardRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // closeButton is bound from the id close and tabs from tab_layout, so the field names are
      // not the layout ids.
      id = R.id.close;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = (Divider) rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ControllerTab tabs = (ControllerTab) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.top_container;
      // No cast here, so this lookup can only fail by being null. The others can also throw
      // ClassCastException on a wrong view type.
      View topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ControllerViewPager viewPager = (ControllerViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root cast needs a LinearLayout top
      // element.
      return new LiveRoomRewardRankingBinding((LinearLayout) rootView, closeButton, container,
          divider, tabs, topContainer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name; for example, it ends in id/view_pager when only
    // the pager is absent, since id was last set to that constant.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
