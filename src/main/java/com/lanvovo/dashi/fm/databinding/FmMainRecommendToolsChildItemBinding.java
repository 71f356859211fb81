/*
 * Binds a ConstraintLayout-rooted layout to a Group, two ImageViews and two TextViews, exposed as
 * final fields. Each inflate overload creates the view tree and hands its root to bind. bind looks
 * up the five ids in a fixed order and either builds the binding with all of them or throws, so a
 * caller never sees a partly filled binding.
 */
package com.lanvovo.dashi.fm.databinding;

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

import com.lanvovo.dashi.fm.R;

public final class FmMainRecommendToolsChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Group groupInvite;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivInviteArrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvInvite;

  private FmMainRecommendToolsChildItemBinding(@NonNull ConstraintLayout root,
      @NonNull Group groupInvite, @NonNull ImageView img, @NonNull ImageView ivInviteArrow,
      @NonNull TextView title, @NonNull TextView tvInvite) {
    this.root = root;
    this.groupInvite = groupInvite;
    this.img = img;
    this.ivInviteArrow = ivInviteArrow;
    this.title = title;
    this.tvInvite = tvInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmMainRecommendToolsChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainRecommendToolsChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_main_recommend_tools_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainRecommendToolsChildItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // Lookups run in field order and each failure breaks out at once, so only the first missing id
    // is reported. If both title and tv_invite were absent, id would still hold R.id.title when
    // the break runs.
    missingId: {
      id = R.id.group_invite;
      Group groupInvite = rootView.findViewById(id);
      if (groupInvite == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_invite_arrow;
      ImageView ivInviteArrow = rootView.findViewById(id);
      if (ivInviteArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with a ClassCastException, after all child lookups have passed.
      return new FmMainRecommendToolsChildItemBinding((ConstraintLayout) rootView, groupInvite, img,
          ivInviteArrow, title, tvInvite);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // line is reached only through a break, so id is always set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
