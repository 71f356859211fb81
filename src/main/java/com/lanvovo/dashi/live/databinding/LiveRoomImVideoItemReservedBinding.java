/*
 * Inflates or wraps the room reservation card item for live room video chat and exposes its text
 * and notice icon as final fields. Both inflate overloads pass the new root to bind. bind finds
 * the two views by id, or throws a NullPointerException naming the first missing one. The root
 * must be a LinearLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

/**
 * <p>
 * 视讯
 * 房间预约卡片
 *
 * </p>
 *
 */
public final class LiveRoomImVideoItemReservedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivNotice;

  /**
   * Called only from bind once both views are found, so neither field is null.
   */
  private LiveRoomImVideoItemReservedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ImageView ivNotice) {
    this.rootView = rootView;
    this.content = content;
    this.ivNotice = ivNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImVideoItemReservedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params, and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImVideoItemReservedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attaching is done by the check below.
    View root = inflater.inflate(R.layout.live_room_im_video_item_reserved, parent, false);
    // A true value requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * content is checked before iv_notice, so if both are missing, only content is reported.
   */
  @NonNull
  public static LiveRoomImVideoItemReservedBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LiveRoomImVideoItemReservedBinding((LinearLayout) rootView, content, ivNotice);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
