/*
 * Wraps the inflated recommend-list fragment layout. It holds typed references to the refresh
 * layout, collapsing app bar, header texts and image, list and toolbar, so callers skip repeated
 * lookups. Both inflate overloads lead into bind, which resolves every view once and either
 * returns a fully populated binding or throws. The root view also serves as the state container:
 * bind casts the root to StatusView for both fields, so they are the same object.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FmRecommendListFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and to stateContainer.
   */
  @NonNull
  private final StatusView rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView stateContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView playAll;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView mouthText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each looked-up view as it is; parameters are named after the layout ids they came from,
   * and their order must match the constructor call at the end of bind.
   */
  private FmRecommendListFragmentBinding(@NonNull StatusView rootView,
      @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull StatusView baseStateContainer,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull TextView playAll,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rv, @NonNull TextView title,
      @NonNull AppBarLayout vAppBarLayout, @NonNull LinearLayout vData, @NonNull TextView vDay,
      @NonNull ImageView vHeadImg, @NonNull TextView vMouth, @NonNull TextView vTag,
      @NonNull Toolbar vToolbar) {
    this.rootView = rootView;
    this.refreshLayout = baseRefreshLayout;
    this.stateContainer = baseStateContainer;
    this.collapsingToolbar = mainCollapsing;
    this.playAll = playAll;
    this.contentRoot = root;
    this.recyclerView = rv;
    this.title = title;
    this.appBarLayout = vAppBarLayout;
    this.dataLayout = vData;
    this.dayText = vDay;
    this.headImage = vHeadImg;
    this.mouthText = vMouth;
    this.tagText = vTag;
    this.toolbar = vToolbar;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRecommendListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRecommendListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while leaving the
    // add to the next step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_recommend_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRecommendListFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup assigns id before searching, so any break leaves id on the first view not found,
    // and later views are never searched.
    missingId: {
      id = R.id.base_refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as the state container, and this cast throws
      // ClassCastException if the layout's root is not a StatusView.
      StatusView stateContainer = (StatusView) rootView;

      id = R.id.main_collapsing;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.play_all;
      TextView playAll = rootView.findViewById(id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout contentRoot = rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vAppBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.vData;
      LinearLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.vDay;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.vHeadImg;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.vMouth;
      TextView mouthText = rootView.findViewById(id);
      if (mouthText == null) {
        break missingId;
      }

      id = R.id.vTag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every field is non-null.
      return new FmRecommendListFragmentBinding((StatusView) rootView, refreshLayout,
          stateContainer, collapsingToolbar, playAll, contentRoot, recyclerView, title, appBarLayout,
          dataLayout, dayText, headImage, mouthText, tagText, toolbar);
    }
    // Turns the remembered id into its full resource name. For example, if play_all is absent,
    // base_refresh_layout and main_collapsing were found, id still holds R.id.play_all, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
