/*
 * Turns the live_room_annual_horse_lamp_dialog layout into typed references to its
 * ConstraintLayout root, two ImageViews and a MarqueeTextView. Both inflate methods end in bind,
 * which looks each child up once and keeps it in a final field, and bind throws a
 * NullPointerException if any of the three IDs is absent.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.MarqueeTextView;

public final class LiveRoomAnnualHorseLampDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgAnim;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MarqueeTextView tvHorse;

  private LiveRoomAnnualHorseLampDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgAnim, @NonNull ImageView icon, @NonNull MarqueeTextView tvHorse) {
    this.rootView = rootView;
    this.bgAnim = bgAnim;
    this.icon = icon;
    this.tvHorse = tvHorse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomAnnualHorseLampDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomAnnualHorseLampDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Attaching
    // through addView instead keeps root as the inflated view rather than the parent. Parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_annual_horse_lamp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomAnnualHorseLampDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in field order and the first null breaks out of this block. For example, if
    // bgAnim is found but icon is not, id stays R.id.icon and tvHorse is never searched.
    missingId: {
      id = R.id.bgAnim;
      ImageView bgAnim = (ImageView) rootView.findViewById(id);
      if (bgAnim == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvHorse;
      MarqueeTextView tvHorse = (MarqueeTextView) rootView.findViewById(id);
      if (tvHorse == null) {
        break missingId;
      }

      return new LiveRoomAnnualHorseLampDialogBinding((ConstraintLayout) rootView, bgAnim, icon,
          tvHorse);
    }
    // The numeric id is turned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
