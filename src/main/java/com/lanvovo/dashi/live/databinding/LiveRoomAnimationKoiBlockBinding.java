/*
 * Binds an animation block with a FrameLayout root that holds an SVGAImageView and an
 * AnimVideoView. bind looks up pk_result_svga_anim and then video_view. It constructs the binding
 * when both are present and otherwise throws, naming whichever id failed first.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.video.AnimVideoView;
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveRoomAnimationKoiBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView pkResultSvgaAnim;

  @NonNull
  public final AnimVideoView videoView;

  private LiveRoomAnimationKoiBlockBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView pkResultSvgaAnim, @NonNull AnimVideoView videoView) {
    this.rootView = rootView;
    this.pkResultSvgaAnim = pkResultSvgaAnim;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomAnimationKoiBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomAnimationKoiBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only, and attaching is deferred to addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_animation_koi_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomAnimationKoiBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.pk_result_svga_anim;
      SVGAImageView pkResultSvgaAnim = rootView.findViewById(id);
      if (pkResultSvgaAnim == null) {
        break missingId;
      }

      // This is looked up after the SVGA view was found, so if both views are missing the message
      // names pk_result_svga_anim.
      id = R.id.video_view;
      AnimVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException for a root that is not a FrameLayout.
      return new LiveRoomAnimationKoiBlockBinding((FrameLayout) rootView, pkResultSvgaAnim,
          videoView);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
