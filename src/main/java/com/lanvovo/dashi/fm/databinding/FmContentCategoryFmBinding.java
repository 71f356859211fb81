/*
 * Binds a layout with a title bar, two text views and a RecyclerView under a root
 * ConstraintLayout. inflate creates the tree and calls bind, which resolves all four children by
 * id in a fixed order. bind returns a binding only when each child is found, and otherwise throws
 * with the missing id's resource name. The fields are final and set once in the private
 * constructor, so a binding always points at the tree it was made from.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmContentCategoryFmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvFm;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLatest;

  private FmContentCategoryFmBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvFm, @NonNull TextView tvHot, @NonNull TextView tvLatest) {
    this.root = root;
    this.llTitle = llTitle;
    this.rvFm = rvFm;
    this.tvHot = tvHot;
    this.tvLatest = tvLatest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmContentCategoryFmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmContentCategoryFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent's layout params apply while
    // deferring the attach to addView below.
    View root = inflater.inflate(R.layout.fm_content_category_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmContentCategoryFmBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run ll_title, rv_fm, tv_hot, tv_latest, and id is updated before each one; if
    // rv_fm is absent, the break leaves id equal to R.id.rv_fm and the message names it.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_fm;
      RecyclerView rvFm = rootView.findViewById(id);
      if (rvFm == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_latest;
      TextView tvLatest = rootView.findViewById(id);
      if (tvLatest == null) {
        break missingId;
      }

      return new FmContentCategoryFmBinding((ConstraintLayout) rootView, llTitle, rvFm, tvHot,
          tvLatest);
    }
    // getResourceName converts the numeric id back to its name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
