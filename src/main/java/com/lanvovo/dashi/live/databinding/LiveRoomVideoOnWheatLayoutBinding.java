/*
 * Holds typed references to the five views of the live_room_video_on_wheat_layout layout: an inner
 * container, an avatar image, a call status label, a call time label and a name label. Both
 * inflate methods build the layout and pass its root to bind. bind looks up every view by id and
 * throws if any is absent, so callers only ever get a binding whose fields are all set.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class LiveRoomVideoOnWheatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clOnWheat;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final BLTextView tvCallStatus;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvName;

  private LiveRoomVideoOnWheatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clOnWheat, @NonNull LImageView ivAvatar,
      @NonNull BLTextView tvCallStatus, @NonNull TextView tvCallTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clOnWheat = clOnWheat;
    this.ivAvatar = ivAvatar;
    this.tvCallStatus = tvCallStatus;
    this.tvCallTime = tvCallTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomVideoOnWheatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomVideoOnWheatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because LayoutInflater returns the parent, not the new view, when it
    // attaches. Inflating detached keeps root as the layout's own top view, while passing parent
    // still gives it matching layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_video_on_wheat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomVideoOnWheatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If iv_avatar is missing, id still holds R.id.iv_avatar when the break leaves the block, so
    // the message names it.
    missingId: {
      id = R.id.cl_on_wheat;
      BLConstraintLayout clOnWheat = (BLConstraintLayout) rootView.findViewById(id);
      if (clOnWheat == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView ivAvatar = (LImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      BLTextView tvCallStatus = (BLTextView) rootView.findViewById(id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = (TextView) rootView.findViewById(id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new LiveRoomVideoOnWheatLayoutBinding((ConstraintLayout) rootView, clOnWheat, ivAvatar,
          tvCallStatus, tvCallTime, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
