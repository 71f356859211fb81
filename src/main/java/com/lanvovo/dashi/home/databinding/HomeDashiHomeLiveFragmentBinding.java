/*
 * Gives typed access to the home_dashi_home_live_fragment layout: a ConstraintLayout root holding
 * a SmartRefreshLayout, a RecyclerView, a StatusView, image, text and Group views, a Lottie view,
 * and an included layout. bind looks up eleven views by id in a fixed order and wraps the included
 * one in its own BaseFakeStatusBarViewBinding. It then either builds this binding or throws an
 * exception naming the first missing id. The inflate overloads feed bind, and getRoot returns the
 * top ConstraintLayout.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.databinding.BaseFakeStatusBarViewBinding;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeDashiHomeLiveFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Field names here do not match the ids. refreshLayout comes from base_refresh_layout,
   * refreshList from base_refresh_list and stateContainer from base_state_container, so look up
   * the layout by id, not by field name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView refreshList;

  @NonNull
  public final StatusView stateContainer;

  @NonNull
  public final ConstraintLayout petTipLayout;

  /**
   * This is a ConstraintLayout Group, so setting its visibility also sets the visibility of every
   * view it references in the layout.
   */
  @NonNull
  public final Group petGroup;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView upArrowIcon;

  /**
   * This field holds a binding for the included layout, not a view. Reach the included views
   * through that binding's fields.
   */
  @NonNull
  public final BaseFakeStatusBarViewBinding statusBar;

  @NonNull
  public final TextView tip;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final LottieAnimationView petView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private HomeDashiHomeLiveFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView refreshList,
      @NonNull StatusView stateContainer, @NonNull ConstraintLayout petTipLayout,
      @NonNull Group petGroup, @NonNull ImageView closeIcon, @NonNull ImageView upArrowIcon,
      @NonNull BaseFakeStatusBarViewBinding statusBar, @NonNull TextView tip, @NonNull View background,
      @NonNull LottieAnimationView petView) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.refreshList = refreshList;
    this.stateContainer = stateContainer;
    this.petTipLayout = petTipLayout;
    this.petGroup = petGroup;
    this.closeIcon = closeIcon;
    this.upArrowIcon = upArrowIcon;
    this.statusBar = statusBar;
    this.tip = tip;
    this.background = background;
    this.petView = petView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeDashiHomeLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashiHomeLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is only used to build layout params. Attaching
    // is handled just below.
    View root = inflater.inflate(R.layout.home_dashi_home_live_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashiHomeLiveFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any null lookup breaks out to the throw after the block. Only when all eleven views are
    // found does control reach the return.
    missingId: {
      id = R.id.base_refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView refreshList = rootView.findViewById(id);
      if (refreshList == null) {
        break missingId;
      }

      id = R.id.base_state_container;
      StatusView stateContainer = rootView.findViewById(id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.cl_pet_tip;
      ConstraintLayout petTipLayout = rootView.findViewById(id);
      if (petTipLayout == null) {
        break missingId;
      }

      id = R.id.group_pet;
      Group petGroup = rootView.findViewById(id);
      if (petGroup == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_up_arrow;
      ImageView upArrowIcon = rootView.findViewById(id);
      if (upArrowIcon == null) {
        break missingId;
      }

      id = R.id.status_view;
      // The included layout's root is looked up as a plain View. It is checked for null before
      // being wrapped, so a missing include is reported by the status_view id.
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups
      // run.
      BaseFakeStatusBarViewBinding statusBar = BaseFakeStatusBarViewBinding.bind(statusView);

      id = R.id.tv_tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.view_pet;
      LottieAnimationView petView = rootView.findViewById(id);
      if (petView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws a ClassCastException here.
      return new HomeDashiHomeLiveFragmentBinding((ConstraintLayout) rootView, refreshLayout,
          refreshList, stateContainer, petTipLayout, petGroup, closeIcon, upArrowIcon, statusBar,
          tip, background, petView);
    }
    // id holds the id of the lookup that failed. For example, if view_pet is missing, the message
    // names the view_pet resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
