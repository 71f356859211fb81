/*
 * Wraps the class-title row layout and holds typed references to its three text views, so callers
 * read fields instead of repeating lookups. Either inflate overload loads the layout and hands the
 * root to bind. bind can also be called on a view inflated elsewhere; it resolves each child by ID
 * and builds the holder.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmMainClassTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView title;

  private FmMainClassTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint, @NonNull TextView right, @NonNull TextView title) {
    this.rootView = rootView;
    this.hint = hint;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmMainClassTitleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainClassTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than the
    // parent; attaching, when asked, is done by hand afterwards.
    View root = inflater.inflate(R.layout.fm_main_class_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainClassTitleItemBinding bind(
      @NonNull View rootView) {
    int id;
    // Lookups run in order. A missing view breaks out of this block with id still holding that
    // view's ID, so if hint is found but right is not, the error names right and title is never
    // searched.
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FmMainClassTitleItemBinding((ConstraintLayout) rootView, hint, right, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
