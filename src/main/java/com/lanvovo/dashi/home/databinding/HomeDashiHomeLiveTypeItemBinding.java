/*
 * Binds the home_dashi_home_live_type_item layout, whose top element is a ControllerTab. Both root
 * and tab hold that single view, so bind performs no lookup by id.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;

public final class HomeDashiHomeLiveTypeItemBinding implements ViewBinding {
  @NonNull
  private final ControllerTab root;

  @NonNull
  public final ControllerTab tab;

  private HomeDashiHomeLiveTypeItemBinding(@NonNull ControllerTab root,
      @NonNull ControllerTab tab) {
    this.root = root;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ControllerTab getRoot() {
    return root;
  }

  @NonNull
  public static HomeDashiHomeLiveTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashiHomeLiveTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_dashi_home_live_type_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashiHomeLiveTypeItemBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null argument fails here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException for any other root type. tab and root end up as the
    // same object.
    ControllerTab tab = (ControllerTab) rootView;

    return new HomeDashiHomeLiveTypeItemBinding((ControllerTab) rootView, tab);
  }
}
