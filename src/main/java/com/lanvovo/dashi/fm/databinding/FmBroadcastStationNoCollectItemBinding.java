/*
 * Holds typed references to the root and two children of the fm_broadcast_station_no_collect_item
 * layout: a ConstraintLayout root, the alnumScribe text view and the img image view. Both inflate
 * overloads hand the new view to bind, so every instance comes from bind, which looks each child
 * up by id and fails fast with the missing id's resource name.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmBroadcastStationNoCollectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alnumScribe;

  @NonNull
  public final ImageView img;

  private FmBroadcastStationNoCollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alnumScribe, @NonNull ImageView img) {
    this.rootView = rootView;
    this.alnumScribe = alnumScribe;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBroadcastStationNoCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBroadcastStationNoCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does any attaching; passing
    // attachToParent as true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fm_broadcast_station_no_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBroadcastStationNoCollectItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if alnum_scribe
    // is found but img is not, id is left at R.id.img, and that name appears in the message.
    missingId: {
      id = R.id.alnum_scribe;
      TextView alnumScribe = rootView.findViewById(id);
      if (alnumScribe == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FmBroadcastStationNoCollectItemBinding((ConstraintLayout) rootView, alnumScribe,
          img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
