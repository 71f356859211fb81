/*
 * Binds the share chat item layout, a FrameLayout root holding one TextView, and exposes that
 * TextView as the typed field userContent. Both inflate overloads end in bind, which fails with
 * the missing view's resource name when user_content is absent.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomImItemShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView userContent;

  /**
   * Private; only bind creates instances, and only after user_content was found.
   */
  private LiveRoomImItemShareBinding(@NonNull FrameLayout rootView, @NonNull TextView userContent) {
    this.rootView = rootView;
    this.userContent = userContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.live_room_im_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // There is a single required view, so any break here means user_content was not found.
    missingId: {
      id = R.id.user_content;
      TextView userContent = rootView.findViewById(id);
      if (userContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new LiveRoomImItemShareBinding((FrameLayout) rootView, userContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
