/*
 * Binds the text chat item layout: a ConstraintLayout with four guidelines, a bubble frame, an
 * avatar, an avatar decoration image and a SmartTextView for the message. inflate creates the view
 * tree, and bind fetches each child by id in declaration order. The binding exists only when all
 * eight children are present. A missing child stops the lookup at once, and the thrown message
 * carries that view's resource name, so a mismatch between layout and binding shows up on the
 * first bind.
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
import com.talvavan.lingjidashi.base.lib.view.BaseBubbleFrameLayout;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.talvavan.lingjidashi.base.lib.view.SmartTextView;

public final class LiveRoomImItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline fields are the layout's constraint guides. They are views like any other and are
   * looked up the same way.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final BaseBubbleFrameLayout bubbleFrameLayout;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final LImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  @NonNull
  public final SmartTextView userContent;

  /**
   * Private; each argument is a result that passed a non-null check in bind.
   */
  private LiveRoomImItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull BaseBubbleFrameLayout bubbleFrameLayout,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline, @NonNull LImageView userAvatar,
      @NonNull ImageView userAvatarWear, @NonNull SmartTextView userContent) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.bubbleFrameLayout = bubbleFrameLayout;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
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
  public static LiveRoomImItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflation, and parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.live_room_im_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is overwritten before each lookup, so after a break it names the failed view. For
    // example, if user_avatar is missing, the four guideline lookups and the bubble lookup
    // succeed, the sixth breaks, and the message names user_avatar.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bubble_frame_layout;
      BaseBubbleFrameLayout bubbleFrameLayout = rootView.findViewById(id);
      if (bubbleFrameLayout == null) {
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
      LImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = rootView.findViewById(id);
      if (userAvatarWear == null) {
        break missingId;
      }

      id = R.id.user_content;
      // The assignment casts the found view to SmartTextView, so a user_content view of another
      // class ends in a ClassCastException rather than the missing-view path.
      SmartTextView userContent = rootView.findViewById(id);
      if (userContent == null) {
        break missingId;
      }

      return new LiveRoomImItemTextBinding((ConstraintLayout) rootView, bottomGuideline,
          bubbleFrameLayout, leftGuideline, rightGuideline, topGuideline, userAvatar,
          userAvatarWear, userContent);
    }
    // getResourceName resolves the id into its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
