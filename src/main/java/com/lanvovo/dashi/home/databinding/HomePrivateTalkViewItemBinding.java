/*
 * Wraps the home_private_talk_view_item layout so callers can reach its RecyclerView through a
 * typed field instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind, which finds the list, checks that it exists and builds the object. bind can also be
 * called on a view tree that was inflated elsewhere.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomePrivateTalkViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView privateTalkList;

  private HomePrivateTalkViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView privateTalkList) {
    this.rootView = rootView;
    this.privateTalkList = privateTalkList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePrivateTalkViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePrivateTalkViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it, and addView attaches
    // the root separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_private_talk_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePrivateTalkViewItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the identifier searched last, so when a lookup fails, the break leaves it
    // set to the one the exception must name.
    missingId: {
      id = R.id.rvPrivateTalk;
      RecyclerView privateTalkList = rootView.findViewById(id);
      if (privateTalkList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new HomePrivateTalkViewItemBinding((FrameLayout) rootView, privateTalkList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
