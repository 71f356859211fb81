/*
 * Wraps the live_room_single_animation_view layout, which is a single SVGAImageView. bind has
 * nothing to search for, so it only checks the argument and casts it. getRoot and pkResultSvgaAnim
 * return the same view.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveRoomSingleAnimationViewBinding implements ViewBinding {
  @NonNull
  private final SVGAImageView rootView;

  @NonNull
  public final SVGAImageView pkResultSvgaAnim;

  private LiveRoomSingleAnimationViewBinding(@NonNull SVGAImageView rootView,
      @NonNull SVGAImageView pkResultSvgaAnim) {
    this.rootView = rootView;
    this.pkResultSvgaAnim = pkResultSvgaAnim;
  }

  @Override
  @NonNull
  public SVGAImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomSingleAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomSingleAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_single_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomSingleAnimationViewBinding bind(@NonNull View rootView) {
    // With no lookups, a null argument would otherwise pass the casts and be stored in both
    // fields; this check rejects it, and the message names the parameter because there is no
    // resource id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an SVGAImageView throws ClassCastException here.
    SVGAImageView pkResultSvgaAnim = (SVGAImageView) rootView;

    return new LiveRoomSingleAnimationViewBinding((SVGAImageView) rootView, pkResultSvgaAnim);
  }
}
