/*
 * Wraps an inflated bottom-dialog layout whose root is a RelativeLayout and exposes its
 * RecyclerView and StatusView children as final fields. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up both children by id and then constructs the binding,
 * and callers reach the tree through getRoot.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

public final class LiveRecommendBottonGoodsBottomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView baseRefreshList;

  @NonNull
  public final StatusView baseStateContainer;

  /**
   * Private, so instances come from bind, which has already confirmed that every child is present.
   */
  private LiveRecommendBottonGoodsBottomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView baseRefreshList, @NonNull StatusView baseStateContainer) {
    this.rootView = rootView;
    this.baseRefreshList = baseRefreshList;
    this.baseStateContainer = baseStateContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRecommendBottonGoodsBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params from the root's layout_ attributes,
    // so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRecommendBottonGoodsBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. The parent still supplies layout params,
    // and the addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_recommend_botton_goods_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRecommendBottonGoodsBottomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new LiveRecommendBottonGoodsBottomDialogBinding((RelativeLayout) rootView,
          baseRefreshList, baseStateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
