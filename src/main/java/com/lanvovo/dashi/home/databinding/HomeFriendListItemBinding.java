/*
 * Inflates the home_friend_list_item layout and binds its eight named child views to final fields
 * under a ConstraintLayout root. Both inflate overloads hand the new tree to bind, and bind looks
 * up each id in turn, building the object only when all of them are present. getRoot returns the
 * root, which a caller such as a list adapter can use as its item view.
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

public final class HomeFriendListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final View avatarBg;
  @NonNull
  public final LImageView ivAvatar;
  @NonNull
  public final ImageView ivAvatarWear;
  @NonNull
  public final ImageView ivInviteSex;
  @NonNull
  public final TextView tvCountDown;
  @NonNull
  public final TextView tvInviteCompound;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final TextView tvTip;

  private HomeFriendListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View avatarBg,
      @NonNull LImageView ivAvatar, @NonNull ImageView ivAvatarWear,
      @NonNull ImageView ivInviteSex, @NonNull TextView tvCountDown,
      @NonNull TextView tvInviteCompound, @NonNull TextView tvNickname, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.avatarBg = avatarBg;
    this.ivAvatar = ivAvatar;
    this.ivAvatarWear = ivAvatarWear;
    this.ivInviteSex = ivInviteSex;
    this.tvCountDown = tvCountDown;
    this.tvInviteCompound = tvInviteCompound;
    this.tvNickname = tvNickname;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent layout params to apply to until
   * the view is added somewhere.
   */
  @NonNull
  public static HomeFriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit the parent.
    // When attachToParent is true, parent must be non-null, because the next lines call addView on
    // it.
    View root = inflater.inflate(R.layout.home_friend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's subtree for each id in field order and stops at the first one missing. For
   * example, if tv_count_down is missing, the four lookups before it succeed and the exception
   * names tv_count_down. rootView must be a ConstraintLayout.
   */
  @NonNull
  public static HomeFriendListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break exits this block straight to the throw, skipping every later lookup; only a full run
    // reaches the return.
    missingId: {
      id = R.id.avatar_bg;
      View avatarBg = rootView.findViewById(id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_wear;
      ImageView ivAvatarWear = rootView.findViewById(id);
      if (ivAvatarWear == null) {
        break missingId;
      }

      id = R.id.iv_invite_sex;
      ImageView ivInviteSex = rootView.findViewById(id);
      if (ivInviteSex == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_invite_compound;
      TextView tvInviteCompound = rootView.findViewById(id);
      if (tvInviteCompound == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The ClassCastException from this cast is the only failure possible once all eight views
      // are found.
      return new HomeFriendListItemBinding((ConstraintLayout) rootView, avatarBg, ivAvatar,
          ivAvatarWear, ivInviteSex, tvCountDown, tvInviteCompound, tvNickname, tvTip);
    }
    // The id left from the failed lookup is turned into its resource name so the message points at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
