/*
 * Exposes a dialog layout rooted in a ConstraintLayout with nine children: four TextViews for text
 * and actions, two plain Views, a constraint Group, a RecyclerView and a title pair. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and passes
 * its root to bind. bind finds each child in a fixed order and builds the binding, or throws
 * naming the first missing view.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomExitRoomRecommendLiveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exit;

  @NonNull
  public final TextView hint;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final Group recommendGroup;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView zoom;

  private LiveRoomExitRoomRecommendLiveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exit, @NonNull TextView hint, @NonNull View lineLeft,
      @NonNull View lineRight, @NonNull Group recommendGroup, @NonNull RecyclerView rv,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView zoom) {
    this.rootView = rootView;
    this.exit = exit;
    this.hint = hint;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.recommendGroup = recommendGroup;
    this.recommendList = rv;
    this.subTitle = subTitle;
    this.title = title;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomExitRoomRecommendLiveDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false gives an unattached tree, so this overload can never
    // reach the addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomExitRoomRecommendLiveDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout's own root for bind. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.live_room_exit_room_recommend_live_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomExitRoomRecommendLiveDialogBinding bind(@NonNull View rootView) {
    // id keeps the id of the last looked-up view, used in the error when it is missing.
    int id;
    // All nine lookups must succeed, and the first null ends the block with id still set to that
    // view. For instance, missing both line_right and zoom reports line_right.
    missingId: {
      id = R.id.exit;
      TextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.line_left;
      // Declared as a plain View, so any view class under line_left or line_right satisfies the
      // check. Only a wholly absent id triggers the error.
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = rootView.findViewById(id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.recommendGroup;
      // The Group is still checked for null like a visible view, so the layout must keep this id
      // for binding to succeed.
      Group recommendGroup = rootView.findViewById(id);
      if (recommendGroup == null) {
        break missingId;
      }

      id = R.id.rv;
      // The view with id rv becomes the recommendList field through the constructor's rv
      // parameter.
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zoom;
      TextView zoom = rootView.findViewById(id);
      if (zoom == null) {
        break missingId;
      }

      // Arguments go by position: the RecyclerView found under rv fills the rv parameter and so
      // the recommendList field.
      return new LiveRoomExitRoomRecommendLiveDialogBinding((ConstraintLayout) rootView, exit, hint,
          lineLeft, lineRight, recommendGroup, recommendList, subTitle, title, zoom);
    }
    // Only a break reaches here, so id holds the failed lookup and getResourceName can give its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
