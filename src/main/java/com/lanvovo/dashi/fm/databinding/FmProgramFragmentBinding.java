/*
 * Binds the fm_program_fragment layout. Its root is a StatusView that holds a refresh layout, an
 * app bar with a collapsing toolbar, a tab strip and a view pager. inflate creates the root and
 * passes it to bind. bind looks up each child id once and builds the instance only if every one is
 * present; otherwise it throws and names the first id that is absent. The same StatusView object
 * is exposed twice, through getRoot and through baseStateContainer.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FmProgramFragmentBinding implements ViewBinding {
  @NonNull
  private final StatusView rootView;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  /**
   * This field is not looked up by id. bind assigns the root view itself here, so it is always the
   * same object that getRoot returns.
   */
  @NonNull
  public final StatusView baseStateContainer;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final ControllerTab tabLayout;

  @NonNull
  public final ControllerViewPager viewPager;

  private FmProgramFragmentBinding(@NonNull StatusView rootView,
      @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull StatusView baseStateContainer,
      @NonNull AppBarLayout mainAppbar, @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull ControllerTab tabLayout, @NonNull ControllerViewPager viewPager) {
    this.rootView = rootView;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseStateContainer = baseStateContainer;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmProgramFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmProgramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the inflated StatusView
    // rather than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fm_program_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmProgramFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: refresh layout, app bar, collapsing toolbar, tab, pager. A break
    // keeps the id of the first one that is missing.
    missingId: {
      id = R.id.base_refresh_layout;
      SmartRefreshLayout baseRefreshLayout = rootView.findViewById(id);
      if (baseRefreshLayout == null) {
        break missingId;
      }

      // This is a cast, not a findViewById call. A root that is not a StatusView fails here with
      // ClassCastException after the refresh layout check and before the app bar and later ids are
      // checked.
      StatusView baseStateContainer = (StatusView) rootView;

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = rootView.findViewById(id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = rootView.findViewById(id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ControllerTab tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ControllerViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FmProgramFragmentBinding((StatusView) rootView, baseRefreshLayout,
          baseStateContainer, mainAppbar, mainCollapsing, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
