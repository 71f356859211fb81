/*
 * Wraps a layout whose root is a single ImageView, so bind needs no child lookup and cannot fail
 * on a missing ID. inflate creates the view and bind only casts it. The same view object is stored
 * both as the root and as the named field.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

import java.util.Objects;

public final class FmListTagLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  @NonNull
  public final ImageView fmListTagLayoutItem;

  private FmListTagLayoutItemBinding(@NonNull ImageView root,
      @NonNull ImageView fmListTagLayoutItem) {
    this.root = root;
    this.fmListTagLayoutItem = fmListTagLayoutItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static FmListTagLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmListTagLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_list_tag_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmListTagLayoutItemBinding bind(@NonNull View rootView) {
    // A null root fails here, before the cast, with a NullPointerException whose message names the
    // parameter.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException when bind receives any view other than an ImageView.
    ImageView fmListTagLayoutItem = (ImageView) rootView;

    return new FmListTagLayoutItemBinding(fmListTagLayoutItem, fmListTagLayoutItem);
  }
}
