/*
 * Binds the live_room_over_live_recommend_teacher_item layout, whose only view is an ImageView
 * root. The inflate overloads build and optionally attach it, then pass it to bind. bind involves
 * no ID lookups, because the cover field is the root itself. It therefore has no missing-view
 * path.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomOverLiveRecommendTeacherItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView cover;

  private LiveRoomOverLiveRecommendTeacherItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOverLiveRecommendTeacherItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomOverLiveRecommendTeacherItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the ImageView, not the parent
    // container.
    View root = inflater.inflate(R.layout.live_room_over_live_recommend_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomOverLiveRecommendTeacherItemBinding bind(@NonNull View rootView) {
    // An explicit guard for a null root, since this method otherwise never calls into rootView and
    // would not fail by itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as cover, so a root that is not an ImageView throws ClassCastException
    // here.
    ImageView cover = (ImageView) rootView;

    // rootView and cover refer to the same view.
    return new LiveRoomOverLiveRecommendTeacherItemBinding((ImageView) rootView, cover);
  }
}
