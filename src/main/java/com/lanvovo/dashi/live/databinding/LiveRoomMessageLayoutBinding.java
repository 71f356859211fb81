/*
 * Binds a badge layout whose FrameLayout root holds a count label and an icon, so callers reach
 * both children through final fields instead of repeated lookups. Both inflate overloads lead into
 * bind, which can also be used on an existing tree whose root is a FrameLayout.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final ImageView messageIcon;

  private LiveRoomMessageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageCount, @NonNull ImageView messageIcon) {
    this.rootView = rootView;
    this.messageCount = messageCount;
    this.messageIcon = messageIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the parent size the root's layout
    // params without attaching it twice. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.message_count;
      TextView messageCount = rootView.findViewById(id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // after both children were found.
      return new LiveRoomMessageLayoutBinding((FrameLayout) rootView, messageCount, messageIcon);
    }
    // Reached only by a break, with id naming the first missing child; for example, it names
    // message_icon when message_count was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
