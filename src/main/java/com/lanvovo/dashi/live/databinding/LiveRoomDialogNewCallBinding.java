/*
 * Binds the live_room_dialog_new_call layout to final fields: two ImageViews, an LImageView and
 * two TextViews under a ConstraintLayout root. inflate inflates detached, attaches the root to the
 * parent only when asked, and passes it to bind. bind finds each id in turn and either constructs
 * the binding or throws a NullPointerException naming the first missing id.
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
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRoomDialogNewCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agree;

  @NonNull
  public final LImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView reject;

  @NonNull
  public final TextView title;

  private LiveRoomDialogNewCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView agree,
      @NonNull LImageView avatar, @NonNull TextView content, @NonNull ImageView reject,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.avatar = avatar;
    this.content = content;
    this.reject = reject;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogNewCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no attachment and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogNewCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params; attaching is a separate step below.
    View root = inflater.inflate(R.layout.live_room_dialog_new_call, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogNewCallBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id first, so the first absent view is the one reported. With agree
      // and reject both missing, the message names agree.
      id = R.id.agree;
      ImageView agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.avatar;
      // findViewById is generic, so its result is cast to LImageView on assignment. A view with
      // this id but of another class throws ClassCastException here rather than failing the null
      // check.
      LImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.reject;
      ImageView reject = rootView.findViewById(id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new LiveRoomDialogNewCallBinding((ConstraintLayout) rootView, agree, avatar, content,
          reject, title);
    }
    // Maps the id of the failed lookup to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
