/*
 * Binds the recommend-teacher dialog layout. Its ConstraintLayout root holds seven required
 * children: an ask-other container, change and text labels, a close image, a list, a status view
 * and a title. Both inflate overloads inflate that layout and pass it to bind. bind resolves the
 * children in a fixed order and builds the binding only when all are present, so no field of a
 * returned instance is null. Nothing is kept beyond these view references.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

public final class LiveRoomDialogRecommendTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout askOtherLayout;

  @NonNull
  public final TextView change;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView list;

  /**
   * Held as the app's StatusView type. A view with this id of another type makes bind fail with
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final StatusView status;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private LiveRoomDialogRecommendTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout askOtherLayout, @NonNull TextView change, @NonNull ImageView close,
      @NonNull RecyclerView list, @NonNull StatusView status, @NonNull TextView text,
      @NonNull TextView title) {
    this.root = rootView;
    this.askOtherLayout = askOtherLayout;
    this.change = change;
    this.close = close;
    this.list = list;
    this.status = status;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomDialogRecommendTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogRecommendTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent. Adding it is decided by attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.live_room_dialog_recommend_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogRecommendTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ask-other layout, change, close, list, status, text, title. id keeps the one
    // being tried, so if a layout lacks both change and title, the exception names change.
    missingId: {
      id = R.id.ask_other_layout;
      LinearLayout askOtherLayout = rootView.findViewById(id);
      if (askOtherLayout == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.status;
      StatusView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout; otherwise ClassCastException follows
      // all seven successful lookups.
      return new LiveRoomDialogRecommendTeacherBinding((ConstraintLayout) rootView, askOtherLayout,
          change, close, list, status, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
