/*
 * Binds the goods bottom-dialog layout: a RelativeLayout root holding a RecyclerView and a
 * StatusView, each exposed as a public final field. The inflate overloads produce the view tree
 * and pass it to bind. bind resolves both children by id before the private constructor runs, so a
 * returned binding never holds a null child.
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

public final class LiveRecommendGoodsBottomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView baseRefreshList;

  @NonNull
  public final StatusView baseStateContainer;

  private LiveRecommendGoodsBottomDialogBinding(@NonNull RelativeLayout rootView,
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
  public static LiveRecommendGoodsBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and the view is not attached, so the root's layout_ attributes are not
    // turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRecommendGoodsBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used to build layout params. Attaching happens in the next step, which
    // dereferences parent, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.live_recommend_goods_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRecommendGoodsBottomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.base_refresh_list;
      // findViewById searches rootView and its descendants, and the result is assigned to the
      // declared type. A view of another class under this id therefore fails with
      // ClassCastException.
      RecyclerView baseRefreshList = rootView.findViewById(id);
      if (baseRefreshList == null) {
        break missingId;
      }

      id = R.id.base_state_container;
      StatusView baseStateContainer = rootView.findViewById(id);
      if (baseStateContainer == null) {
        break missingId;
      }

      return new LiveRecommendGoodsBottomDialogBinding((RelativeLayout) rootView, baseRefreshList,
          baseStateContainer);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
