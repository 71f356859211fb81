/*
 * Wraps the live_room_video_page_layout layout, whose only tracked child is a VideoSurfaceView.
 * inflate creates the layout, and bind finds that child by id and keeps it with the root, so
 * callers reach both through this object.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.video.VideoSurfaceView;

public final class LiveRoomVideoPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoSurfaceView videoSur;

  private LiveRoomVideoPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoSurfaceView videoSur) {
    this.rootView = rootView;
    this.videoSur = videoSur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomVideoPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomVideoPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's top view rather than parent; when attachToParent
    // is true it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.live_room_video_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomVideoPageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.video_sur;
      VideoSurfaceView videoSur = (VideoSurfaceView) rootView.findViewById(id);
      if (videoSur == null) {
        break missingId;
      }

      // Reached only when videoSur was found; the cast requires the root to be a ConstraintLayout.
      return new LiveRoomVideoPageLayoutBinding((ConstraintLayout) rootView, videoSur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
