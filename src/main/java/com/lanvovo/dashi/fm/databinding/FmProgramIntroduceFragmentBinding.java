/*
 * Binds the fm_program_introduce_fragment layout: a StatusView root that contains a refresh layout
 * wrapping a RecyclerView. bind resolves the two child ids, reuses the root as baseStateContainer,
 * and returns an instance only when both children exist. inflate only creates the root and
 * delegates to bind.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FmProgramIntroduceFragmentBinding implements ViewBinding {
  @NonNull
  private final StatusView rootView;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  /**
   * Same object as rootView. bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final StatusView baseStateContainer;

  private FmProgramIntroduceFragmentBinding(@NonNull StatusView rootView,
      @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
      @NonNull StatusView baseStateContainer) {
    this.rootView = rootView;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.baseStateContainer = baseStateContainer;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmProgramIntroduceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmProgramIntroduceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means root is the inflated StatusView, not
    // parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fm_program_introduce_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmProgramIntroduceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Reached only after both lookups succeed, so a root that is not a StatusView shows up as a
      // ClassCastException, not as a missing id.
      StatusView baseStateContainer = (StatusView) rootView;

      return new FmProgramIntroduceFragmentBinding((StatusView) rootView, baseRefreshLayout,
          baseRefreshList, baseStateContainer);
    }
    // id still holds the last id tried, which is the one that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
