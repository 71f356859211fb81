/*
 * Holds typed references to the two children of the home_dashi_vertical_item layout, a divider
 * view and a text view under a LinearLayout root. Both inflate overloads build the layout and pass
 * its root to bind. bind finds each child by id and throws if either is missing, so every instance
 * has both references set.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeDashiVerticalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvItem;

  private HomeDashiVerticalItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDashiVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashiVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only guides the choice of layout params here; a true attachToParent adds the root
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_dashi_vertical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashiVerticalItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the missing view's id. Divider is looked up first, so if both
    // views are absent the message names divider.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = (TextView) rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new HomeDashiVerticalItemBinding((LinearLayout) rootView, divider, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
