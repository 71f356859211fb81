/*
 * Binds the pai-pan animation block: a FrameLayout root with a dim-mark ImageView, an
 * SVGAImageView and a tip TextView. bind finds them in the order dim_mark, pk_result_svga_anim,
 * tip. It returns a binding when all three exist and otherwise throws with the first missing id.
 * Its first two ids match those of the dim-mark animation binding, and this one adds tip.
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
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveRoomAnimationPaiPanBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dimMark;

  @NonNull
  public final SVGAImageView pkResultSvgaAnim;

  @NonNull
  public final TextView tip;

  /**
   * Private; bind is its one caller, after every child has been found.
   */
  private LiveRoomAnimationPaiPanBlockBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dimMark, @NonNull SVGAImageView pkResultSvgaAnim,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.dimMark = dimMark;
    this.pkResultSvgaAnim = pkResultSvgaAnim;
    this.tip = tip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomAnimationPaiPanBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomAnimationPaiPanBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.live_room_animation_pai_pan_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomAnimationPaiPanBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.dim_mark;
      ImageView dimMark = rootView.findViewById(id);
      if (dimMark == null) {
        break missingId;
      }

      id = R.id.pk_result_svga_anim;
      SVGAImageView pkResultSvgaAnim = rootView.findViewById(id);
      if (pkResultSvgaAnim == null) {
        break missingId;
      }

      // Example: if dim_mark and pk_result_svga_anim are found but tip is not, id is R.id.tip when
      // the block is left, and the exception names tip.
      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LiveRoomAnimationPaiPanBlockBinding((FrameLayout) rootView, dimMark,
          pkResultSvgaAnim, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
