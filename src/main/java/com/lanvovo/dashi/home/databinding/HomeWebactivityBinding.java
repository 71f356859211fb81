/*
 * Wraps an inflated home_webactivity layout and exposes its LinearLayout root and three required
 * child views as final fields. The constructor is private, so bind is the only place an instance
 * is made. Both inflate overloads end in bind, and callers can also call bind on an existing view.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.reward.drawer.IngotDrawerGroup;

public final class HomeWebactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final IngotDrawerGroup rewardIngotDrawer;

  @NonNull
  public final LinearLayout container;

  private HomeWebactivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baseContainer, @NonNull ImageView ivBack,
      @NonNull IngotDrawerGroup rewardIngotDrawer, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.ivBack = ivBack;
    this.rewardIngotDrawer = rewardIngotDrawer;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWebactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWebactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root gets layout params from parent but is
    // added only when asked. If attachToParent is true with a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.home_webactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWebactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // For example, a layout lacking iv_back exits with id equal to R.id.iv_back, and the exception
    // message carries that resource name.
    missingId: {
      id = R.id.base_container;
      FrameLayout baseContainer = rootView.findViewById(id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.reward_ingot_drawer;
      IngotDrawerGroup rewardIngotDrawer = rootView.findViewById(id);
      if (rewardIngotDrawer == null) {
        break missingId;
      }

      // The container field is the root itself, not a child lookup. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new HomeWebactivityBinding((LinearLayout) rootView, baseContainer, ivBack,
          rewardIngotDrawer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
