/*
 * Exposes an entry banner layout rooted in a ConstraintLayout, with seven children reached through
 * typed final fields. inflate builds the tree and calls bind, which finds the children one by one
 * and passes them to the private constructor. The constructor's parameter names differ from the
 * field names, so arguments are matched by position. Any missing child stops binding with the
 * resource name of the first one not found.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRoomDynamicUserEnterRoomDanMuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LImageView secondaryAvatar;

  @NonNull
  public final FrameLayout bgFrame;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView subTip;

  @NonNull
  public final ImageView vipBackground;

  private LiveRoomDynamicUserEnterRoomDanMuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull LImageView avatar2, @NonNull FrameLayout bg,
      @NonNull ImageView ivBg, @NonNull TextView tip, @NonNull TextView tip2,
      @NonNull ImageView vipBg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.secondaryAvatar = avatar2;
    this.bgFrame = bg;
    this.bgImage = ivBg;
    this.tip = tip;
    this.subTip = tip2;
    this.vipBackground = vipBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDynamicUserEnterRoomDanMuViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The own root of the layout comes back only because attach is false here. Adding to the
    // parent afterwards keeps bind working on that root, and it requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_dynamic_user_enter_room_dan_mu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDynamicUserEnterRoomDanMuViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDynamicUserEnterRoomDanMuViewBinding bind(@NonNull View rootView) {
    // id keeps the id of the last looked-up view, used in the error when it is missing.
    int id;
    // The seven lookups run in the order below, and the first null breaks out with id still naming
    // that view. So if both tip and vip_bg are absent, the message names tip alone.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar2;
      // findViewById is generic, so a view of some other class under avatar2 fails with
      // ClassCastException at this assignment rather than giving null.
      LImageView secondaryAvatar = rootView.findViewById(id);
      if (secondaryAvatar == null) {
        break missingId;
      }

      id = R.id.bg;
      FrameLayout bgFrame = rootView.findViewById(id);
      if (bgFrame == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView subTip = rootView.findViewById(id);
      if (subTip == null) {
        break missingId;
      }

      id = R.id.vip_bg;
      ImageView vipBackground = rootView.findViewById(id);
      if (vipBackground == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters: avatar2 fills secondaryAvatar, bg
      // fills bgFrame, iv_bg fills bgImage and tip2 fills subTip.
      return new LiveRoomDynamicUserEnterRoomDanMuViewBinding((ConstraintLayout) rootView, avatar,
          secondaryAvatar, bgFrame, bgImage, tip, subTip, vipBackground);
    }
    // Reached only through a break, so id is always set. getResourceName turns the number into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
