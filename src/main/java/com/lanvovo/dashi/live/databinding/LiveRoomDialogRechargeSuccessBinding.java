/*
 * Wraps the recharge-success dialog layout. Its FrameLayout root is the only view exposed, and no
 * child ids are looked up. inflate inflates the layout and delegates to bind, which only checks
 * and casts the root.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

import java.util.Objects;

public final class LiveRoomDialogRechargeSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private LiveRoomDialogRechargeSuccessBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomDialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only shapes the root's layout params. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.live_room_dialog_recharge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogRechargeSuccessBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged and yield a binding whose root is null. This
    // check is the only null guard, and it throws with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a FrameLayout throws ClassCastException.
    return new LiveRoomDialogRechargeSuccessBinding((FrameLayout) rootView);
  }
}
