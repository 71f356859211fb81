/*
 * Gives typed access to a ConstraintLayout-rooted item with an icon, a name label and a circular
 * progress view. inflate builds the layout, attaches it on request and passes the root to bind.
 * bind looks up the three children by ID in order and throws naming the first one missing, so a
 * returned instance has every field set.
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
import com.talvavan.lingjidashi.base.lib.view.CircleProgressWithTextView;

public final class LiveRoomToolBoxToolItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * Its type comes from the base library package, so the layout must declare this exact class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final CircleProgressWithTextView progressView;

  /**
   * The parameter names differ from the field names; the assignments below map icon, name and
   * progress to their view fields.
   */
  private LiveRoomToolBoxToolItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView name,
      @NonNull CircleProgressWithTextView progress) {
    this.rootView = rootView;
    this.iconView = icon;
    this.nameView = name;
    this.progressView = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomToolBoxToolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomToolBoxToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is left to the flag below, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.live_room_tool_box_tool_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomToolBoxToolItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves id on the view not found, which the throw reports; if only the progress
    // view is missing, the message names progress.
    missingId: {
      id = R.id.icon;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameView = (TextView) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressWithTextView progressView =
          (CircleProgressWithTextView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // The cast means a root other than a ConstraintLayout throws ClassCastException.
      return new LiveRoomToolBoxToolItemBinding((ConstraintLayout) rootView, iconView, nameView,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
