/*
 * Wraps the home_like_fragment layout, whose root is a StatusView holding a SmartRefreshLayout, a
 * RecyclerView and three text views. inflate creates the tree and hands it to bind, which looks
 * the children up by id in order and throws on the first one missing. The statusView field is the
 * root itself, so getRoot and statusView return the same object.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeLikeFragmentBinding implements ViewBinding {
  @NonNull
  private final StatusView rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private HomeLikeFragmentBinding(@NonNull StatusView rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView baseRefreshList,
      @NonNull StatusView statusView, @NonNull TextView tvBack, @NonNull TextView tvHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.statusView = statusView;
    this.tvBack = tvBack;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLikeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the parent only supplies layout parameters; adding happens in the next
    // step, and only when asked.
    View root = inflater.inflate(R.layout.home_like_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLikeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater gives the root no layout parameters, so it must be added to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLikeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The refreshLayout field is filled from the view whose id is base_refresh_layout.
      id = R.id.base_refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView baseRefreshList = (RecyclerView) rootView.findViewById(id);
      if (baseRefreshList == null) {
        break missingId;
      }

      // No lookup here: the root is cast to StatusView and reused, so this step cannot fail, and a
      // root of any other type throws ClassCastException.
      StatusView statusView = (StatusView) rootView;

      id = R.id.tvBack;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeLikeFragmentBinding((StatusView) rootView, refreshLayout, baseRefreshList,
          statusView, tvBack, tvHint, tvTitle);
    }
    // Reached only by a break; id then names the first lookup that returned null, e.g. tvHint when
    // tvBack was found but tvHint was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
