/*
 * Gives typed access to the live_room_set_minute_layout views: a FrameLayout root containing a
 * MinuteView and a TextView. inflate creates the view tree and hands it to bind, which looks up
 * both children once and fails fast with the resource name of whichever is absent.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.MinuteView;

public final class LiveRoomSetMinuteLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MinuteView minuteView;

  @NonNull
  public final TextView seatUp;

  private LiveRoomSetMinuteLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MinuteView minuteView, @NonNull TextView seatUp) {
    this.rootView = rootView;
    this.minuteView = minuteView;
    this.seatUp = seatUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomSetMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; use the three-argument
    // overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomSetMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.live_room_set_minute_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomSetMinuteLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.minute_view;
      MinuteView minuteView = (MinuteView) rootView.findViewById(id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.seat_up;
      TextView seatUp = (TextView) rootView.findViewById(id);
      if (seatUp == null) {
        break missingId;
      }

      return new LiveRoomSetMinuteLayoutBinding((FrameLayout) rootView, minuteView, seatUp);
    }
    // Reached only through a break; if minute_view is missing, seat_up is never looked up, so at
    // most one missing id is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
