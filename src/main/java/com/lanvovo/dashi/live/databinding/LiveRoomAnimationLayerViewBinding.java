/*
 * Binds a layout made of a single FrameLayout with no child views bound. bind does no child
 * lookups: it checks rootView for null and exposes the same view through both getRoot and the
 * animationLayer field.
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

public final class LiveRoomAnimationLayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object getRoot returns, since bind assigns rootView to both.
   */
  @NonNull
  public final FrameLayout animationLayer;

  private LiveRoomAnimationLayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout animationLayer) {
    this.rootView = rootView;
    this.animationLayer = animationLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomAnimationLayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomAnimationLayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The later addView dereferences parent, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.live_room_animation_layer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomAnimationLayerViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missingId block. A null argument is rejected here, with
    // the parameter name as the message, rather than failing at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout animationLayer = (FrameLayout) rootView;

    return new LiveRoomAnimationLayerViewBinding((FrameLayout) rootView, animationLayer);
  }
}
