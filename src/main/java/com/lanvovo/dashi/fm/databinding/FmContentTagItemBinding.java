/*
 * Wraps the tag item layout so callers reach its views through fields instead of repeated id
 * lookups. inflate builds the view tree from R.layout.fm_content_tag_item and hands its root to
 * bind. bind resolves each child by id and returns an object whose final fields hold those views.
 * The root must be a ConstraintLayout, and it also serves as llItem, so that field and getRoot
 * return the same object. If a child is absent, bind throws an exception naming that child's
 * resource instead of returning.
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

public final class FmContentTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final ImageView ivTagIconSelected;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvTag;

  private FmContentTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTagIcon, @NonNull ImageView ivTagIconSelected,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivTagIcon = ivTagIcon;
    this.ivTagIconSelected = ivTagIconSelected;
    this.llItem = llItem;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmContentTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmContentTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. Attaching happens below only when asked, and then parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fm_content_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmContentTagItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.iv_tag_icon;
      ImageView ivTagIcon = rootView.findViewById(id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag_icon_selected;
      ImageView ivTagIconSelected = rootView.findViewById(id);
      if (ivTagIconSelected == null) {
        break missingId;
      }

      // llItem is not looked up by id; the root itself is cast, so a root of any other class fails
      // here with ClassCastException.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new FmContentTagItemBinding((ConstraintLayout) rootView, ivTagIcon,
          ivTagIconSelected, llItem, tvTag);
    }
    // For example, if both icons are found but tv_tag is not, id still holds R.id.tv_tag here, and
    // the message ends with its name in package:id/tv_tag form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
