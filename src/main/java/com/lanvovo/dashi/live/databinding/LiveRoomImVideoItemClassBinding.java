/*
 * Binds the twelve views of the live_room_im_video_item_class layout to public final fields. One
 * of these is a TagFlowLayout; the others are guidelines, text views and avatar images. inflate
 * creates the view tree and hands it to bind. bind can also be called on its own with a root that
 * was inflated elsewhere. Lookups run in a fixed order and stop at the first missing id, which is
 * reported through a NullPointerException. The constructor is reached only after all twelve
 * lookups succeed. The root view must be a ConstraintLayout.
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
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class LiveRoomImVideoItemClassBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final TextView remainCount;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views.
   */
  private LiveRoomImVideoItemClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline,
      @NonNull TextView price, @NonNull TextView recommend, @NonNull TextView remainCount,
      @NonNull Guideline rightGuideline, @NonNull TextView startTime,
      @NonNull TagFlowLayout tagLayout, @NonNull TextView title, @NonNull Guideline topGuideline,
      @NonNull ImageView userAvatar, @NonNull ImageView userAvatarWear) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.leftGuideline = leftGuideline;
    this.price = price;
    this.recommend = recommend;
    this.remainCount = remainCount;
    this.rightGuideline = rightGuideline;
    this.startTime = startTime;
    this.tagLayout = tagLayout;
    this.title = title;
    this.topGuideline = topGuideline;
    this.userAvatar = userAvatar;
    this.userAvatarWear = userAvatarWear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImVideoItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached and with no parent; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImVideoItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on purpose. Inflating with attach set to true would return the parent, so bind
    // would run on the wrong view; attaching is handled below instead.
    View root = inflater.inflate(R.layout.live_room_im_video_item_class, parent, false);
    // If this flag is true while parent is null, the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImVideoItemClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Leaving this block by break skips the constructor and falls through to the exception. id
    // then holds the last id that was tried. For example, if tag_layout is absent, the eight
    // lookups before it succeed and the message names tag_layout.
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

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = (TextView) rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.remain_count;
      TextView remainCount = (TextView) rootView.findViewById(id);
      if (remainCount == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = (Guideline) rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = (TextView) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = (TagFlowLayout) rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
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

      // Cast to ConstraintLayout; a root of any other type fails here with ClassCastException.
      return new LiveRoomImVideoItemClassBinding((ConstraintLayout) rootView, bottomGuideline,
          leftGuideline, price, recommend, remainCount, rightGuideline, startTime, tagLayout, title,
          topGuideline, userAvatar, userAvatarWear);
    }
    // Resolves the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
