/*
 * Binds the room information area layout: its ConstraintLayout root and eleven child views with
 * ids, including a Lottie animation view, an RCImageView avatar, a JoinGroupStaticView, a Barrier
 * and a Guideline. Both inflate overloads build the tree and pass its root to bind. Bind resolves
 * every id in turn and builds the instance, or stops at the first missing id and throws. All
 * fields are final and non-null, so holders of a binding can use any view without checking for
 * null.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.JoinGroupStaticView;

/**
 * @see R.layout#live_room_info_area_view
 **/
public final class LiveRoomInfoAreaViewBinding implements ViewBinding {

  /**
   * Returned by getRoot; areaViewLayout is another ConstraintLayout found inside this one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout areaViewLayout;

  @NonNull
  public final RCImageView avatar;

  /**
   * LottieAnimationView plays Lottie animations; binding it only stores the reference and does not
   * start playback.
   */
  @NonNull
  public final LottieAnimationView cuvAnim;

  @NonNull
  public final TextView follow;

  @NonNull
  public final JoinGroupStaticView followJoinGroup;

  /**
   * A Barrier takes the position of the far edge of the views it references. It draws nothing but
   * must still be present, or bind fails.
   */
  @NonNull
  public final Barrier liveMainAreaBarrier;

  /**
   * Like the barrier, this guideline only positions constraints; removing it from the layout
   * breaks bind, not just the placement.
   */
  @NonNull
  public final Guideline liveTeacherStarSymbolGuideline;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView onlineCount;

  @NonNull
  public final TextView popularity;

  @NonNull
  public final ImageView teacherMic;

  /**
   * Private, so the only way to get an instance is through bind and its null checks.
   */
  private LiveRoomInfoAreaViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaViewLayout, @NonNull RCImageView avatar,
      @NonNull LottieAnimationView cuvAnim, @NonNull TextView follow,
      @NonNull JoinGroupStaticView followJoinGroup, @NonNull Barrier liveMainAreaBarrier,
      @NonNull Guideline liveTeacherStarSymbolGuideline, @NonNull TextView name,
      @NonNull TextView onlineCount, @NonNull TextView popularity, @NonNull ImageView teacherMic) {
    this.root = rootView;
    this.areaViewLayout = areaViewLayout;
    this.avatar = avatar;
    this.cuvAnim = cuvAnim;
    this.follow = follow;
    this.followJoinGroup = followJoinGroup;
    this.liveMainAreaBarrier = liveMainAreaBarrier;
    this.liveTeacherStarSymbolGuideline = liveTeacherStarSymbolGuideline;
    this.name = name;
    this.onlineCount = onlineCount;
    this.popularity = popularity;
    this.teacherMic = teacherMic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomInfoAreaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent; the caller attaches getRoot wherever the info area belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomInfoAreaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the area's own root; with true it would return
    // the parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.live_room_info_area_view, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomInfoAreaViewBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so the first missing name in that order is
      // the one reported.
      id = R.id.area_view_layout;
      ConstraintLayout areaViewLayout = rootView.findViewById(id);
      if (areaViewLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cuv_anim;
      LottieAnimationView cuvAnim = rootView.findViewById(id);
      if (cuvAnim == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_join_group;
      // JoinGroupStaticView is a view class from this module's room widget package; as with the
      // other typed lookups, a view of a different class under follow_join_group throws
      // ClassCastException.
      JoinGroupStaticView followJoinGroup = rootView.findViewById(id);
      if (followJoinGroup == null) {
        break missingId;
      }

      id = R.id.live_main_area_barrier;
      Barrier liveMainAreaBarrier = rootView.findViewById(id);
      if (liveMainAreaBarrier == null) {
        break missingId;
      }

      id = R.id.live_teacher_star_symbol_guideline;
      Guideline liveTeacherStarSymbolGuideline = rootView.findViewById(id);
      if (liveTeacherStarSymbolGuideline == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.online_count;
      TextView onlineCount = rootView.findViewById(id);
      if (onlineCount == null) {
        break missingId;
      }

      id = R.id.popularity;
      TextView popularity = rootView.findViewById(id);
      if (popularity == null) {
        break missingId;
      }

      id = R.id.teacher_mic;
      ImageView teacherMic = rootView.findViewById(id);
      if (teacherMic == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new LiveRoomInfoAreaViewBinding((ConstraintLayout) rootView, areaViewLayout, avatar,
          cuvAnim, follow, followJoinGroup, liveMainAreaBarrier, liveTeacherStarSymbolGuideline,
          name, onlineCount, popularity, teacherMic);
    }
    // Reached only through a break; for example, a layout with no teacher_mic view reaches this
    // line with id equal to R.id.teacher_mic, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
