/*
 * Binds a dialog layout: a root ConstraintLayout holding a RecyclerView, a confirm TextView, and
 * title and subtitle TextViews. inflate builds the tree and calls bind, which looks up the four
 * children by id and returns a binding only when all are present. When one is missing, bind throws
 * an NPE whose message names that view's resource, and nothing is returned.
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

public final class FmContentTagDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvContentTag;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FmContentTagDialogBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvContentTag, @NonNull TextView tvConfirm,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.root = root;
    this.rvContentTag = rvContentTag;
    this.tvConfirm = tvConfirm;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmContentTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so it is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmContentTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView does it below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fm_content_tag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmContentTagDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is rv_content_tag, tv_confirm, tv_sub_title, tv_title; if only tv_sub_title is
    // absent, the first two lookups pass, id becomes R.id.tv_sub_title, and the break reports it.
    missingId: {
      id = R.id.rv_content_tag;
      RecyclerView rvContentTag = rootView.findViewById(id);
      if (rvContentTag == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found; the cast requires the root to be a ConstraintLayout.
      return new FmContentTagDialogBinding((ConstraintLayout) rootView, rvContentTag, tvConfirm,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
