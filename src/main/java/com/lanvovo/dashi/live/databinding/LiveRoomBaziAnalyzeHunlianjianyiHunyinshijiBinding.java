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

/** Binds live_room_bazi_analyze_hunlianjianyi_hunyinshiji (included by the BaZi love-analysis page); nothing reads its inner views. */
public final class LiveRoomBaziAnalyzeHunlianjianyiHunyinshijiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LiveRoomBaziAnalyzeHunlianjianyiHunyinshijiBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBaziAnalyzeHunlianjianyiHunyinshijiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached, because attaching through inflate would return parent rather than
    // this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.live_room_bazi_analyze_hunlianjianyi_hunyinshiji, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBaziAnalyzeHunlianjianyiHunyinshijiBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException if the view is not a RelativeLayout.
    return new LiveRoomBaziAnalyzeHunlianjianyiHunyinshijiBinding((RelativeLayout) rootView);
  }
}
