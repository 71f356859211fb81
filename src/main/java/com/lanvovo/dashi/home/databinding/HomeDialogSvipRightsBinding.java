/*
 * Binds the home_dialog_svip_rights layout, giving typed references to an avatar LImageView, a
 * background image, confirm and nickname text views, and clContainer. Unlike the other fields,
 * clContainer is not looked up by id, so it and the private root always refer to the same
 * ConstraintLayout object. inflate delegates to bind, which checks the four ids in order and
 * throws a NullPointerException naming the first one that is missing.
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

/**
 * A view Binding class for the layout: home_dialog_svip_rights
 */
public final class HomeDialogSvipRightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final ImageView ivSvipBg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNickname;

  private HomeDialogSvipRightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LImageView ivAvatar,
      @NonNull ImageView ivSvipBg, @NonNull TextView tvConfirm, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivAvatar = ivAvatar;
    this.ivSvipBg = ivSvipBg;
    this.tvConfirm = tvConfirm;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogSvipRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogSvipRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is handled below so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.home_dialog_svip_rights, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogSvipRightsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root layout itself.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException even when every child exists.
      id = R.id.iv_avatar;
      LImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_svip_bg;
      ImageView ivSvipBg = rootView.findViewById(id);
      if (ivSvipBg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast a second time here, to the same type and object as clContainer.
      return new HomeDialogSvipRightsBinding((ConstraintLayout) rootView, clContainer, ivAvatar,
          ivSvipBg, tvConfirm, tvNickname);
    }
    // This line runs only after a break; for example, if tv_confirm is absent, id is
    // R.id.tv_confirm, tv_nickname is never looked up, and the message names tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
