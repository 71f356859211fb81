/*
 * Holds typed references into the classified-section item layout: a text view and a RecyclerView
 * for nested rows. inflate loads the layout without attaching and passes its root to bind, which
 * looks up both children and fails at once if either is absent.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmMainClassifiedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bsClassified;

  @NonNull
  public final RecyclerView rvClassified;

  private FmMainClassifiedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bsClassified, @NonNull RecyclerView rvClassified) {
    this.rootView = rootView;
    this.bsClassified = bsClassified;
    this.rvClassified = rvClassified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmMainClassifiedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainClassifiedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachment
    // stays separate so the returned view is the item root.
    View root = inflater.inflate(R.layout.fm_main_classified_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainClassifiedItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bs_classified;
      TextView bsClassified = rootView.findViewById(id);
      if (bsClassified == null) {
        break missingId;
      }

      id = R.id.rv_classified;
      RecyclerView rvClassified = rootView.findViewById(id);
      if (rvClassified == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException instead of returning a holder.
      return new FmMainClassifiedItemBinding((ConstraintLayout) rootView, bsClassified,
          rvClassified);
    }
    // Reached only through a break; id names the first child that was not found and is turned into
    // its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
