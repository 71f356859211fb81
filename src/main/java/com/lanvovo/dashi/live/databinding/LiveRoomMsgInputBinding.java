/*
 * Binds a FrameLayout that holds a single text view with id msg_input. The inflate overloads build
 * the tree and call bind, which checks for that one view and keeps it in a field.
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

public final class LiveRoomMsgInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView msgInput;

  private LiveRoomMsgInputBinding(@NonNull FrameLayout rootView, @NonNull TextView msgInput) {
    this.rootView = rootView;
    this.msgInput = msgInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomMsgInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomMsgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that a given parent only supplies layout params. With attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.live_room_msg_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomMsgInputBinding bind(@NonNull View rootView) {
    // With only one required child, no labelled block is needed: a missing msg_input throws right
    // away, naming its resource id.
    int id = R.id.msg_input;
    TextView msgInput = rootView.findViewById(id);
    if (msgInput == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new LiveRoomMsgInputBinding((FrameLayout) rootView, msgInput);
  }
}
