/*
 * Exposes a layout that is a single ImageView, which is both the root and the firstSwitchMicTip
 * field. inflate builds it and passes it to bind, which performs no child lookups and just casts
 * the root.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomFirstSwitchMicLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView firstSwitchMicTip;

  private LiveRoomFirstSwitchMicLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView firstSwitchMicTip) {
    this.rootView = rootView;
    this.firstSwitchMicTip = firstSwitchMicTip;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomFirstSwitchMicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the ImageView itself rather than the parent, so bind can cast it.
    // addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_first_switch_mic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomFirstSwitchMicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomFirstSwitchMicLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored. Here it is rejected with
    // a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tip view is the root itself, so a root of any other class throws ClassCastException
    // here.
    ImageView firstSwitchMicTip = (ImageView) rootView;

    return new LiveRoomFirstSwitchMicLayoutBinding((ImageView) rootView, firstSwitchMicTip);
  }
}
