/*
 * Holds typed references to the four views of the live_room_pb_layout layout, which sit under a
 * ConstraintLayout root. inflate creates the tree and may add it to a parent, then passes it to
 * bind. bind resolves each id in a fixed order and either returns the filled holder or throws for
 * the first id that is absent.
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

public final class LiveRoomPbLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.pb. Like every view field here, it is final and is set only through bind.
   */
  @NonNull
  public final ImageView pb;

  @NonNull
  public final ImageView pbMask;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView timeCounter;

  private LiveRoomPbLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pb,
      @NonNull ImageView pbMask, @NonNull TextView state, @NonNull TextView timeCounter) {
    this.rootView = rootView;
    this.pb = pb;
    this.pbMask = pbMask;
    this.state = state;
    this.timeCounter = timeCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomPbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomPbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_pb_layout, parent, false);
    // Only this branch touches parent, so attaching needs a non-null parent. With attachToParent
    // false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomPbLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on a break id still names the missing view.
    // With pb present but pb_mask absent, id is R.id.pb_mask and the error reports that name.
    missingId: {
      id = R.id.pb;
      ImageView pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pb_mask;
      ImageView pbMask = rootView.findViewById(id);
      if (pbMask == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time_counter;
      TextView timeCounter = rootView.findViewById(id);
      if (timeCounter == null) {
        break missingId;
      }

      return new LiveRoomPbLayoutBinding((ConstraintLayout) rootView, pb, pbMask, state,
          timeCounter);
    }
    // getResourceName turns the stored id into its resource name, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
