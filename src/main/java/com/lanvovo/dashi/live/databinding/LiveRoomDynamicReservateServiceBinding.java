/*
 * Exposes a layout whose root must be a LinearLayout, along with the two TextViews found under it
 * by id. Both inflate overloads build the tree and pass its root to bind. bind looks up each
 * required child in a fixed order and calls the private constructor once all are found. If one is
 * missing, it throws with that view's resource name instead, so a binding never holds a null view.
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

public final class LiveRoomDynamicReservateServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reservateTeacher;

  @NonNull
  public final TextView reservateUser;

  private LiveRoomDynamicReservateServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reservateTeacher, @NonNull TextView reservateUser) {
    this.rootView = rootView;
    this.reservateTeacher = reservateTeacher;
    this.reservateUser = reservateUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDynamicReservateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind receives the view it casts. Attaching is then done by hand, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_dynamic_reservate_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDynamicReservateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDynamicReservateServiceBinding bind(@NonNull View rootView) {
    // id keeps the id of the last looked-up view, used in the error when it is missing.
    int id;
    missingId: {
      id = R.id.reservate_teacher;
      TextView reservateTeacher = rootView.findViewById(id);
      if (reservateTeacher == null) {
        break missingId;
      }

      id = R.id.reservate_user;
      TextView reservateUser = rootView.findViewById(id);
      if (reservateUser == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the layout's root is
      // not a LinearLayout.
      return new LiveRoomDynamicReservateServiceBinding((LinearLayout) rootView, reservateTeacher,
          reservateUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
