/*
 * Binds popup_menu_layout to typed fields: a LinearLayout holding a RecyclerView of menu entries
 * and an arrow ImageView. inflate builds the tree detached and, if asked, adds it to the parent
 * itself, then calls bind. bind resolves both children in order and builds the binding only when
 * both exist. Otherwise it throws, naming the first absent id.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class PopupMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final ImageView topArrow;

  private PopupMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView menuList, @NonNull ImageView topArrow) {
    this.rootView = rootView;
    this.menuList = menuList;
    this.topArrow = topArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The manual addView below is the only
    // attach step, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.popup_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.menu_rv;
      RecyclerView menuList = rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      // If menu_rv is absent this point is never reached, so the message names menu_rv even when
      // top_arrow is missing as well.
      id = R.id.top_arrow;
      ImageView topArrow = rootView.findViewById(id);
      if (topArrow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PopupMenuLayoutBinding((LinearLayout) rootView, menuList, topArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
