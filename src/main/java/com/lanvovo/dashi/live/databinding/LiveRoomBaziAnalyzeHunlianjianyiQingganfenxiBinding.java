/*
 * Wraps the inflated layout's root RelativeLayout: inflate builds the layout, optionally adds it
 * to parent, and hands the root to bind, which wraps it after a cast.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

/** Binds live_room_bazi_analyze_hunlianjianyi_qingganfenxi (included by the BaZi love-analysis page); nothing reads its inner views. */
public final class LiveRoomBaziAnalyzeHunlianjianyiQingganfenxiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LiveRoomBaziAnalyzeHunlianjianyiQingganfenxiBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBaziAnalyzeHunlianjianyiQingganfenxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, because attaching through inflate would return parent instead of this
    // layout's root, which bind relies on.
    View root = inflater.inflate(R.layout.live_room_bazi_analyze_hunlianjianyi_qingganfenxi, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBaziAnalyzeHunlianjianyiQingganfenxiBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the view is not a RelativeLayout.
    return new LiveRoomBaziAnalyzeHunlianjianyiQingganfenxiBinding((RelativeLayout) rootView);
  }
}
