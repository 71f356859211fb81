/*
 * Wraps a layout whose root view is itself a TopBar and exposes it both as the root and as the
 * topBar field. Inflation goes through bind, which does no child lookups and only casts the given
 * view.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

public final class LiveRoomTopBarBinding implements ViewBinding {
  @NonNull
  private final TopBar root;

  @NonNull
  public final TopBar topBar;

  private LiveRoomTopBarBinding(@NonNull TopBar root, @NonNull TopBar topBar) {
    this.root = root;
    // topBar and root point at the same object, so changes made through either are visible through
    // both.
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public TopBar getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomTopBarBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView; a non-null view that is not a TopBar fails
    // the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TopBar topBar = (TopBar) rootView;

    return new LiveRoomTopBarBinding((TopBar) rootView, topBar);
  }
}
