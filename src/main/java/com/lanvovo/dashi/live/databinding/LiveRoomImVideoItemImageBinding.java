/*
 * Inflates or wraps the image message item layout for live room video chat and exposes its seven
 * child views as final fields. Both inflate overloads funnel into bind. bind checks the views one
 * by one and either returns the finished holder or throws a NullPointerException naming the first
 * id it did not find. The root must be a ConstraintLayout for the cast in bind to succeed.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

/**
 * <p>
 * 视讯
 * 图片消息的布局
 *
 * </p>
 *
 */
public final class LiveRoomImVideoItemImageBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the other fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  /**
   * Holds the message image itself, apart from the avatar and the avatar wear image.
   */
  @NonNull
  public final ImageView userImage;

  /**
   * Called only by bind after every lookup has succeeded, so each field refers to a real view.
   */
  private LiveRoomImVideoItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull ImageView userAvatar, @NonNull ImageView userAvatarWear,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.userAvatar = userAvatar;
    this.userAvatarWear = userAvatarWear;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImVideoItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false), so the root gets no layout params from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImVideoItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params here; attaching is handled by the
    // explicit check that follows.
    View root = inflater.inflate(R.layout.live_room_im_video_item_image, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is fixed: the four guidelines first, then the avatar, the avatar wear and the
   * image. If top_guideline and user_image are both missing, only top_guideline is reported.
   */
  @NonNull
  public static LiveRoomImVideoItemImageBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = rootView.findViewById(id);
      if (userAvatarWear == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // ClassCastException follows if the root is some other view type.
      return new LiveRoomImVideoItemImageBinding((ConstraintLayout) rootView, bottomGuideline,
          leftGuideline, rightGuideline, topGuideline, userAvatar, userAvatarWear, userImage);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
