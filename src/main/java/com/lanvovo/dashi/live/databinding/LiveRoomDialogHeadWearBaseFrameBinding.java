/*
 * Binds the live_room_dialog_head_wear_base_frame layout to typed, final fields. bgClose is not
 * looked up: it is the root FrameLayout itself, so bgClose and getRoot() refer to the same view.
 * Every other field is found by id in a fixed order, and the first one missing stops binding with
 * a NullPointerException that names it. Both inflate overloads inflate detached and then delegate
 * to bind.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogHeadWearBaseFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Always the same object as rootView, because bind assigns the root here instead of searching
   * for a child.
   */
  @NonNull
  public final FrameLayout bgClose;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout dialogContentPlaceholder;

  @NonNull
  public final ImageView headWear;

  private LiveRoomDialogHeadWearBaseFrameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatar, @NonNull FrameLayout bgClose, @NonNull ConstraintLayout bgView,
      @NonNull ImageView close, @NonNull FrameLayout dialogContentPlaceholder,
      @NonNull ImageView headWear) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgClose = bgClose;
    this.bgView = bgView;
    this.close = close;
    this.dialogContentPlaceholder = dialogContentPlaceholder;
    this.headWear = headWear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogHeadWearBaseFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogHeadWearBaseFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached by hand below when requested.
    View root = inflater.inflate(R.layout.live_room_dialog_head_wear_base_frame, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogHeadWearBaseFrameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Because id is reassigned before each lookup, the message names only the first absent view.
      // For example, with avatar and close both gone, the error names avatar.
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The root is used directly, so this step has no null check. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout bgClose = (FrameLayout) rootView;

      id = R.id.bg_view;
      ConstraintLayout bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_content_placeholder;
      FrameLayout dialogContentPlaceholder = rootView.findViewById(id);
      if (dialogContentPlaceholder == null) {
        break missingId;
      }

      id = R.id.head_wear;
      ImageView headWear = rootView.findViewById(id);
      if (headWear == null) {
        break missingId;
      }

      // Reached only after all five looked-up views were found. The root is cast again for the
      // rootView field.
      return new LiveRoomDialogHeadWearBaseFrameBinding((FrameLayout) rootView, avatar, bgClose,
          bgView, close, dialogContentPlaceholder, headWear);
    }
    // Converts the id of the failed lookup into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
