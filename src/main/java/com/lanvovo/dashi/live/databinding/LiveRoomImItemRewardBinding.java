/*
 * Binds the live_room_im_item_reward layout, rooted in a LinearLayout, to four children: the bag
 * and ivNotice images and the count and userContent text views. inflate always inflates detached,
 * with parent only supplying layout params, adds the root to parent when asked, and passes it to
 * bind. bind looks the children up by id in declaration order and builds the binding only when all
 * four exist. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class LiveRoomImItemRewardBinding implements ViewBinding {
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

  private LiveRoomImItemRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView bag,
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
  public static LiveRoomImItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.live_room_im_item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemRewardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The lookup order matters only for the error message. With bag and count present but
    // iv_notice absent, id is R.id.iv_notice at the break, and user_content is never looked up.
    missingId: {
      id = R.id.bag;
      ImageView bag = (ImageView) rootView.findViewById(id);
      if (bag == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = (ImageView) rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.user_content;
      TextView userContent = (TextView) rootView.findViewById(id);
      if (userContent == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout, matching the type getRoot
      // returns.
      return new LiveRoomImItemRewardBinding((LinearLayout) rootView, bag, count, ivNotice,
          userContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
