/*
 * Gives typed access to a LinearLayout-rooted layout holding a text view, a RecyclerView and an
 * image view. Both inflate overloads build the layout, attach it to a parent only on request, and
 * hand the new root to bind. bind looks the three children up by ID in order and throws on the
 * first missing one, so a returned instance has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomTeacherOnWheatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applySeatUp;

  @NonNull
  public final RecyclerView seatQueueList;

  @NonNull
  public final ImageView seatUpListMore;

  private LiveRoomTeacherOnWheatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applySeatUp, @NonNull RecyclerView seatQueueList,
      @NonNull ImageView seatUpListMore) {
    this.rootView = rootView;
    this.applySeatUp = applySeatUp;
    this.seatQueueList = seatQueueList;
    this.seatUpListMore = seatUpListMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomTeacherOnWheatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomTeacherOnWheatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from parent without
    // adding the view; attaching happens separately below.
    View root = inflater.inflate(R.layout.live_room_teacher_on_wheat_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomTeacherOnWheatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming the view that was not found, which the throw
    // below reports.
    missingId: {
      id = R.id.apply_seat_up;
      TextView applySeatUp = (TextView) rootView.findViewById(id);
      if (applySeatUp == null) {
        break missingId;
      }

      id = R.id.seat_queue_list;
      RecyclerView seatQueueList = (RecyclerView) rootView.findViewById(id);
      if (seatQueueList == null) {
        break missingId;
      }

      id = R.id.seat_up_list_more;
      ImageView seatUpListMore = (ImageView) rootView.findViewById(id);
      if (seatUpListMore == null) {
        break missingId;
      }

      // The cast means any root other than a LinearLayout fails with ClassCastException instead of
      // binding.
      return new LiveRoomTeacherOnWheatLayoutBinding((LinearLayout) rootView, applySeatUp,
          seatQueueList, seatUpListMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
