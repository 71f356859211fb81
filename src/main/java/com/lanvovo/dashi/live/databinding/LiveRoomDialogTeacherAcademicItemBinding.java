/*
 * Gives typed access to the teacher academic item layout, a FrameLayout root with one TextView.
 * Either inflate overload creates the tree and calls bind, which looks up that single child once
 * and returns the holder, or throws when it is absent.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogTeacherAcademicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView name;

  private LiveRoomDialogTeacherAcademicItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogTeacherAcademicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogTeacherAcademicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_dialog_teacher_academic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogTeacherAcademicItemBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing one can be reported.
    int id;
    // With only one lookup, the throw is reached only when name is absent. Its break skips the
    // return, and the message names the resource for R.id.name.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast.
      return new LiveRoomDialogTeacherAcademicItemBinding((FrameLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
