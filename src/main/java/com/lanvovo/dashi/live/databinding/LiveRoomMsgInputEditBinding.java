/*
 * Binds a text input row: a ConstraintLayout root holding an EditText and a send label. The
 * inflate overloads create the tree and call bind, which finds the two children by id and stores
 * them with the root in final fields.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomMsgInputEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so clContainer and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView send;

  private LiveRoomMsgInputEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull EditText input, @NonNull TextView send) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.input = input;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomMsgInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomMsgInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_msg_input_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomMsgInputEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException rather
      // than a missing-view error.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // The input id is searched before send. If input is absent, send is never searched and the
      // error names input.
      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // Reached only when both children exist.
      return new LiveRoomMsgInputEditBinding((ConstraintLayout) rootView, clContainer, input, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
