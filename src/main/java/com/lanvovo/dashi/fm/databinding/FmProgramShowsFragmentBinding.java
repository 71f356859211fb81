/*
 * Binds the fm_program_shows_fragment layout: a StatusView root holding a refresh layout with a
 * RecyclerView, a title FrameLayout, and the sort and totalCount text views. inflate creates the
 * root and delegates to bind. bind resolves five child ids once, reuses the root as
 * baseStateContainer, and builds the instance only when all of them are present; otherwise it
 * throws and names the first id that is absent.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FmProgramShowsFragmentBinding implements ViewBinding {
  @NonNull
  private final StatusView rootView;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  /**
   * Same object as rootView. bind assigns the root here instead of looking it up by id.
   */
  @NonNull
  public final StatusView baseStateContainer;

  @NonNull
  public final TextView sort;

  @NonNull
  public final FrameLayout title;

  @NonNull
  public final TextView totalCount;

  private FmProgramShowsFragmentBinding(@NonNull StatusView rootView,
      @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
      @NonNull StatusView baseStateContainer, @NonNull TextView sort, @NonNull FrameLayout title,
      @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.baseStateContainer = baseStateContainer;
    this.sort = sort;
    this.title = title;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmProgramShowsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmProgramShowsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps root as the inflated StatusView rather than
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_program_shows_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmProgramShowsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is base_refresh_layout, base_refresh_list, sort, title, total_count. This
    // order decides which id the exception names when several are missing.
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

      // Placed between the lookups: a root that is not a StatusView throws ClassCastException
      // here, after the two refresh ids pass but before sort, title and totalCount are checked.
      StatusView baseStateContainer = (StatusView) rootView;

      id = R.id.sort;
      TextView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title;
      FrameLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = rootView.findViewById(id);
      if (totalCount == null) {
        break missingId;
      }

      return new FmProgramShowsFragmentBinding((StatusView) rootView, baseRefreshLayout,
          baseRefreshList, baseStateContainer, sort, title, totalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
