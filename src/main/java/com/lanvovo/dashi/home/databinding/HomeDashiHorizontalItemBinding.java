/*
 * Holds typed references to the new-tip icon, name text and unread-count text of the
 * home_dashi_horizontal_item layout, whose root is a ConstraintLayout. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by ID and only then
 * builds the instance through the private constructor, so every public field is set once and is
 * never null.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeDashiHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newTipIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView unreadCountText;

  private HomeDashiHorizontalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newTipIcon, @NonNull TextView nameText,
      @NonNull TextView unreadCountText) {
    this.rootView = rootView;
    this.newTipIcon = newTipIcon;
    this.nameText = nameText;
    this.unreadCountText = unreadCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDashiHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashiHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view. Adding happens below only when requested, so either way the
    // returned root is the inflated view itself.
    View root = inflater.inflate(R.layout.home_dashi_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashiHorizontalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // IDs are checked in field order. For example, if tv_name is missing, id still holds
    // R.id.tv_name when the break lands, so the exception names that view rather than iv_new_tip.
    missingId: {
      id = R.id.iv_new_tip;
      ImageView newTipIcon = rootView.findViewById(id);
      if (newTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView unreadCountText = rootView.findViewById(id);
      if (unreadCountText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new HomeDashiHorizontalItemBinding((ConstraintLayout) rootView, newTipIcon, nameText,
          unreadCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
