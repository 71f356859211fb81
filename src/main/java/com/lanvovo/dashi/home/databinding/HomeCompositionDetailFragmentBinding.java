/*
 * Binds the views of the home_composition_detail_fragment layout, whose root is a StatusView
 * holding a message image, a ControllerTab, a top padding frame and a ControllerViewPager. The
 * inflate overloads create the tree and delegate to bind, which checks every required child before
 * the private constructor stores the references. The root and statusView are the same StatusView.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class HomeCompositionDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final StatusView root;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final ImageView message;

  @NonNull
  public final ControllerTab tabLayout;

  @NonNull
  public final FrameLayout topPadding;

  @NonNull
  public final ControllerViewPager viewPager;

  private HomeCompositionDetailFragmentBinding(@NonNull StatusView root,
      @NonNull StatusView statusView, @NonNull ImageView message, @NonNull ControllerTab tabLayout,
      @NonNull FrameLayout topPadding, @NonNull ControllerViewPager viewPager) {
    this.root = root;
    this.statusView = statusView;
    this.message = message;
    this.tabLayout = tabLayout;
    this.topPadding = topPadding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return root;
  }

  @NonNull
  public static HomeCompositionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCompositionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root, and attaching is done manually.
    // attachToParent set to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.home_composition_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompositionDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a StatusView throws a
      // ClassCastException before any ID is checked.
      StatusView statusView = (StatusView) rootView;

      // Lookups run in the order message, tab_layout, topPadding, view_pager. id always holds the
      // ID tried last, so the error names the first one absent.
      id = R.id.message;
      ImageView message = (ImageView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ControllerTab tabLayout = (ControllerTab) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topPadding;
      FrameLayout topPadding = (FrameLayout) rootView.findViewById(id);
      if (topPadding == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ControllerViewPager viewPager = (ControllerViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeCompositionDetailFragmentBinding((StatusView) rootView, statusView, message,
          tabLayout, topPadding, viewPager);
    }
    // Turns the failed ID into its resource name so the exception message identifies the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
