/*
 * Inflates or wraps the share message item layout for live room video chat and exposes its nine
 * child views as final fields. Both inflate overloads pass the new root to bind. bind finds each
 * view by id, in field order, and either builds the holder or throws a NullPointerException naming
 * the first id it could not find. The root must be a ConstraintLayout, because bind casts it.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

/**
 * <p>
 * 视讯
 *
 * </p>
 *
 */
public final class LiveRoomImVideoItemImShareBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * This is a nested ConstraintLayout inside the root and is separate from rootView, so changes to
   * its layout affect only the content block.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  @NonNull
  public final TextView userContent;

  /**
   * Reached only from bind once all nine lookups have returned non-null views.
   */
  private LiveRoomImVideoItemImShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull TextView shareBtn, @NonNull Guideline topGuideline, @NonNull ImageView userAvatar,
      @NonNull ImageView userAvatarWear, @NonNull TextView userContent) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.contentLayout = contentLayout;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.shareBtn = shareBtn;
    this.topGuideline = topGuideline;
    this.userAvatar = userAvatar;
    this.userAvatarWear = userAvatarWear;
    this.userContent = userContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImVideoItemImShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root has no parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImVideoItemImShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but attachToRoot false makes the root's layout params match parent without
    // attaching it yet.
    View root = inflater.inflate(R.layout.live_room_im_video_item_im_share, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * May be called on an already inflated root, for example one reused by a list adapter. If
   * content_layout and share_btn are both missing, only content_layout is named, because it is
   * checked first.
   */
  @NonNull
  public static LiveRoomImVideoItemImShareBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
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

      id = R.id.share_btn;
      TextView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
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

      id = R.id.user_content;
      TextView userContent = rootView.findViewById(id);
      if (userContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new LiveRoomImVideoItemImShareBinding((ConstraintLayout) rootView, bottomGuideline,
          contentLayout, leftGuideline, rightGuideline, shareBtn, topGuideline, userAvatar,
          userAvatarWear, userContent);
    }
    // Resolves the numeric id to its resource name so the exception message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
