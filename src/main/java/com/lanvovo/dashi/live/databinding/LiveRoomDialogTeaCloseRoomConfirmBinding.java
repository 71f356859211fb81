/*
 * Gives typed access to the close-room confirm dialog: a ConstraintLayout root holding three
 * ImageViews and five TextViews. Both inflate overloads build the view tree and hand it to bind,
 * which finds all eight children once, in field order. bind either returns the holder or throws,
 * naming the first missing id. Callers then read the public fields instead of searching the tree.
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
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogTeaCloseRoomConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView left;

  @NonNull
  public final ImageView liveRoomReload;

  @NonNull
  public final ImageView liveRoomReloadQuestion;

  @NonNull
  public final TextView liveRoomReloadTip;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView title;

  private LiveRoomDialogTeaCloseRoomConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView content, @NonNull TextView left,
      @NonNull ImageView liveRoomReload, @NonNull ImageView liveRoomReloadQuestion,
      @NonNull TextView liveRoomReloadTip, @NonNull TextView right, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.left = left;
    this.liveRoomReload = liveRoomReload;
    this.liveRoomReloadQuestion = liveRoomReloadQuestion;
    this.liveRoomReloadTip = liveRoomReloadTip;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogTeaCloseRoomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogTeaCloseRoomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so that step happens once below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.live_room_dialog_tea_close_room_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogTeaCloseRoomConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Each null result breaks out of this labeled block, skips the constructor call and reaches
    // the throw with id set to the failing view. Example: if live_room_reload_question is absent,
    // close through live_room_reload are found, the fifth lookup yields null, and the message
    // names live_room_reload_question.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.live_room_reload;
      // findViewById checks the root and its descendants. A matching id on a view that is not an
      // ImageView throws ClassCastException at this assignment.
      ImageView liveRoomReload = rootView.findViewById(id);
      if (liveRoomReload == null) {
        break missingId;
      }

      id = R.id.live_room_reload_question;
      ImageView liveRoomReloadQuestion = rootView.findViewById(id);
      if (liveRoomReloadQuestion == null) {
        break missingId;
      }

      id = R.id.live_room_reload_tip;
      TextView liveRoomReloadTip = rootView.findViewById(id);
      if (liveRoomReloadTip == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The root must itself be a
      // ConstraintLayout for this cast.
      return new LiveRoomDialogTeaCloseRoomConfirmBinding((ConstraintLayout) rootView, close,
          content, left, liveRoomReload, liveRoomReloadQuestion, liveRoomReloadTip, right, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
