/*
 * Binds the course list screen: a LinearLayout root holding a SmartRefreshLayout, a RecyclerView
 * and a StatusView. inflate loads the layout without attaching and hands the root to bind. bind
 * finds the three children in order and returns a holder, or throws naming the first one missing.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FmMainCourseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  @NonNull
  public final StatusView baseStateContainer;

  private FmMainCourseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
      @NonNull StatusView baseStateContainer) {
    this.rootView = rootView;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.baseStateContainer = baseStateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmMainCourseFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainCourseFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout params; the returned view is
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.fm_main_course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainCourseFragmentBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup starts from the root, and findViewById searches the whole subtree, so the
      // list is found even if it sits inside the refresh layout.
      id = R.id.base_refresh_layout;
      SmartRefreshLayout baseRefreshLayout = rootView.findViewById(id);
      if (baseRefreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView baseRefreshList = rootView.findViewById(id);
      if (baseRefreshList == null) {
        break missingId;
      }

      id = R.id.base_state_container;
      StatusView baseStateContainer = rootView.findViewById(id);
      if (baseStateContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; each field passed here was checked non-null
      // above.
      return new FmMainCourseFragmentBinding((LinearLayout) rootView, baseRefreshLayout,
          baseRefreshList, baseStateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
