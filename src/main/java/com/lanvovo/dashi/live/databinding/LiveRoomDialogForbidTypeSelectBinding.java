/*
 * Binds the live_room_dialog_forbid_type_select layout to typed, final fields, so callers reach
 * its four TextViews without their own lookups. Both inflate overloads end in bind. bind looks
 * each view up by id in a fixed order, then either builds the binding or throws an exception
 * naming the first id it could not find. The fields are final, so an instance never changes after
 * construction, and getRoot hands back the top view.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogForbidTypeSelectBinding implements ViewBinding {
  /**
   * Top view of the bound hierarchy. bind casts the view it is given to this type before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveRoomForbidTypeAll;

  @NonNull
  public final TextView liveRoomForbidTypeCancel;

  @NonNull
  public final TextView liveRoomForbidTypeConfirm;

  @NonNull
  public final TextView liveRoomForbidTypeOrdinary;

  private LiveRoomDialogForbidTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveRoomForbidTypeAll, @NonNull TextView liveRoomForbidTypeCancel,
      @NonNull TextView liveRoomForbidTypeConfirm, @NonNull TextView liveRoomForbidTypeOrdinary) {
    this.rootView = rootView;
    this.liveRoomForbidTypeAll = liveRoomForbidTypeAll;
    this.liveRoomForbidTypeCancel = liveRoomForbidTypeCancel;
    this.liveRoomForbidTypeConfirm = liveRoomForbidTypeConfirm;
    this.liveRoomForbidTypeOrdinary = liveRoomForbidTypeOrdinary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogForbidTypeSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogForbidTypeSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below.
    View root = inflater.inflate(R.layout.live_room_dialog_forbid_type_select, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogForbidTypeSelectBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup, so only the first absent view is reported. If cancel
      // and ordinary are both missing, the block exits with id still holding
      // live_room_forbid_type_cancel.
      id = R.id.live_room_forbid_type_all;
      TextView liveRoomForbidTypeAll = rootView.findViewById(id);
      if (liveRoomForbidTypeAll == null) {
        break missingId;
      }

      id = R.id.live_room_forbid_type_cancel;
      TextView liveRoomForbidTypeCancel = rootView.findViewById(id);
      if (liveRoomForbidTypeCancel == null) {
        break missingId;
      }

      id = R.id.live_room_forbid_type_confirm;
      TextView liveRoomForbidTypeConfirm = rootView.findViewById(id);
      if (liveRoomForbidTypeConfirm == null) {
        break missingId;
      }

      id = R.id.live_room_forbid_type_ordinary;
      TextView liveRoomForbidTypeOrdinary = rootView.findViewById(id);
      if (liveRoomForbidTypeOrdinary == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new LiveRoomDialogForbidTypeSelectBinding((ConstraintLayout) rootView,
          liveRoomForbidTypeAll, liveRoomForbidTypeCancel, liveRoomForbidTypeConfirm,
          liveRoomForbidTypeOrdinary);
    }
    // getResourceName returns the full name in package:type/entry form, and that string goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
