/*
 * Binds the compound record row, whose root is a SwipeMenuLayout. bind looks up eleven child views
 * by id in a fixed order, and the first one missing ends it with a NullPointerException naming
 * that id. Twelve public fields come out of this, since swipeMenu is the root itself and shares
 * its object with getRoot(). Field names differ from the ids, so R.id.iv_own lands in ownAvatar
 * and R.id.tv_friend_name in friendNameText.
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
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class HomeCompoundRecordItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView connectIcon;

  @NonNull
  public final LImageView friendAvatar;

  @NonNull
  public final LImageView ownAvatar;

  /**
   * The root itself, not a looked-up child, so it exists whenever bind succeeds.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  /**
   * Typed as a plain View, so any view type under tip_bg passes the check.
   */
  @NonNull
  public final View tipBg;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView friendNameText;

  @NonNull
  public final TextView ownNameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tipText;

  private HomeCompoundRecordItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView connectIcon,
      @NonNull LImageView friendAvatar, @NonNull LImageView ownAvatar,
      @NonNull SwipeMenuLayout swipeMenu, @NonNull View tipBg, @NonNull TextView deleteText,
      @NonNull TextView friendNameText, @NonNull TextView ownNameText, @NonNull TextView scoreText,
      @NonNull TextView tagText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.container = container;
    this.connectIcon = connectIcon;
    this.friendAvatar = friendAvatar;
    this.ownAvatar = ownAvatar;
    this.swipeMenu = swipeMenu;
    this.tipBg = tipBg;
    this.deleteText = deleteText;
    this.friendNameText = friendNameText;
    this.ownNameText = ownNameText;
    this.scoreText = scoreText;
    this.tagText = tagText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCompoundRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCompoundRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when attachToParent is true.
    View root = inflater.inflate(R.layout.home_compound_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompoundRecordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups follow the constructor's parameter order, which decides which id is reported
      // when several are missing.
      id = R.id.cl_container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      ImageView connectIcon = rootView.findViewById(id);
      if (connectIcon == null) {
        break missingId;
      }

      id = R.id.iv_friend;
      LImageView friendAvatar = rootView.findViewById(id);
      if (friendAvatar == null) {
        break missingId;
      }

      id = R.id.iv_own;
      LImageView ownAvatar = rootView.findViewById(id);
      if (ownAvatar == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a SwipeMenuLayout throws
      // ClassCastException here, after the first four lookups succeed, so a wrong root type with
      // tip_bg also missing reports the cast, not the id.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.tip_bg;
      View tipBg = rootView.findViewById(id);
      if (tipBg == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView friendNameText = rootView.findViewById(id);
      if (friendNameText == null) {
        break missingId;
      }

      id = R.id.tv_own_name;
      TextView ownNameText = rootView.findViewById(id);
      if (ownNameText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, because several parameters
      // share a type and a swap would still compile.
      return new HomeCompoundRecordItemBinding((SwipeMenuLayout) rootView, container, connectIcon,
          friendAvatar, ownAvatar, swipeMenu, tipBg, deleteText, friendNameText, ownNameText,
          scoreText, tagText, tipText);
    }
    // If only tv_score is absent, every earlier lookup succeeded and id was last set to
    // R.id.tv_score, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
