/*
 * Binds a layout whose root is a ConstraintLayout to typed fields for its two TextViews and one
 * RecyclerView, so callers read views from fields instead of looking them up. Both inflate
 * overloads end in bind, which does every lookup once and either returns a binding with every
 * field filled or throws, so no instance holds a null field.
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

public final class FmMainRecommBsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView bsClassified;

  @NonNull
  public final TextView change;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so the only way to build one is through bind, which has already checked that every
   * argument is non-null.
   */
  private FmMainRecommBsItemBinding(@NonNull ConstraintLayout root, @NonNull TextView bsClassified,
      @NonNull TextView change, @NonNull RecyclerView rv) {
    this.root = root;
    this.bsClassified = bsClassified;
    this.change = change;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmMainRecommBsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainRecommBsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root view layout params from parent while
    // still returning the layout's own root. With true, inflate would return parent instead, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.fm_main_recomm_bs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainRecommBsItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.bs_classified;
      TextView bsClassified = rootView.findViewById(id);
      if (bsClassified == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new FmMainRecommBsItemBinding((ConstraintLayout) rootView, bsClassified, change, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
