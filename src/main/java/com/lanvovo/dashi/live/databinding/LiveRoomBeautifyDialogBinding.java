/*
 * Holds typed references to the six views of the live_room_beautify_dialog layout, whose root must
 * be a ConstraintLayout. The inflate methods inflate that layout and hand the root to bind, which
 * looks each child up once by id in field order and throws a NullPointerException naming the first
 * absent id. A binding therefore only exists with all fields non-null, and getRoot returns the
 * root cast in bind.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.ProgressBarView;
import com.talvavan.lingjidashi.base.lib.view.ToggleButton;
import com.talvavan.lingjidashi.base.lib.view.rvindicator.ToolBoxRecyclerView;

public final class LiveRoomBeautifyDialogBinding implements ViewBinding {
  /**
   * Filled in bind by casting the root view, so a root that is not a ConstraintLayout makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other fields, so it is a separate lookup from the root even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView vOpen;

  @NonNull
  public final ProgressBarView vProgressBar;

  @NonNull
  public final ToolBoxRecyclerView vRv;

  @NonNull
  public final ToggleButton vSwitchButton;

  @NonNull
  public final TextView vTitle;

  /**
   * Private so that all instances pass through bind's null checks first; it only stores the
   * references.
   */
  private LiveRoomBeautifyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull TextView vOpen,
      @NonNull ProgressBarView vProgressBar, @NonNull ToolBoxRecyclerView vRv,
      @NonNull ToggleButton vSwitchButton, @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.vOpen = vOpen;
    this.vProgressBar = vProgressBar;
    this.vRv = vRv;
    this.vSwitchButton = vSwitchButton;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBeautifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static LiveRoomBeautifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and can be cast in
    // bind; the parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.live_room_beautify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBeautifyDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    // A failed lookup breaks out with id still set to that lookup, e.g. a missing vRv leaves id
    // equal to R.id.vRv for the message below.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.vOpen;
      TextView vOpen = rootView.findViewById(id);
      if (vOpen == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBarView vProgressBar = rootView.findViewById(id);
      if (vProgressBar == null) {
        break missingId;
      }

      id = R.id.vRv;
      ToolBoxRecyclerView vRv = rootView.findViewById(id);
      if (vRv == null) {
        break missingId;
      }

      id = R.id.vSwitchButton;
      ToggleButton vSwitchButton = rootView.findViewById(id);
      if (vSwitchButton == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast here throws ClassCastException
      // for a non-ConstraintLayout root.
      return new LiveRoomBeautifyDialogBinding((ConstraintLayout) rootView, bottom, vOpen,
          vProgressBar, vRv, vSwitchButton, vTitle);
    }
    // Only on failure is the numeric id turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
