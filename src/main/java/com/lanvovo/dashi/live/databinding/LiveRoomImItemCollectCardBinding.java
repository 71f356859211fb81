/*
 * Binds the live_room_im_item_collect_card layout to nine typed child fields plus its
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind looks up the
 * guidelines, the RCImageView, the two text views and the two avatar image views in sequence. The
 * first id that cannot be found ends the lookup with a NullPointerException naming it, so a caller
 * either gets a complete binding or none.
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

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRoomImItemCollectCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Typed as RCImageView rather than ImageView, so bind requires the img view to be an RCImageView
   * or a subclass of it.
   */
  @NonNull
  public final RCImageView img;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView pick;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final LImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  private LiveRoomImItemCollectCardBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline bottomGuideline, @NonNull RCImageView img,
      @NonNull Guideline leftGuideline, @NonNull TextView pick, @NonNull Guideline rightGuideline,
      @NonNull TextView title, @NonNull Guideline topGuideline, @NonNull LImageView userAvatar,
      @NonNull ImageView userAvatarWear) {
    this.root = root;
    this.bottomGuideline = bottomGuideline;
    this.img = img;
    this.leftGuideline = leftGuideline;
    this.pick = pick;
    this.rightGuideline = rightGuideline;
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
  public static LiveRoomImItemCollectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no parent and the tree is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemCollectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the explicit addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_im_item_collect_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemCollectCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // img is checked second, so a missing img is reported only when bottom_guideline exists; all
      // later lookups are skipped.
      id = R.id.img;
      RCImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.pick;
      TextView pick = rootView.findViewById(id);
      if (pick == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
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

      // All nine children are non-null at this point. The root cast still throws
      // ClassCastException if the layout's root changes to another view type.
      return new LiveRoomImItemCollectCardBinding((ConstraintLayout) rootView, bottomGuideline, img,
          leftGuideline, pick, rightGuideline, title, topGuideline, userAvatar, userAvatarWear);
    }
    // getResourceName converts the int id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
