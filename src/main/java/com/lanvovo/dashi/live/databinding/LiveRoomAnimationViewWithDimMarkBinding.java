/*
 * Binds a FrameLayout animation view with a dim-mark ImageView and an SVGAImageView, the same two
 * ids the pai-pan block binds but without its tip text. inflate builds the tree, and bind resolves
 * dim_mark and then pk_result_svga_anim. bind returns the binding when both exist and otherwise
 * throws with the first id that is absent.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveRoomAnimationViewWithDimMarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dimMark;

  @NonNull
  public final SVGAImageView pkResultSvgaAnim;

  private LiveRoomAnimationViewWithDimMarkBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dimMark, @NonNull SVGAImageView pkResultSvgaAnim) {
    this.rootView = rootView;
    this.dimMark = dimMark;
    this.pkResultSvgaAnim = pkResultSvgaAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomAnimationViewWithDimMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes produce no layout params until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomAnimationViewWithDimMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. addView does the attaching and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_animation_view_with_dim_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomAnimationViewWithDimMarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.dim_mark;
      ImageView dimMark = rootView.findViewById(id);
      if (dimMark == null) {
        break missingId;
      }

      // Checked after dim_mark succeeds, so if both views are missing the message names dim_mark.
      id = R.id.pk_result_svga_anim;
      SVGAImageView pkResultSvgaAnim = rootView.findViewById(id);
      if (pkResultSvgaAnim == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new LiveRoomAnimationViewWithDimMarkBinding((FrameLayout) rootView, dimMark,
          pkResultSvgaAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
