/*
 * Exposes a layout whose root LinearLayout doubles as the bg field, plus an ImageView and a
 * TextView found beneath it. inflate builds the tree and passes its root to bind, which needs only
 * two lookups before calling the private constructor. bg and getRoot both return the same view
 * object.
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

public final class LiveRoomDynamicUserEnterRoomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ImageView svip;

  @NonNull
  public final TextView tip;

  private LiveRoomDynamicUserEnterRoomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bg, @NonNull ImageView svip, @NonNull TextView tip) {
    this.rootView = rootView;
    this.bg = bg;
    this.svip = svip;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDynamicUserEnterRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root itself, which bind casts twice.
    // Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_dynamic_user_enter_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDynamicUserEnterRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDynamicUserEnterRoomViewBinding bind(@NonNull View rootView) {
    // id keeps the id of the last looked-up view, used in the error when it is missing.
    int id;
    missingId: {
      // No lookup is needed for bg because it is the root. If the root is not a LinearLayout, this
      // cast throws ClassCastException before any missing-view check runs.
      LinearLayout bg = (LinearLayout) rootView;

      id = R.id.svip;
      ImageView svip = rootView.findViewById(id);
      if (svip == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through bg, as a field, so the two references
      // point to one view.
      return new LiveRoomDynamicUserEnterRoomViewBinding((LinearLayout) rootView, bg, svip, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
