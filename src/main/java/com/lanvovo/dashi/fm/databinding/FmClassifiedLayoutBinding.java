/*
 * Binds the fm_classified_layout layout, whose root is a StatusView wrapping a SmartRefreshLayout
 * and a RecyclerView. bind looks up base_refresh_layout, then base_refresh_list, and throws a
 * NullPointerException with the first missing id's name. The root is exposed twice, through
 * getRoot and through baseStateContainer, and both point at one StatusView object.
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

public final class FmClassifiedLayoutBinding implements ViewBinding {
  @NonNull
  private final StatusView rootView;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  /**
   * Same object as the private root; bind fills it by casting rootView, not by looking up an id.
   */
  @NonNull
  public final StatusView baseStateContainer;

  private FmClassifiedLayoutBinding(@NonNull StatusView rootView,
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
  public static FmClassifiedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmClassifiedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fm_classified_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmClassifiedLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // findViewById searches the whole tree under the root, so each lookup succeeds wherever the
      // view sits below it, not only among direct children.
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

      // The root is reused here instead of being looked up. A root that is not a StatusView throws
      // a ClassCastException at this point, after both children were already found.
      StatusView baseStateContainer = (StatusView) rootView;

      return new FmClassifiedLayoutBinding((StatusView) rootView, baseRefreshLayout, baseRefreshList,
          baseStateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
