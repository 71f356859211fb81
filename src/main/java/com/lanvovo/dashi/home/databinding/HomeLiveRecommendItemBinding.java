/*
 * Wraps one inflated home_live_recommend_item layout so callers can reach its ten child views
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * finds every child by id and casts the root to BLConstraintLayout. It then builds the holder, or
 * throws naming the first absent id. Each instance only points at views of the tree it was bound
 * to and shares nothing with other instances.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

public final class HomeLiveRecommendItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to the
   * concrete root class.
   */
  @NonNull
  private final BLConstraintLayout root;

  @NonNull
  public final LImageView avatar;

  @NonNull
  public final LImageView cover;

  @NonNull
  public final ImageView liveState;

  @NonNull
  public final ImageView liveType;

  @NonNull
  public final BaseLiveRoomAnim playAudioAnim;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView watchCount;

  @NonNull
  public final BLView viewBg;

  private HomeLiveRecommendItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull LImageView avatar, @NonNull LImageView cover, @NonNull ImageView liveState,
      @NonNull ImageView liveType, @NonNull BaseLiveRoomAnim playAudioAnim,
      @NonNull TextView jobTitle, @NonNull TextView liveTitle, @NonNull TextView teacherName,
      @NonNull TextView watchCount, @NonNull BLView viewBg) {
    this.root = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.liveState = liveState;
    this.liveType = liveType;
    this.playAudioAnim = playAudioAnim;
    this.jobTitle = jobTitle;
    this.liveTitle = liveTitle;
    this.teacherName = teacherName;
    this.watchCount = watchCount;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, so the root starts without parent-derived layout params; prefer the three-argument
    // form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always done by hand below, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_live_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveRecommendItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      LImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      LImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_live_state;
      ImageView liveState = rootView.findViewById(id);
      if (liveState == null) {
        break missingId;
      }

      id = R.id.iv_live_type;
      ImageView liveType = rootView.findViewById(id);
      if (liveType == null) {
        break missingId;
      }

      id = R.id.play_audio_anim;
      BaseLiveRoomAnim playAudioAnim = rootView.findViewById(id);
      if (playAudioAnim == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView jobTitle = rootView.findViewById(id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView liveTitle = rootView.findViewById(id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.tv_watch_count;
      TextView watchCount = rootView.findViewById(id);
      if (watchCount == null) {
        break missingId;
      }

      id = R.id.view_bg;
      BLView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a BLConstraintLayout, even when
      // every child was found.
      return new HomeLiveRecommendItemBinding((BLConstraintLayout) rootView, avatar, cover,
          liveState, liveType, playAudioAnim, jobTitle, liveTitle, teacherName, watchCount, viewBg);
    }
    // Reached only through a break, so id holds the first missing child; if both iv_cover and
    // tv_live_title are absent, lookup stops at iv_cover and the message names it in
    // package:id/iv_cover form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
