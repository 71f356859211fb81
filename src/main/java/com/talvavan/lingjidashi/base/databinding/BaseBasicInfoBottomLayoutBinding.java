/*
 * Binds a bottom info layout to typed fields: avatar, name, view count, tag, comment count and
 * like count. inflate builds the layout from XML and passes the root to bind. bind looks up each
 * child by id in a fixed order. It either returns the binding or throws, naming the first id it
 * could not find. The root view must be a ConstraintLayout, because bind casts it.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.talvavan.lingjidashi.base.R;

public final class BaseBasicInfoBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView seeCount;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  private BaseBasicInfoBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView avatar, @NonNull TextView name, @NonNull TextView seeCount,
      @NonNull TextView tag, @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount) {
    this.root = rootView;
    this.avatar = avatar;
    this.name = name;
    this.seeCount = seeCount;
    this.tag = tag;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseBasicInfoBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBasicInfoBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards. The parent still supplies
    // layout params, but it must be non-null whenever attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.base_basic_info_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBasicInfoBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id set to the first missing view.
    // For example, if avatar and name exist but see_count does not, id ends as R.id.see_count.
    missingId: {
      id = R.id.avatar;
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.see_count;
      TextView seeCount = rootView.findViewById(id);
      if (seeCount == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is another view type.
      return new BaseBasicInfoBottomLayoutBinding((ConstraintLayout) rootView, avatar, name,
          seeCount, tag, tvCommentCount, tvLikeCount);
    }
    // getResourceName turns the int id into a "package:id/entry" string, so a missing tag view
    // gives a message ending in "id/tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
