/*
 * Holds typed references to the views of the live_room_follow_tea_dialog layout so callers can
 * read fields instead of searching the tree repeatedly. The inflate methods build the view tree
 * from that layout and hand its root to bind. bind looks up every child by id, requires each to
 * exist, and wraps them with the root; getRoot returns that same root.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomFollowTeaDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView followTitle;

  @NonNull
  public final TextView goFollow;

  @NonNull
  public final ImageView headWear;

  private LiveRoomFollowTeaDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView followText, @NonNull TextView followTitle,
      @NonNull TextView goFollow, @NonNull ImageView headWear) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.followText = followText;
    this.followTitle = followTitle;
    this.goFollow = goFollow;
    this.headWear = headWear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomFollowTeaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomFollowTeaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the inflater returns
    // the layout's own root rather than the parent; passing parent still lets the inflater derive
    // layout params from it, and the root is added manually below.
    View root = inflater.inflate(R.layout.live_room_follow_tea_dialog, parent, false);
    // Asking to attach requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomFollowTeaDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on any break the id holds the first view that
    // was not found; lookups run in this order, which decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.follow_text;
      TextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.follow_title;
      TextView followTitle = rootView.findViewById(id);
      if (followTitle == null) {
        break missingId;
      }

      id = R.id.go_follow;
      TextView goFollow = rootView.findViewById(id);
      if (goFollow == null) {
        break missingId;
      }

      id = R.id.head_wear;
      ImageView headWear = rootView.findViewById(id);
      if (headWear == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new LiveRoomFollowTeaDialogBinding((ConstraintLayout) rootView, avatar, followText,
          followTitle, goFollow, headWear);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry)
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
