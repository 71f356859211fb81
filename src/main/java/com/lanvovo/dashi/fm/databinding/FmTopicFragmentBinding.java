/*
 * Binds the topic fragment layout, whose root is a StatusView that also serves as the state
 * container. bind takes the root as that container without a lookup, then finds the ControllerTab
 * and ControllerViewPager by id, throwing with the first absent id's name. Both inflate overloads
 * end in bind, so every path gives the same checks.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class FmTopicFragmentBinding implements ViewBinding {
  /**
   * Same object as stateContainer; getRoot returns it.
   */
  @NonNull
  private final StatusView rootView;

  @NonNull
  public final StatusView stateContainer;

  @NonNull
  public final ControllerTab tabLayout;

  @NonNull
  public final ControllerViewPager viewPager;

  private FmTopicFragmentBinding(@NonNull StatusView rootView,
      @NonNull StatusView baseStateContainer, @NonNull ControllerTab tabLayout,
      @NonNull ControllerViewPager viewPager) {
    this.rootView = rootView;
    this.stateContainer = baseStateContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmTopicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params; the add happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fm_topic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmTopicFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so only tabLayout and viewPager can trigger the
      // missing-view error; a root that is not a StatusView throws ClassCastException here.
      StatusView stateContainer = (StatusView) rootView;

      id = R.id.tabLayout;
      ControllerTab tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ControllerViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FmTopicFragmentBinding((StatusView) rootView, stateContainer, tabLayout, viewPager);
    }
    // id is always tabLayout or viewPager here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
