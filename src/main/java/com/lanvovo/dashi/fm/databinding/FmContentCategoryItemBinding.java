/*
 * Binds a layout whose root view is itself a ControllerTab, and looks up no children. bind checks
 * the root for null and casts it once for each field, so rootView and tab always refer to the same
 * object.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;

public final class FmContentCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ControllerTab rootView;

  @NonNull
  public final ControllerTab tab;

  private FmContentCategoryItemBinding(@NonNull ControllerTab rootView, @NonNull ControllerTab tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ControllerTab getRoot() {
    return rootView;
  }

  @NonNull
  public static FmContentCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmContentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_content_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmContentCategoryItemBinding bind(@NonNull View rootView) {
    // The only failure checked here, since no child ids are resolved.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tab field is the root itself, not a child found by id; a root of another type throws
    // ClassCastException.
    ControllerTab tab = (ControllerTab) rootView;

    return new FmContentCategoryItemBinding((ControllerTab) rootView, tab);
  }
}
