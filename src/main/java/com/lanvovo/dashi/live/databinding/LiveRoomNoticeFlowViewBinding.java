/*
 * Wraps the views of the live_room_notice_flow_view layout, whose root must be a FrameLayout.
 * Callers either inflate the layout through one of the two inflate overloads or pass an existing
 * root to bind. Both routes end in bind, which looks up five child views by ID and stores them in
 * final fields. A missing child stops construction with an exception, so every field of a returned
 * binding is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomNoticeFlowViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dimMask;

  @NonNull
  public final ConstraintLayout flowView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView title;

  private LiveRoomNoticeFlowViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView dimMask,
      @NonNull ConstraintLayout flowView, @NonNull ImageView ivIndicator, @NonNull TextView notice,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dimMask = dimMask;
    this.flowView = flowView;
    this.ivIndicator = ivIndicator;
    this.notice = notice;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomNoticeFlowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomNoticeFlowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout params but returns the
    // inflated root itself rather than the parent, so bind receives the right view. Passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.live_room_notice_flow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomNoticeFlowViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves its ID in id before the null test, so breaking out of this block hands
    // the throw below the first ID that was not found. For example, if flow_view is absent, id
    // holds R.id.flow_view.
    missingId: {
      id = R.id.dim_mask;
      ImageView dimMask = rootView.findViewById(id);
      if (dimMask == null) {
        break missingId;
      }

      id = R.id.flow_view;
      ConstraintLayout flowView = rootView.findViewById(id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new LiveRoomNoticeFlowViewBinding((FrameLayout) rootView, dimMask, flowView,
          ivIndicator, notice, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
