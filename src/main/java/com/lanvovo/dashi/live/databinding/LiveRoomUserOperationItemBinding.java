package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

/**
 * The type Live room user operation item binding.
 */
public final class LiveRoomUserOperationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The Divider.
   */
  @NonNull
  public final View divider;

  /**
   * The Operation.
   */
  @NonNull
  public final TextView operation;

  private LiveRoomUserOperationItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView operation) {
    this.root = rootView;
    this.divider = divider;
    this.operation = operation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflate live room user operation item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the live room user operation item binding
   */
  @NonNull
  public static LiveRoomUserOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() gets the LinearLayout root; attaching afterwards keeps the
    // same view either way.
    View root = inflater.inflate(R.layout.live_room_user_operation_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate live room user operation item binding.
   *
   * @param inflater the inflater
   * @return the live room user operation item binding
   */
  @NonNull
  public static LiveRoomUserOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Bind live room user operation item binding.
   *
   * @param rootView the root view
   * @return the live room user operation item binding
   */
  @NonNull
  public static LiveRoomUserOperationItemBinding bind(@NonNull View rootView) {
    int id;
    // The ID is set before each lookup so the error below reports the first view not found;
    // divider is checked before operation.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.operation;
      TextView operation = rootView.findViewById(id);
      if (operation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new LiveRoomUserOperationItemBinding((LinearLayout) rootView, divider, operation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Both views are mandatory; a missing one aborts with its resource name instead of returning a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
