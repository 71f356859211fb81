/*
 * Binds the ten views of the live_room_im_video_item_enter_question layout to final fields. These
 * are two LinearLayouts, guidelines, avatar images, a role image and a name text. Callers inflate
 * through either inflate overload, or pass an existing root to bind. bind looks up the ids in a
 * fixed order, stops at the first one it cannot find, and reports it in a NullPointerException.
 * Only when all ten lookups succeed is the private constructor called with the root cast to
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomImVideoItemEnterQuestionBinding implements ViewBinding {
  /**
   * Exposed through getRoot only.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final LinearLayout quesContainer;

  @NonNull
  public final LinearLayout quesLayout;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userRole;

  /**
   * Private, so every instance comes from bind with all ten views already verified non-null.
   */
  private LiveRoomImVideoItemEnterQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline,
      @NonNull LinearLayout quesContainer, @NonNull LinearLayout quesLayout,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull ImageView userAvatar, @NonNull ImageView userAvatarWear, @NonNull TextView userName,
      @NonNull ImageView userRole) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.leftGuideline = leftGuideline;
    this.quesContainer = quesContainer;
    this.quesLayout = quesLayout;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.userAvatar = userAvatar;
    this.userAvatarWear = userAvatarWear;
    this.userName = userName;
    this.userRole = userRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImVideoItemEnterQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from a container; the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImVideoItemEnterQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the inflated root rather than the parent, which
    // keeps bind searching the right tree.
    View root = inflater.inflate(R.layout.live_room_im_video_item_enter_question, parent, false);
    // parent must not be null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImVideoItemEnterQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Breaking out of this block skips the constructor. id then holds the id whose lookup returned
    // null. For example, if ques_layout is missing, the lookups for bottom_guideline,
    // left_guideline and ques_container succeed and the error names ques_layout.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = (Guideline) rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = (Guideline) rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.ques_container;
      LinearLayout quesContainer = (LinearLayout) rootView.findViewById(id);
      if (quesContainer == null) {
        break missingId;
      }

      id = R.id.ques_layout;
      LinearLayout quesLayout = (LinearLayout) rootView.findViewById(id);
      if (quesLayout == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = (Guideline) rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = (Guideline) rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = (ImageView) rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = (ImageView) rootView.findViewById(id);
      if (userAvatarWear == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_role;
      ImageView userRole = (ImageView) rootView.findViewById(id);
      if (userRole == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a root of another type throws
      // ClassCastException here.
      return new LiveRoomImVideoItemEnterQuestionBinding((ConstraintLayout) rootView,
          bottomGuideline, leftGuideline, quesContainer, quesLayout, rightGuideline, topGuideline,
          userAvatar, userAvatarWear, userName, userRole);
    }
    // Looks up the resource name of the missing id to build the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
