/*
 * Binds the live_teacher_dialog_operate_item layout, a FrameLayout root with two TextViews,
 * divider and operate. inflate builds it, and bind checks that both are present before returning
 * them with the root.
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

public final class LiveTeacherDialogOperateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView operate;

  private LiveTeacherDialogOperateItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView divider, @NonNull TextView operate) {
    this.rootView = rootView;
    this.divider = divider;
    this.operate = operate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTeacherDialogOperateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTeacherDialogOperateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's FrameLayout, not parent;
    // attachToParent true then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_teacher_dialog_operate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTeacherDialogOperateItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // divider is checked before operate, so if both are missing the exception names divider.
    missingId: {
      id = R.id.divider;
      TextView divider = (TextView) rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.operate;
      TextView operate = (TextView) rootView.findViewById(id);
      if (operate == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException; getRoot returns it
      // with that type.
      return new LiveTeacherDialogOperateItemBinding((FrameLayout) rootView, divider, operate);
    }
    // Runs only after a break, turning the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
