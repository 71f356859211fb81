/*
 * Binds the live_room_video_question_item layout, exposing nine child views: an avatar, name and
 * role labels, a connection time label, an animation view, a TextureView, a container, a plain
 * view and one more label. inflate creates the layout detached, optionally adds it to the parent,
 * and hands the root to bind. bind resolves every view or throws before any binding object exists.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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
import com.noober.background.view.BLView;

public final class LiveRoomVideoQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLView bgFreeVocTime;

  @NonNull
  public final BLConstraintLayout clVideoWheatContainer;

  @NonNull
  public final TextView connectTime;

  @NonNull
  public final LottieAnimationView cuvAnim;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final BLTextView role;

  /**
   * Typed as TextureView, so rendering into it goes through its SurfaceTexture rather than a
   * SurfaceHolder.
   */
  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final TextView tvFreeVocTime;

  private LiveRoomVideoQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView bgFreeVocTime, @NonNull BLConstraintLayout clVideoWheatContainer,
      @NonNull TextView connectTime, @NonNull LottieAnimationView cuvAnim,
      @NonNull LImageView ivAvatar, @NonNull TextView name, @NonNull BLTextView role,
      @NonNull TextureView surfaceView, @NonNull TextView tvFreeVocTime) {
    this.rootView = rootView;
    this.bgFreeVocTime = bgFreeVocTime;
    this.clVideoWheatContainer = clVideoWheatContainer;
    this.connectTime = connectTime;
    this.cuvAnim = cuvAnim;
    this.ivAvatar = ivAvatar;
    this.name = name;
    this.role = role;
    this.surfaceView = surfaceView;
    this.tvFreeVocTime = tvFreeVocTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomVideoQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomVideoQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params suited to it, while attach stays false so
    // inflate returns the new root, not parent, for bind to search. Setting attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_room_video_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomVideoQuestionItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The nine lookups run in field order and stop at the first null. If bg_free_voc_time and
    // cl_video_wheat_container are found but connect_time is not, id is R.id.connect_time after
    // the break and later views are never searched.
    missingId: {
      id = R.id.bg_free_voc_time;
      BLView bgFreeVocTime = (BLView) rootView.findViewById(id);
      if (bgFreeVocTime == null) {
        break missingId;
      }

      id = R.id.cl_video_wheat_container;
      BLConstraintLayout clVideoWheatContainer = (BLConstraintLayout) rootView.findViewById(id);
      if (clVideoWheatContainer == null) {
        break missingId;
      }

      id = R.id.connect_time;
      TextView connectTime = (TextView) rootView.findViewById(id);
      if (connectTime == null) {
        break missingId;
      }

      id = R.id.cuv_anim;
      LottieAnimationView cuvAnim = (LottieAnimationView) rootView.findViewById(id);
      if (cuvAnim == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView ivAvatar = (LImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      BLTextView role = (BLTextView) rootView.findViewById(id);
      if (role == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      TextureView surfaceView = (TextureView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_free_voc_time;
      TextView tvFreeVocTime = (TextView) rootView.findViewById(id);
      if (tvFreeVocTime == null) {
        break missingId;
      }

      // All nine views are non-null here, matching the @NonNull fields; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LiveRoomVideoQuestionItemBinding((ConstraintLayout) rootView, bgFreeVocTime,
          clVideoWheatContainer, connectTime, cuvAnim, ivAvatar, name, role, surfaceView,
          tvFreeVocTime);
    }
    // getResourceName turns the integer id into its full resource name, so the exception text
    // shows the id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
