/*
 * Binds the live_ranking_fragment layout: a tab indicator, a pager and an included top bar under a
 * ConstraintLayout root. As in the other bindings, inflate inflates the layout and calls bind, and
 * bind checks each id in turn, throwing with the resource name of the first one missing. The top
 * bar is not kept as a view; bind wraps it in its own BaseTopBarBinding, so that binding's
 * children are checked as well.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.databinding.BaseTopBarBinding;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LiveRankingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * A nested binding, not a view; reach the top bar's root through its getRoot.
   */
  @NonNull
  public final BaseTopBarBinding topLayout;

  @NonNull
  public final ControllerViewPager viewPager;

  private LiveRankingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator tabLayout, @NonNull BaseTopBarBinding topLayout,
      @NonNull ControllerViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRankingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_ranking_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRankingFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.tabLayout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // Runs before the viewPager lookup, so if the top bar lacks one of its own views, that inner
      // bind throws first even when viewPager is missing as well.
      BaseTopBarBinding binding_topLayout = BaseTopBarBinding.bind(topLayout);

      id = R.id.viewPager;
      ControllerViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this happens only after
      // all three lookups succeed.
      return new LiveRankingFragmentBinding((ConstraintLayout) rootView, tabLayout,
          binding_topLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
