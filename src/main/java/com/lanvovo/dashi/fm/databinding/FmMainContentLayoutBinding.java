/*
 * Binds the main content screen: a BrowseView, hot and recommend labels, a sort icon, a divider
 * line, and a ControllerTab with a ControllerViewPager. inflate loads the layout without attaching
 * and passes its root to bind. bind resolves seven children by ID in a fixed order and returns one
 * holder for all of them, or throws naming the first child not found. The container field is the
 * root view itself, so getRoot() and container return the same object.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.BrowseView;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class FmMainContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrowseView browseView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView hot;

  @NonNull
  public final View line;

  @NonNull
  public final ControllerTab reMainSearchTab;

  @NonNull
  public final ControllerViewPager reMainSearchVp;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final ImageView sort;

  private FmMainContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrowseView browseView, @NonNull ConstraintLayout container, @NonNull TextView hot,
      @NonNull View line, @NonNull ControllerTab reMainSearchTab,
      @NonNull ControllerViewPager reMainSearchVp, @NonNull TextView recommend,
      @NonNull ImageView sort) {
    this.rootView = rootView;
    this.browseView = browseView;
    this.container = container;
    this.hot = hot;
    this.line = line;
    this.reMainSearchTab = reMainSearchTab;
    this.reMainSearchVp = reMainSearchVp;
    this.recommend = recommend;
    this.sort = sort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmMainContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the returned view is this layout's root,
    // which bind then searches and casts.
    View root = inflater.inflate(R.layout.fm_main_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainContentLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // browseView is the first lookup; if it is absent, none of the later views are searched.
      id = R.id.browseView;
      BrowseView browseView = rootView.findViewById(id);
      if (browseView == null) {
        break missingId;
      }

      // The root layout itself serves as the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.hot;
      TextView hot = rootView.findViewById(id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The tab and the pager are bound as separate fields; nothing here links them, so any
      // pairing is left to the caller.
      id = R.id.re_main_search_tab;
      ControllerTab reMainSearchTab = rootView.findViewById(id);
      if (reMainSearchTab == null) {
        break missingId;
      }

      id = R.id.re_main_search_vp;
      ControllerViewPager reMainSearchVp = rootView.findViewById(id);
      if (reMainSearchVp == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      // sort is the last lookup, so reaching the constructor means all seven IDs were found under
      // the root.
      id = R.id.sort;
      ImageView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      // rootView is cast again here although container already holds the same cast, so both
      // constructor arguments refer to one ConstraintLayout.
      return new FmMainContentLayoutBinding((ConstraintLayout) rootView, browseView, container, hot,
          line, reMainSearchTab, reMainSearchVp, recommend, sort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
