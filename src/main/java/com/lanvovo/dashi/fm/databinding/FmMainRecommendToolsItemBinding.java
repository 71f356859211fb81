/*
 * Binds a ConstraintLayout-rooted layout that holds a single RecyclerView, exposing that list as
 * rv next to the root. inflate builds the tree and bind checks for the list, so a returned binding
 * always has both references set.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmMainRecommendToolsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  private FmMainRecommendToolsItemBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rv) {
    this.root = root;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmMainRecommendToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainRecommendToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than parent.
    // Attaching afterwards with addView lets bind work on the layout's own root in both cases.
    View root = inflater.inflate(R.layout.fm_main_recommend_tools_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainRecommendToolsItemBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      // Only one lookup exists, so reaching the code after the block always means rv was missing.
      if (rv == null) {
        break missingId;
      }

      return new FmMainRecommendToolsItemBinding((ConstraintLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
