/*
 * Binds the gray title item layout, a ConstraintLayout root with three TextViews: corners, play
 * all and title. Callers inflate through inflate or inflateWithParent, both of which end in bind.
 * bind finds the three views in that order and throws on the first one absent.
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

public final class FmBroadcastStationGrayTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView corners;

  @NonNull
  public final TextView playAll;

  @NonNull
  public final TextView title;

  /**
   * Fields are assigned once here, so a binding keeps pointing at the views of the tree it was
   * built from.
   */
  private FmBroadcastStationGrayTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView corners, @NonNull TextView playAll, @NonNull TextView title) {
    this.root = rootView;
    this.corners = corners;
    this.playAll = playAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmBroadcastStationGrayTitleItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed as the attach flag so that inflate returns the layout's own root, which bind
    // requires. Attachment is handled separately below.
    View root = inflater.inflate(R.layout.fm_broadcast_station_gray_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FmBroadcastStationGrayTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater,null,false);
  }

  @NonNull
  public static FmBroadcastStationGrayTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out before the constructor runs, so no partly filled binding is ever
    // built.
    missingId:
    {
      id = R.id.corners;
      TextView corners = rootView.findViewById(id);
      if (corners == null) {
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

      // All three lookups succeeded by here. The root must be a ConstraintLayout for this cast to
      // pass.
      return new FmBroadcastStationGrayTitleItemBinding((ConstraintLayout) rootView, corners,
          playAll, title);
    }
    // For example, if only title is missing, id was last set to R.id.title, so its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
