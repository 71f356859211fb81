/*
 * Binds the live_room_im_item_server_card layout, rooted in a ConstraintLayout, to eight children:
 * four Guideline views, the userAvatar LImageView, the userAvatarWear and userRole images, and the
 * userName text view. It follows the same path as the reward card binding, minus the reward text
 * views. inflate produces a detached root, adds it to parent only on request, and hands it to
 * bind. bind looks the children up by id and either constructs the binding or throws, naming the
 * first absent id.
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

public final class LiveRoomImItemServerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are bound like the other children, so their positions can be read or changed at
   * runtime through Guideline's own methods.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Typed as the library's LImageView, so the cast in bind requires the user_avatar view to be of
   * that class.
   */
  @NonNull
  public final LImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userRole;

  private LiveRoomImItemServerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull LImageView userAvatar, @NonNull ImageView userAvatarWear, @NonNull TextView userName,
      @NonNull ImageView userRole) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.leftGuideline = leftGuideline;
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
  public static LiveRoomImItemServerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemServerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.live_room_im_item_server_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemServerCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each null lookup breaks straight to the throw below, with id still set to that lookup. For
    // example, a missing top_guideline stops the search before user_avatar, and the exception
    // names top_guideline.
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
      LImageView userAvatar = (LImageView) rootView.findViewById(id);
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

      // The cast requires the root to be a ConstraintLayout. The eight children may sit at any
      // depth under it, because findViewById searches all descendants.
      return new LiveRoomImItemServerCardBinding((ConstraintLayout) rootView, bottomGuideline,
          leftGuideline, rightGuideline, topGuideline, userAvatar, userAvatarWear, userName,
          userRole);
    }
    // getResourceName maps the numeric id to its package:type/entry name so the failure message
    // reads as a layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
