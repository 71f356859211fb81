/*
 * Binds the live_room_recommend_teacher_item layout, a FrameLayout holding an image, a Lottie
 * animation view and a title. Both inflate overloads route through bind, which checks the three
 * ids in order. bind throws a NullPointerException naming the first absent id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomRecommendTeacherItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LottieAnimationView liveingSymbol;

  @NonNull
  public final TextView title;

  private LiveRoomRecommendTeacherItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cover, @NonNull LottieAnimationView liveingSymbol,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.liveingSymbol = liveingSymbol;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRecommendTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRecommendTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is attached afterwards,
    // and only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.live_room_recommend_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRecommendTeacherItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.liveing_symbol;
      LottieAnimationView liveingSymbol = rootView.findViewById(id);
      if (liveingSymbol == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after cover, liveing_symbol and title are all found. A root that is not a
      // FrameLayout throws ClassCastException here.
      return new LiveRoomRecommendTeacherItemBinding((FrameLayout) rootView, cover, liveingSymbol,
          title);
    }
    // Example: a layout lacking liveing_symbol leaves that id in id, so the message names
    // id/liveing_symbol and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
