/*
 * Binds a bar with a ConstraintLayout root and two image views, with ids new_user_hide and
 * new_user_refresh. The inflate overloads create the bar and pass it to bind, which looks up both
 * images and keeps them in final fields for callers.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomNewUserTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newUserHide;

  @NonNull
  public final ImageView newUserRefresh;

  private LiveRoomNewUserTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newUserHide, @NonNull ImageView newUserRefresh) {
    this.rootView = rootView;
    this.newUserHide = newUserHide;
    this.newUserRefresh = newUserRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomNewUserTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomNewUserTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens below and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.live_room_new_user_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomNewUserTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // new_user_hide is searched before new_user_refresh. If both are missing, only new_user_hide
    // is reported, because the block exits on the first miss.
    missingId: {
      id = R.id.new_user_hide;
      ImageView newUserHide = rootView.findViewById(id);
      if (newUserHide == null) {
        break missingId;
      }

      id = R.id.new_user_refresh;
      ImageView newUserRefresh = rootView.findViewById(id);
      if (newUserRefresh == null) {
        break missingId;
      }

      // Reached only with both images found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LiveRoomNewUserTitleBinding((ConstraintLayout) rootView, newUserHide,
          newUserRefresh);
    }
    // getResourceName turns the failing int id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
