/*
 * Wraps live_room_seat_tips_child_text, whose only exposed view is its root LinearLayout; bind
 * looks up no children. inflate delegates to bind, which rejects a null view with a
 * NullPointerException and otherwise casts it.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomSeatTipsChildTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LiveRoomSeatTipsChildTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomSeatTipsChildTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomSeatTipsChildTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.live_room_seat_tips_child_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomSeatTipsChildTextBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child lookup dereferences rootView here. Without it,
    // casting null succeeds and would build a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a LinearLayout.
    return new LiveRoomSeatTipsChildTextBinding((LinearLayout) rootView);
  }
}
