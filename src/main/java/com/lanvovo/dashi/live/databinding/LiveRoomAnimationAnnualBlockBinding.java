/*
 * Binds an animation layer whose FrameLayout root holds one SVGAImageView. bind checks for the
 * animation_view child by id and then builds the binding. It exposes the root a second time
 * through the public root field.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveRoomAnimationAnnualBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView animationView;

  /**
   * This is the same object as rootView, assigned in bind, so getRoot and this field refer to one
   * view.
   */
  @NonNull
  public final FrameLayout root;

  private LiveRoomAnimationAnnualBlockBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView animationView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomAnimationAnnualBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomAnimationAnnualBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.live_room_animation_annual_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomAnimationAnnualBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.animation_view;
      SVGAImageView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // No lookup is made for this field: it is rootView cast to FrameLayout, so a root of another
      // type throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      return new LiveRoomAnimationAnnualBlockBinding((FrameLayout) rootView, animationView, root);
    }
    // Reached when animation_view is missing, since that is the single lookup inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
