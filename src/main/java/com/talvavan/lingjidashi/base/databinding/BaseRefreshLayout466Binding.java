/*
 * Holds direct references to the views of the base_refresh_layout_466 layout: a LinearLayout root
 * plus a refresh layout, a RecyclerView, a StatusView, a plain View and a FrameLayout found inside
 * it. Both inflate overloads turn the layout resource into a view tree and pass its root to bind.
 * bind looks up each required view by id in a fixed order and builds the holder only when every
 * lookup succeeds; otherwise it throws with the name of the first missing id. All view fields are
 * final, so one holder stays tied to the tree it was bound from.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BaseRefreshLayout466Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed LinearLayout because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView stateView;

  @NonNull
  public final View topContainer;

  @NonNull
  public final FrameLayout topContainer2;

  private BaseRefreshLayout466Binding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull StatusView stateView, @NonNull View topContainer,
      @NonNull FrameLayout topContainer2) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.topContainer = topContainer;
    this.topContainer2 = topContainer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRefreshLayout466Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRefreshLayout466Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from
    // parent without adding the view. The add happens only on the next lines, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_refresh_layout_466, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRefreshLayout466Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so breaking out leaves it naming the view that
    // was absent. For example, if base_state_container is missing, the first two lookups succeed,
    // id is base_state_container, and the exception below names that id.
    missingId: {
      id = R.id.base_refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.base_state_container;
      StatusView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.top_container;
      View topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_container2;
      FrameLayout topContainer2 = rootView.findViewById(id);
      if (topContainer2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when every id was found.
      return new BaseRefreshLayout466Binding((LinearLayout) rootView, refreshLayout, recyclerView,
          stateView, topContainer, topContainer2);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
