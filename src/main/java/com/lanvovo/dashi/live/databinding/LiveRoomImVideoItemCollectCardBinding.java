/*
 * Binds the nine views of the live_room_im_video_item_collect_card layout, including an
 * RCImageView, to typed fields. The inflate overloads create the view and pass its root to bind.
 * bind resolves each child by id in a fixed order and throws a NullPointerException naming the
 * first one absent. A binding is returned only when every child is found and the root is a
 * ConstraintLayout.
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

public final class LiveRoomImVideoItemCollectCardBinding implements ViewBinding {
  /**
   * Reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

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
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  /**
   * Private; bind supplies every argument only after checking that each one is non-null.
   */
  private LiveRoomImVideoItemCollectCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull RCImageView img,
      @NonNull Guideline leftGuideline, @NonNull TextView pick, @NonNull Guideline rightGuideline,
      @NonNull TextView title, @NonNull Guideline topGuideline, @NonNull ImageView userAvatar,
      @NonNull ImageView userAvatarWear) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static LiveRoomImVideoItemCollectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImVideoItemCollectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so that inflate returns the new root that
    // bind needs. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.live_room_im_video_item_collect_card, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImVideoItemCollectCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A break from any check jumps to the code after this block, where id names the view that was
    // missing. For example, if pick is absent, id equals R.id.pick and no binding is built.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = (Guideline) rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.img;
      RCImageView img = (RCImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = (Guideline) rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.pick;
      TextView pick = (TextView) rootView.findViewById(id);
      if (pick == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = (Guideline) rootView.findViewById(id);
      if (rightGuideline == null) {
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LiveRoomImVideoItemCollectCardBinding((ConstraintLayout) rootView, bottomGuideline,
          img, leftGuideline, pick, rightGuideline, title, topGuideline, userAvatar,
          userAvatarWear);
    }
    // Converts the failing id to a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
