/*
 * Exposes a layout whose root is a ScrollHideLayout, also stored as the rootFollow field, with an
 * avatar, a close ImageView and two TextViews beneath it. The one-argument inflate delegates to
 * the three-argument one, which inflates and passes the root to bind. bind finds the four children
 * in order, then casts the root, and calls the private constructor. Any missing child ends binding
 * with that child's resource name.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.talvavan.lingjidashi.base.lib.view.ScrollHideLayout;

public final class LiveRoomFollowLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollHideLayout rootView;

  @NonNull
  public final LImageView avatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView name;

  @NonNull
  public final ScrollHideLayout rootFollow;

  private LiveRoomFollowLayoutBinding(@NonNull ScrollHideLayout rootView,
      @NonNull LImageView avatar, @NonNull ImageView close, @NonNull TextView follow,
      @NonNull TextView name, @NonNull ScrollHideLayout rootFollow) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.follow = follow;
    this.name = name;
    this.rootFollow = rootFollow;
  }

  @Override
  @NonNull
  public ScrollHideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached tree, so this path never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so it returns the ScrollHideLayout root that bind casts. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.live_room_follow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomFollowLayoutBinding bind(@NonNull View rootView) {
    // id keeps the id of the last looked-up view, used in the error when it is missing.
    int id;
    // Lookups run avatar, close, follow, name, and the first null breaks out. If both close and
    // name are absent, only close is reported.
    missingId: {
      id = R.id.avatar;
      LImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // rootFollow is the root itself, cast only after all four children were found. So a root of
      // another class throws ClassCastException rather than the missing-view error.
      ScrollHideLayout rootFollow = (ScrollHideLayout) rootView;

      // rootView goes in both as the root and as rootFollow, so getRoot and rootFollow return one
      // object.
      return new LiveRoomFollowLayoutBinding((ScrollHideLayout) rootView, avatar, close, follow,
          name, rootFollow);
    }
    // Reached only through a break, so id names the failed lookup that getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
