/*
 * Wraps the live_room_pb_float_view layout, whose root view is itself a PbView, so no child lookup
 * is needed. inflate builds the view and bind casts it, exposing the same object twice: as the
 * root and as floatView.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.pb.PbView;

public final class LiveRoomPbFloatViewBinding implements ViewBinding {
  @NonNull
  private final PbView rootView;

  @NonNull
  public final PbView floatView;

  private LiveRoomPbFloatViewBinding(@NonNull PbView rootView, @NonNull PbView floatView) {
    this.rootView = rootView;
    this.floatView = floatView;
  }

  @Override
  @NonNull
  public PbView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomPbFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomPbFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_pb_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomPbFloatViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here because the root is the float view. A root of another type
    // fails with ClassCastException rather than with the missing-id error the other bindings
    // throw.
    PbView floatView = (PbView) rootView;

    return new LiveRoomPbFloatViewBinding((PbView) rootView, floatView);
  }
}
