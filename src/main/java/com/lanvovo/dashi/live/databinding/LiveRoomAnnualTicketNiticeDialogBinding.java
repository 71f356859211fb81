/*
 * Binds the live_room_annual_ticket_nitice_dialog layout to typed references for its
 * ConstraintLayout root and seven children: three ImageViews, three TextViews and a
 * RedPacketProgressBar. Either inflate method inflates the layout and hands the root to bind, and
 * bind can also wrap a view inflated elsewhere. Each child is found once and held in a final
 * field. Construction fails with a NullPointerException naming the first absent ID, so any binding
 * that is returned has every field set.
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
import com.lanvovo.dashi.live.room.widget.RedPacketProgressBar;

public final class LiveRoomAnnualTicketNiticeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView hotValue;

  @NonNull
  public final TextView invite;

  @NonNull
  public final RedPacketProgressBar progress;

  @NonNull
  public final TextView remainCount;

  @NonNull
  public final ImageView tik;

  private LiveRoomAnnualTicketNiticeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull ImageView close, @NonNull TextView hotValue,
      @NonNull TextView invite, @NonNull RedPacketProgressBar progress,
      @NonNull TextView remainCount, @NonNull ImageView tik) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.hotValue = hotValue;
    this.invite = invite;
    this.progress = progress;
    this.remainCount = remainCount;
    this.tik = tik;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomAnnualTicketNiticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomAnnualTicketNiticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately rather than through inflate keeps root as the inflated layout, which is
    // what bind needs. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_annual_ticket_nitice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomAnnualTicketNiticeDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The seven lookups run in constructor-argument order. For example, if bg, close and hot_value
    // are found but invite is not, id is left at R.id.invite and progress, remain_count and tik
    // are never looked up.
    missingId: {
      id = R.id.bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hot_value;
      TextView hotValue = (TextView) rootView.findViewById(id);
      if (hotValue == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = (TextView) rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.progress;
      RedPacketProgressBar progress = (RedPacketProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.remain_count;
      TextView remainCount = (TextView) rootView.findViewById(id);
      if (remainCount == null) {
        break missingId;
      }

      id = R.id.tik;
      ImageView tik = (ImageView) rootView.findViewById(id);
      if (tik == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new LiveRoomAnnualTicketNiticeDialogBinding((ConstraintLayout) rootView, bg, close,
          hotValue, invite, progress, remainCount, tik);
    }
    // getResourceName gives the id's package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
