/*
 * Binds the home_dashi_home_live_item layout, whose top element is itself a RecyclerView. As a
 * result, root and recyclerView point to the same object, and bind needs no lookup by id.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeDashiHomeLiveItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeDashiHomeLiveItemBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static HomeDashiHomeLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashiHomeLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_dashi_home_live_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashiHomeLiveItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null argument is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a RecyclerView. The fields root and
    // recyclerView both receive this same reference.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new HomeDashiHomeLiveItemBinding((RecyclerView) rootView, recyclerView);
  }
}
