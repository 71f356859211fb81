/*
 * Holds typed references to the views of a tool item: a ConstraintLayout root with an item text, a
 * new-tip image and an unread text. Both inflate methods end in bind, which can also take an
 * already inflated view. bind finds each child once, so callers read the fields instead of
 * searching again.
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

public final class HomeBaiduItemToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView item;

  @NonNull
  public final ImageView newTip;

  @NonNull
  public final TextView unread;

  private HomeBaiduItemToolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView item,
      @NonNull ImageView newTip, @NonNull TextView unread) {
    this.rootView = rootView;
    this.item = item;
    this.newTip = newTip;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBaiduItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBaiduItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params while inflate returns the
    // item's own root, which bind must receive.
    View root = inflater.inflate(R.layout.home_baidu_item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBaiduItemToolBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view, so the exception reports the first
    // missing one.
    missingId: {
      id = R.id.item;
      TextView item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.new_tip;
      ImageView newTip = rootView.findViewById(id);
      if (newTip == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = rootView.findViewById(id);
      if (unread == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HomeBaiduItemToolBinding((ConstraintLayout) rootView, item, newTip, unread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
