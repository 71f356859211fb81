/*
 * Binds the system broadcast chat item layout: a LinearLayout root with a notice icon and a
 * content TextView. inflate builds the tree, optionally attaches it, and hands it to bind. bind
 * looks up notice and then user_content, returns a binding only when both exist, and otherwise
 * throws with the name of the first missing id.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomImItemSystemBroadcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notice;

  @NonNull
  public final TextView userContent;

  /**
   * Private so the fields are set only by bind, after both lookups succeed.
   */
  private LiveRoomImItemSystemBroadcaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notice, @NonNull TextView userContent) {
    this.rootView = rootView;
    this.notice = notice;
    this.userContent = userContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemSystemBroadcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemSystemBroadcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters but is not attached here. Attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_im_item_system_broadcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemSystemBroadcaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // notice is checked before user_content, so when both are missing the error names notice.
    missingId: {
      id = R.id.notice;
      ImageView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.user_content;
      TextView userContent = rootView.findViewById(id);
      if (userContent == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type throws ClassCastException.
      return new LiveRoomImItemSystemBroadcaseBinding((LinearLayout) rootView, notice, userContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
