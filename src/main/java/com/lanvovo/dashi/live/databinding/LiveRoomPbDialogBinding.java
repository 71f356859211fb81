/*
 * Wraps the live_room_pb_dialog layout so callers reach its one required text view as a typed
 * field instead of repeating id lookups. Either inflate overload builds the views and hands the
 * root to bind, which finds the child and builds the holder, or throws naming the missing id. The
 * root must be a LinearLayout, because bind casts it.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomPbDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by bind from R.id.live_room_pb_count, so it is never null once the object exists.
   */
  @NonNull
  public final TextView liveRoomPbCount;

  private LiveRoomPbDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveRoomPbCount) {
    this.rootView = rootView;
    this.liveRoomPbCount = liveRoomPbCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomPbDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomPbDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater build layout params for parent without attaching the root.
    // Attaching then happens once, below, and only on request, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_room_pb_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomPbDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_room_pb_count;
      TextView liveRoomPbCount = rootView.findViewById(id);
      if (liveRoomPbCount == null) {
        break missingId;
      }

      return new LiveRoomPbDialogBinding((LinearLayout) rootView, liveRoomPbCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
