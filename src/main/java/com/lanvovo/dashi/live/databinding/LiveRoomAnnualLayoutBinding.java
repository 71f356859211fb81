/*
 * Binds the live_room_annual_layout layout to its RCImageView, RedPacketProgressBar and TextView
 * children. Its LinearLayout root is also exposed as the annual field. The inflate methods feed
 * the inflated root into bind, and bind stops with a NullPointerException naming the first child
 * ID it cannot find.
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

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.RedPacketProgressBar;

public final class LiveRoomAnnualLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout annual;

  @NonNull
  public final RCImageView img;

  @NonNull
  public final RedPacketProgressBar progress;

  @NonNull
  public final TextView time;

  private LiveRoomAnnualLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout annual, @NonNull RCImageView img,
      @NonNull RedPacketProgressBar progress, @NonNull TextView time) {
    this.rootView = rootView;
    this.annual = annual;
    this.img = img;
    this.progress = progress;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomAnnualLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomAnnualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent
    // while still returning the root itself. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_annual_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomAnnualLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // The root needs no lookup, so no id is set before it. A root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view error.
      LinearLayout annual = (LinearLayout) rootView;

      // Checks run img, progress, then time. If img and progress are found but time is not, the
      // error names R.id.time.
      id = R.id.img;
      RCImageView img = (RCImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.progress;
      RedPacketProgressBar progress = (RedPacketProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new LiveRoomAnnualLayoutBinding((LinearLayout) rootView, annual, img, progress, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
