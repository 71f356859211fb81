/*
 * Gives typed access to the seat-up dialog's LinearLayout root and its three TextViews. Both
 * inflate overloads build the view tree and pass it to bind, which finds each child once and
 * returns the holder. bind also works on its own for a tree inflated elsewhere.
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

public final class LiveRoomDialogSeatUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private LiveRoomDialogSeatUpBinding(@NonNull LinearLayout rootView, @NonNull TextView bottom,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogSeatUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogSeatUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because the addView below does that. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.live_room_dialog_seat_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogSeatUpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and reaches the throw
    // with id still naming that view. Lookups run bottom, content, title, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.bottom;
      TextView bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new LiveRoomDialogSeatUpBinding((LinearLayout) rootView, bottom, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
