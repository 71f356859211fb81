/*
 * Holds typed references to the six child views of the live_room_recommend_activity_item layout,
 * plus its ConstraintLayout root. inflate creates the layout and may attach it to a parent, then
 * hands the root to bind. bind resolves every child by id, and a missing one stops it with a
 * NullPointerException. The holder stores nothing beyond these references.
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
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class LiveRoomRecommendActivityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LImageView cover;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private LiveRoomRecommendActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull LImageView cover, @NonNull TextView rate,
      @NonNull TextView recommend, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.rate = rate;
    this.recommend = recommend;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRecommendActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRecommendActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's own root rather than the parent. That
    // root is what bind and getRoot expect; the optional addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.live_room_recommend_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRecommendActivityItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      LImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached after content, cover, rate, recommend, time and title were all found. The
      // cast requires the root itself to be a ConstraintLayout.
      return new LiveRoomRecommendActivityItemBinding((ConstraintLayout) rootView, content, cover,
          rate, recommend, time, title);
    }
    // Because each lookup sets id before testing it, the name reported is that of the first absent
    // view. If only time is absent, the message names id/time and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
