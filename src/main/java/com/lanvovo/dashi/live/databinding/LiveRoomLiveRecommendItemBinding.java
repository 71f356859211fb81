/*
 * Wraps a recommendation-item layout whose root is a ConstraintLayout and keeps direct references
 * to its cover image, bottom image and title text. Both inflate overloads end in bind, and bind
 * can also be called on a view tree that already exists. bind looks up each child once, so later
 * access needs no lookups. It fails at once if the tree lacks any of the three ids.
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

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomLiveRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView cover;

  @NonNull
  public final RCImageView picBottom;

  @NonNull
  public final TextView title;

  private LiveRoomLiveRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView cover, @NonNull RCImageView picBottom, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.picBottom = picBottom;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params, and the view is attached by hand just below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.live_room_live_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomLiveRecommendItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in the order cover, pic_bottom, title, and each lookup sets id before
    // searching. For example, if cover exists but pic_bottom does not, id holds R.id.pic_bottom at
    // the break, so the error names pic_bottom and title is never searched.
    missingId: {
      id = R.id.cover;
      RCImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.pic_bottom;
      RCImageView picBottom = rootView.findViewById(id);
      if (picBottom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException even
      // after all three children were found.
      return new LiveRoomLiveRecommendItemBinding((ConstraintLayout) rootView, cover, picBottom,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
