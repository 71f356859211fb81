/*
 * Gives typed, final references to the views of the home_invited_item layout so an item can be
 * filled without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds the seven child views by id in a fixed order and calls the private
 * constructor only when every one is present; otherwise it throws, naming the first id it failed
 * on. The root must be a ConstraintLayout, because bind casts it to that type.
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

public final class HomeInvitedItemBinding implements ViewBinding {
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
  public final TextView tvHasInvited;

  @NonNull
  public final TextView tvInviteCompound;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so instances come only from bind, after each lookup has returned a non-null view.
   */
  private HomeInvitedItemBinding(@NonNull ConstraintLayout rootView, @NonNull View avatarBg,
      @NonNull LImageView ivAvatar, @NonNull ImageView ivAvatarWear,
      @NonNull ImageView ivInviteSex, @NonNull TextView tvHasInvited,
      @NonNull TextView tvInviteCompound, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.avatarBg = avatarBg;
    this.ivAvatar = ivAvatar;
    this.ivAvatarWear = ivAvatarWear;
    this.ivInviteSex = ivInviteSex;
    this.tvHasInvited = tvHasInvited;
    this.tvInviteCompound = tvInviteCompound;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeInvitedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; the third
    // argument is false, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.home_invited_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInvitedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no layout parameters, so the caller is
    // expected to place it in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeInvitedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before searching, so on a break id holds the missing one: if
    // iv_avatar_wear is absent, the first two lookups pass and id is R.id.iv_avatar_wear when
    // control reaches the throw.
    missingId: {
      id = R.id.avatar_bg;
      View avatarBg = rootView.findViewById(id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The cast throws ClassCastException if the view with this id is not an LImageView, so a
      // type mismatch fails differently from a missing view.
      LImageView ivAvatar = (LImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_wear;
      ImageView ivAvatarWear = (ImageView) rootView.findViewById(id);
      if (ivAvatarWear == null) {
        break missingId;
      }

      id = R.id.iv_invite_sex;
      ImageView ivInviteSex = (ImageView) rootView.findViewById(id);
      if (ivInviteSex == null) {
        break missingId;
      }

      id = R.id.tv_has_invited;
      TextView tvHasInvited = (TextView) rootView.findViewById(id);
      if (tvHasInvited == null) {
        break missingId;
      }

      id = R.id.tv_invite_compound;
      TextView tvInviteCompound = (TextView) rootView.findViewById(id);
      if (tvInviteCompound == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      return new HomeInvitedItemBinding((ConstraintLayout) rootView, avatarBg, ivAvatar,
          ivAvatarWear, ivInviteSex, tvHasInvited, tvInviteCompound, tvNickname);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which keeps the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
