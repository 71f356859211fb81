/*
 * Turns the home_fragment_composition_tool layout into a view tree and holds direct references to
 * its 18 named child views, so callers skip their own findViewById calls. Both inflate overloads
 * end in bind, which does every lookup and is the only path to the private constructor. getRoot
 * hands back the top ConstraintLayout for the caller to show. The included status-bar layout is
 * kept as its own binding object rather than as a plain view.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.databinding.BaseFakeStatusBarViewBinding;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class HomeFragmentCompositionToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final View bottomViewBg;
  @NonNull
  public final ControllerTab controllerTab;
  /**
   * A ConstraintLayout Group is found by id like any other view; changing its visibility also
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupShare;
  @NonNull
  public final ImageView ivBg;
  @NonNull
  public final ImageView ivCompoundRecord;
  @NonNull
  public final ImageView ivConnect;
  @NonNull
  public final LImageView ivFriend;
  @NonNull
  public final LImageView ivOwn;
  @NonNull
  public final ImageView ivStartCompound;
  /**
   * Holds the binding of the included status-bar layout, not the view itself; that binding's root
   * is the view found under status_bar.
   */
  @NonNull
  public final BaseFakeStatusBarViewBinding statusBar;
  @NonNull
  public final TextView tvCompoundNow;
  @NonNull
  public final TextView tvFriendName;
  @NonNull
  public final TextView tvInviteCompoundTip;
  @NonNull
  public final TextView tvOwnName;
  @NonNull
  public final View viewBg;
  @NonNull
  public final View viewFriend;
  @NonNull
  public final View viewOwn;
  @NonNull
  public final ControllerViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found before it calls this.
   */
  private HomeFragmentCompositionToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomViewBg, @NonNull ControllerTab controllerTab,
      @NonNull Group groupShare, @NonNull ImageView ivBg, @NonNull ImageView ivCompoundRecord,
      @NonNull ImageView ivConnect, @NonNull LImageView ivFriend, @NonNull LImageView ivOwn,
      @NonNull ImageView ivStartCompound, @NonNull BaseFakeStatusBarViewBinding statusBar,
      @NonNull TextView tvCompoundNow, @NonNull TextView tvFriendName,
      @NonNull TextView tvInviteCompoundTip, @NonNull TextView tvOwnName, @NonNull View viewBg,
      @NonNull View viewFriend, @NonNull View viewOwn, @NonNull ControllerViewPager viewPager) {
    this.rootView = rootView;
    this.bottomViewBg = bottomViewBg;
    this.controllerTab = controllerTab;
    this.groupShare = groupShare;
    this.ivBg = ivBg;
    this.ivCompoundRecord = ivCompoundRecord;
    this.ivConnect = ivConnect;
    this.ivFriend = ivFriend;
    this.ivOwn = ivOwn;
    this.ivStartCompound = ivStartCompound;
    this.statusBar = statusBar;
    this.tvCompoundNow = tvCompoundNow;
    this.tvFriendName = tvFriendName;
    this.tvInviteCompoundTip = tvInviteCompoundTip;
    this.tvOwnName = tvOwnName;
    this.viewBg = viewBg;
    this.viewFriend = viewFriend;
    this.viewOwn = viewOwn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent, so its layout_
   * attributes take effect only once it is added to a container.
   */
  @NonNull
  public static HomeFragmentCompositionToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentCompositionToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the attaching to the lines below; if attachToParent is true, parent must not
    // be null, since addView is called on it.
    View root = inflater.inflate(R.layout.home_fragment_composition_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first id not found. For example, if iv_connect is
   * absent, the five lookups before it succeed, id is left at R.id.iv_connect, and the exception
   * names that id. rootView must itself be a ConstraintLayout.
   */
  @NonNull
  public static HomeFragmentCompositionToolBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each break leaves this labeled block and falls through to the throw below; only a run in
    // which every view is found reaches the return.
    missingId: {
      id = R.id.bottom_view_bg;
      View bottomViewBg = rootView.findViewById(id);
      if (bottomViewBg == null) {
        break missingId;
      }

      id = R.id.controller_tab;
      ControllerTab controllerTab = rootView.findViewById(id);
      if (controllerTab == null) {
        break missingId;
      }

      id = R.id.group_share;
      Group groupShare = rootView.findViewById(id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_compound_record;
      ImageView ivCompoundRecord = rootView.findViewById(id);
      if (ivCompoundRecord == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      ImageView ivConnect = rootView.findViewById(id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_friend;
      LImageView ivFriend = rootView.findViewById(id);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.iv_own;
      LImageView ivOwn = rootView.findViewById(id);
      if (ivOwn == null) {
        break missingId;
      }

      id = R.id.iv_start_compound;
      ImageView ivStartCompound = rootView.findViewById(id);
      if (ivStartCompound == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // The included layout is bound in a second step, so the views inside it are resolved by
      // BaseFakeStatusBarViewBinding.bind rather than here.
      BaseFakeStatusBarViewBinding binding_statusBar = BaseFakeStatusBarViewBinding.bind(statusBar);

      id = R.id.tv_compound_now;
      TextView tvCompoundNow = rootView.findViewById(id);
      if (tvCompoundNow == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_invite_compound_tip;
      TextView tvInviteCompoundTip = rootView.findViewById(id);
      if (tvInviteCompoundTip == null) {
        break missingId;
      }

      id = R.id.tv_own_name;
      TextView tvOwnName = rootView.findViewById(id);
      if (tvOwnName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_friend;
      View viewFriend = rootView.findViewById(id);
      if (viewFriend == null) {
        break missingId;
      }

      id = R.id.view_own;
      View viewOwn = rootView.findViewById(id);
      if (viewOwn == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ControllerViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the root passed in to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new HomeFragmentCompositionToolBinding((ConstraintLayout) rootView, bottomViewBg,
          controllerTab, groupShare, ivBg, ivCompoundRecord, ivConnect, ivFriend, ivOwn,
          ivStartCompound, binding_statusBar, tvCompoundNow, tvFriendName, tvInviteCompoundTip,
          tvOwnName, viewBg, viewFriend, viewOwn, viewPager);
    }
    // getResourceName returns the full package:type/entry name, so the message shows which layout
    // id was missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
