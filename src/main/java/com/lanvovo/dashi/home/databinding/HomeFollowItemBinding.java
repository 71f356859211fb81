/*
 * Wraps the home_follow_item layout: a ConstraintLayout root holding an avatar image, its
 * container, a Lottie animation view, a BaseLiveRoomAnim view and several TextViews. Views are
 * resolved once in bind and kept as final public fields, which avoids repeated findViewById calls
 * when the same tree is reused. Both inflate overloads build the tree and pass it to bind. If any
 * of the seven children is missing, an exception names the first one and no holder is returned.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;

public final class HomeFollowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final TextView consult;

  @NonNull
  public final FrameLayout flAvatarContainer;

  @NonNull
  public final LottieAnimationView livingAnim;

  @NonNull
  public final TextView name;

  @NonNull
  public final BaseLiveRoomAnim status;

  @NonNull
  public final TextView tvLivingTip;

  /**
   * Takes views that bind has already checked; the parameter order matches the lookups in bind.
   */
  private HomeFollowItemBinding(@NonNull ConstraintLayout rootView, @NonNull RCImageView avatar,
      @NonNull TextView consult, @NonNull FrameLayout flAvatarContainer,
      @NonNull LottieAnimationView livingAnim, @NonNull TextView name,
      @NonNull BaseLiveRoomAnim status, @NonNull TextView tvLivingTip) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.consult = consult;
    this.flAvatarContainer = flAvatarContainer;
    this.livingAnim = livingAnim;
    this.name = name;
    this.status = status;
    this.tvLivingTip = tvLivingTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; whether the root joins it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.home_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFollowItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in a fixed order, avatar through tvLivingTip, so when several views are absent
    // only the first in that order is reported. If both consult and name are missing, for example,
    // consult is reported.
    missingId: {
      id = R.id.avatar;
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.consult;
      TextView consult = rootView.findViewById(id);
      if (consult == null) {
        break missingId;
      }

      id = R.id.flAvatarContainer;
      FrameLayout flAvatarContainer = rootView.findViewById(id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = R.id.livingAnim;
      LottieAnimationView livingAnim = rootView.findViewById(id);
      if (livingAnim == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      // The result of findViewById is assigned to the declared type. A view with this ID but of
      // another class therefore fails with ClassCastException rather than the missing-view
      // message.
      BaseLiveRoomAnim status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvLivingTip;
      TextView tvLivingTip = rootView.findViewById(id);
      if (tvLivingTip == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null.
      return new HomeFollowItemBinding((ConstraintLayout) rootView, avatar, consult,
          flAvatarContainer, livingAnim, name, status, tvLivingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
