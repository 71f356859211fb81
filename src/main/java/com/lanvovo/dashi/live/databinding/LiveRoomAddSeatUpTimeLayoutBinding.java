/*
 * Binds the add-seat-up-time layout: a ConstraintLayout root with a close ImageView, a confirm
 * TextView, a MinuteView and a title TextView. inflate creates the tree and defers to bind. bind
 * checks the four ids in the fixed order close, confirm, minuteView, title and builds the binding
 * once all are found; otherwise it reports the first one that is absent.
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
import com.lanvovo.dashi.live.room.widget.MinuteView;

public final class LiveRoomAddSeatUpTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final MinuteView minuteView;

  @NonNull
  public final TextView title;

  /**
   * Reached from bind alone, after each of the four children has been found.
   */
  private LiveRoomAddSeatUpTimeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView confirm, @NonNull MinuteView minuteView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.minuteView = minuteView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomAddSeatUpTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomAddSeatUpTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used for layout params. Attaching is done by addView,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.live_room_add_seat_up_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomAddSeatUpTimeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // Example: if close and confirm are found but this lookup returns null, id still holds
      // R.id.minuteView when the block is left. The message names it, and title is never looked
      // up.
      id = R.id.minuteView;
      MinuteView minuteView = rootView.findViewById(id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a ConstraintLayout.
      return new LiveRoomAddSeatUpTimeLayoutBinding((ConstraintLayout) rootView, close, confirm,
          minuteView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
