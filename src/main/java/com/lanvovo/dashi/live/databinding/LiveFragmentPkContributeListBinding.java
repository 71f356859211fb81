/*
 * Binds the PK contribution list fragment layout: a refreshable list, a status view, a background
 * image and two reward texts, all held as final fields. inflate builds the layout without
 * attaching it, attaches it only when asked, and hands the new root to bind. bind looks up each
 * child by id in a fixed order. The root must be a BLConstraintLayout, and the cast to it runs
 * only after all six lookups succeed.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <p>{@link ViewBinding} class for {@link R.layout#live_fragment_pk_contribute_list}.</p>
 */
public final class LiveFragmentPkContributeListBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout so getRoot can return the concrete type that bind casts to.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView refreshList;

  @NonNull
  public final TextView rewardTip;

  @NonNull
  public final BLTextView rewardToHelp;

  @NonNull
  public final StatusView stateContainer;

  /**
   * Parameter order follows the child ids alphabetically, not the field order, and each parameter
   * is stored under a shorter field name: for example tvRewardToHelp becomes rewardToHelp and ivBg
   * becomes background.
   */
  private LiveFragmentPkContributeListBinding(@NonNull BLConstraintLayout rootView,
      @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
      @NonNull StatusView baseStateContainer, @NonNull ImageView ivBg,
      @NonNull TextView tvRewardTip, @NonNull BLTextView tvRewardToHelp) {
    this.rootView = rootView;
    this.background = ivBg;
    this.refreshLayout = baseRefreshLayout;
    this.refreshList = baseRefreshList;
    this.rewardTip = tvRewardTip;
    this.rewardToHelp = tvRewardToHelp;
    this.stateContainer = baseStateContainer;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentPkContributeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: nothing is attached, so the caller must add getRoot() to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentPkContributeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout
    // parameters for the root; attachment happens separately below.
    View root = inflater.inflate(R.layout.live_fragment_pk_contribute_list, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentPkContributeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step overwrites id before looking it up, so on break id names the view that was null,
    // and later lookups are skipped.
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

      id = R.id.base_state_container;
      StatusView baseStateContainer = rootView.findViewById(id);
      if (baseStateContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_reward_tip;
      TextView tvRewardTip = rootView.findViewById(id);
      if (tvRewardTip == null) {
        break missingId;
      }

      id = R.id.tv_reward_to_help;
      BLTextView tvRewardToHelp = rootView.findViewById(id);
      if (tvRewardToHelp == null) {
        break missingId;
      }

      // A root that is not a BLConstraintLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new LiveFragmentPkContributeListBinding((BLConstraintLayout) rootView,
          baseRefreshLayout, baseRefreshList, baseStateContainer, ivBg, tvRewardTip,
          tvRewardToHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
