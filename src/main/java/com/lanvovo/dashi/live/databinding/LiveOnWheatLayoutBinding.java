/*
 * Binds the on-wheat call layout: an outer constraint layout that doubles as the container, an
 * inner background-capable layout, a Lottie animation, an avatar, and three text views for name,
 * call status and call time. inflate creates the root without attaching it, optionally attaches
 * it, then calls bind. bind looks up six children by id and reuses the root for the container. It
 * returns a complete binding or throws, so each field is non-null on any instance.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/**
 * <p>{@link ViewBinding} class for {@link R.layout#live_on_wheat_layout}.</p>
 */
public final class LiveOnWheatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clOnWheat;

  /**
   * Always the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout clOnWheatContainer;

  @NonNull
  public final LottieAnimationView cuvAnim;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final BLTextView tvCallStatus;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvName;

  private LiveOnWheatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clOnWheat, @NonNull ConstraintLayout clOnWheatContainer,
      @NonNull LottieAnimationView cuvAnim, @NonNull LImageView ivAvatar,
      @NonNull BLTextView tvCallStatus, @NonNull TextView tvCallTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clOnWheat = clOnWheat;
    this.clOnWheatContainer = clOnWheatContainer;
    this.cuvAnim = cuvAnim;
    this.ivAvatar = ivAvatar;
    this.tvCallStatus = tvCallStatus;
    this.tvCallTime = tvCallTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveOnWheatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached shortcut: the caller must attach getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveOnWheatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment so bind runs on the bare root; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.live_on_wheat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveOnWheatLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_on_wheat;
      BLConstraintLayout clOnWheat = rootView.findViewById(id);
      if (clOnWheat == null) {
        break missingId;
      }

      // The container is the root view itself.
      ConstraintLayout clOnWheatContainer = (ConstraintLayout) rootView;

      // The container step has no lookup and cannot break, so lookups resume here with a new id;
      // an unexpected root type would instead fail at the cast above with ClassCastException.
      id = R.id.cuv_anim;
      LottieAnimationView cuvAnim = rootView.findViewById(id);
      if (cuvAnim == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      BLTextView tvCallStatus = rootView.findViewById(id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = rootView.findViewById(id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching here means all six lookups returned non-null views, so every constructor argument
      // is present.
      return new LiveOnWheatLayoutBinding((ConstraintLayout) rootView, clOnWheat,
          clOnWheatContainer, cuvAnim, ivAvatar, tvCallStatus, tvCallTime, tvName);
    }
    // Resolves the missing id's numeric value to its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
