/*
 * Binds a LinearLayout root holding three text views with ids add, minute and reduce. Either
 * inflate overload builds the tree and passes it to bind, which checks all three ids and keeps the
 * references in final fields.
 */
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

public final class LiveRoomMinuteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView reduce;

  private LiveRoomMinuteLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView minute, @NonNull TextView reduce) {
    this.rootView = rootView;
    this.add = add;
    this.minute = minute;
    this.reduce = reduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomMinuteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.live_room_minute_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomMinuteLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order add, minute, reduce, and each sets id before searching, so on a
    // break id holds the one that failed. For example, with add and minute present and reduce
    // absent, the error names reduce.
    missingId: {
      id = R.id.add;
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.reduce;
      TextView reduce = rootView.findViewById(id);
      if (reduce == null) {
        break missingId;
      }

      // Built only when all three lookups succeeded; the cast requires a LinearLayout root.
      return new LiveRoomMinuteLayoutBinding((LinearLayout) rootView, add, minute, reduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
