/*
 * Gives typed access to the twelve required children of the live_room_im_item_class layout: five
 * text views, a TagFlowLayout, two image views and four guidelines, all under a ConstraintLayout
 * root. Inflation goes through bind, which checks each id in a fixed order and stops at the first
 * one it cannot find. It then throws a NullPointerException naming that id instead of returning a
 * partial binding. A binding that is returned holds every child, and getRoot returns the view that
 * bind was given.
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
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class LiveRoomImItemClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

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

  /**
   * findViewById's result is assigned without a check, so a view of another type under tag_layout
   * makes bind fail with ClassCastException rather than with a missing-id error.
   */
  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final LImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  /**
   * Parameters come in bind's lookup order, which here is alphabetical by id. A new view has to be
   * added to the fields, this parameter list, the lookups and the final constructor call together.
   */
  private LiveRoomImItemClassBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline,
      @NonNull TextView price, @NonNull TextView recommend, @NonNull TextView remainCount,
      @NonNull Guideline rightGuideline, @NonNull TextView startTime,
      @NonNull TagFlowLayout tagLayout, @NonNull TextView title, @NonNull Guideline topGuideline,
      @NonNull LImageView userAvatar, @NonNull ImageView userAvatarWear) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static LiveRoomImItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is built without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the layout root,
    // which bind requires.
    View root = inflater.inflate(R.layout.live_room_im_item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first overwrites id and then searches, so when a lookup returns null, id still
    // holds that lookup's id at the break.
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

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.remain_count;
      TextView remainCount = rootView.findViewById(id);
      if (remainCount == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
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

      // Reached only if all twelve lookups succeeded. The cast fails if the layout's root is not a
      // ConstraintLayout.
      return new LiveRoomImItemClassBinding((ConstraintLayout) rootView, bottomGuideline,
          leftGuideline, price, recommend, remainCount, rightGuideline, startTime, tagLayout, title,
          topGuideline, userAvatar, userAvatarWear);
    }
    // For example, if remain_count is absent, the message ends with that id's resource name, and
    // start_time and every later id are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
