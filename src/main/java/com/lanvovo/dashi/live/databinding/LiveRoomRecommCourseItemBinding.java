/*
 * Binds the live_room_recomm_course_item layout, rooted in a LinearLayout, to six typed child
 * fields. The inflate overloads inflate that layout with attachToRoot false, optionally add it to
 * the given parent, and pass the root to bind. bind looks up price, recommend, remain_count,
 * start_time, tag_layout and title in that order, throwing with the resource name of the first one
 * missing, and otherwise builds the instance through the private constructor.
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
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class LiveRoomRecommCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final TextView remainCountText;

  @NonNull
  public final TextView startTimeText;

  /**
   * Typed as TagFlowLayout, so the layout entry tag_layout must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private; the argument order in bind must match these parameters, since five of them are
   * TextViews and a swap would still compile.
   */
  private LiveRoomRecommCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView price, @NonNull TextView recommend,
      @NonNull TextView remainCount, @NonNull TextView startTime,
      @NonNull TagFlowLayout tagLayout, @NonNull TextView title) {
    this.rootLayout = rootView;
    this.priceText = price;
    this.recommendText = recommend;
    this.remainCountText = remainCount;
    this.startTimeText = startTime;
    this.tagLayout = tagLayout;
    this.titleText = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveRoomRecommCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRecommCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without attaching it.
    View root = inflater.inflate(R.layout.live_room_recomm_course_item, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRecommCourseItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If price is missing, id keeps R.id.price when the block is left, and that is the name put
      // in the exception.
      id = R.id.price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommendText = rootView.findViewById(id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.remain_count;
      TextView remainCountText = rootView.findViewById(id);
      if (remainCountText == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LiveRoomRecommCourseItemBinding((LinearLayout) rootView, priceText,
          recommendText, remainCountText, startTimeText, tagLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
