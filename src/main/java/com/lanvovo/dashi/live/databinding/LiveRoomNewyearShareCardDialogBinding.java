/*
 * Binds a layout with a FrameLayout root and a single image view with id img. Both inflate
 * overloads end in bind, which checks for img and stores it with the root.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomNewyearShareCardDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  private LiveRoomNewyearShareCardDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomNewyearShareCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomNewyearShareCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when not null, supplies layout params. Attaching is done separately below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.live_room_newyear_share_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomNewyearShareCardDialogBinding bind(@NonNull View rootView) {
    // With a single required child, the check throws at once if img is absent, naming the id in
    // the message.
    int id = R.id.img;
    ImageView img = rootView.findViewById(id);
    if (img == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new LiveRoomNewyearShareCardDialogBinding((FrameLayout) rootView, img);
  }
}
