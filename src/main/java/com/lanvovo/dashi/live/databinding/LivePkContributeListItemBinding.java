/*
 * Binds one row of the PK contribute list: an avatar, level and sex icons, and text views for
 * nickname, contributed value and prize label, all kept as final fields on a ConstraintLayout
 * root. inflate builds the row without attaching it, optionally attaches it, and passes the root
 * to bind. bind checks the six children in a fixed order and either builds the binding or throws
 * with the first missing id.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

/**
 * <p>{@link ViewBinding} class for {@link R.layout#live_pk_contribute_list_item}.</p>
 */
public final class LivePkContributeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvContributeValue;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrizeLabel;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LivePkContributeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LImageView ivAvatar, @NonNull ImageView ivLevel, @NonNull ImageView ivSex,
      @NonNull TextView tvContributeValue, @NonNull TextView tvNickname,
      @NonNull TextView tvPrizeLabel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.ivSex = ivSex;
    this.tvContributeValue = tvContributeValue;
    this.tvNickname = tvNickname;
    this.tvPrizeLabel = tvPrizeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePkContributeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePkContributeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_pk_contribute_list_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePkContributeListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If several ids are absent, only the first in this order (avatar, level, sex, value,
    // nickname, prize label) is reported.
    missingId: {
      id = R.id.iv_avatar;
      LImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_contribute_value;
      TextView tvContributeValue = rootView.findViewById(id);
      if (tvContributeValue == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_prize_label;
      TextView tvPrizeLabel = rootView.findViewById(id);
      if (tvPrizeLabel == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      return new LivePkContributeListItemBinding((ConstraintLayout) rootView, ivAvatar, ivLevel,
          ivSex, tvContributeValue, tvNickname, tvPrizeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
