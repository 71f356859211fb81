/*
 * Binds the fm_broadcast_station_title_item layout, exposing its ConstraintLayout root and three
 * text views: count, playAll and title. Both inflate overloads end in bind, which resolves the
 * three children by id in that order. It throws a NullPointerException naming the first one not
 * found. The returned object only stores the references, so its views belong to whichever
 * hierarchy was inflated or passed in.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmBroadcastStationTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView playAll;

  @NonNull
  public final TextView title;

  private FmBroadcastStationTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView count, @NonNull TextView playAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.playAll = playAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBroadcastStationTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBroadcastStationTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is left to addView so
    // that both cases go through the same bind call, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_broadcast_station_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBroadcastStationTitleItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    // Checked in the order count, play_all, title. If count and play_all exist but title does not,
    // the exception reports title's resource name and the views already found are dropped.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.play_all;
      TextView playAll = rootView.findViewById(id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView requires the inflated root to be a ConstraintLayout.
      return new FmBroadcastStationTitleItemBinding((ConstraintLayout) rootView, count, playAll,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
