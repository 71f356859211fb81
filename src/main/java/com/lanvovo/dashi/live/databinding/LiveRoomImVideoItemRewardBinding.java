/*
 * Inflates or wraps the reward message item for live room video chat and exposes its four child
 * views as final fields. Both inflate overloads go through bind. bind looks the views up in field
 * order and builds the holder only when all four are present; otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a LinearLayout, because bind
 * casts it.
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
 * 打赏的布局
 *
 * </p>
 *
 */
public final class LiveRoomImVideoItemRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bag;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView userContent;

  /**
   * Reached only from bind after every lookup has returned a view.
   */
  private LiveRoomImVideoItemRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView bag,
      @NonNull TextView count, @NonNull ImageView ivNotice, @NonNull TextView userContent) {
    this.rootView = rootView;
    this.bag = bag;
    this.count = count;
    this.ivNotice = ivNotice;
    this.userContent = userContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImVideoItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImVideoItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params without
    // adding it; attaching happens in the check below.
    View root = inflater.inflate(R.layout.live_room_im_video_item_reward, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is bag, count, iv_notice, then user_content. If count and user_content are both
   * missing, the message names count.
   */
  @NonNull
  public static LiveRoomImVideoItemRewardBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.bag;
      ImageView bag = rootView.findViewById(id);
      if (bag == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.user_content;
      TextView userContent = rootView.findViewById(id);
      if (userContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new LiveRoomImVideoItemRewardBinding((LinearLayout) rootView, bag, count, ivNotice,
          userContent);
    }
    // Resolves the numeric id to its resource name so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
