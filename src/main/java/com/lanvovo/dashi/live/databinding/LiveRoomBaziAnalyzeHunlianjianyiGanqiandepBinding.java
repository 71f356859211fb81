/*
 * Binds the live_room_bazi_analyze_hunlianjianyi_ganqiandep layout to typed references: a
 * RelativeLayout root, one LinearLayout and three TextViews. Both inflate methods inflate the
 * layout and hand the root to bind, which may also be called on a view inflated elsewhere. bind
 * finds each child once and stores it in a final field. It throws a NullPointerException naming
 * the first absent ID, so any binding it returns has all four children set.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomBaziAnalyzeHunlianjianyiGanqiandepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the one child that is a LinearLayout rather than a TextView. bind casts it as such, so
   * a different view type under this ID throws ClassCastException.
   */
  @NonNull
  public final LinearLayout baZiPersonAnalyzeHunLianGanQingFaZhanContent;

  @NonNull
  public final TextView baZiPersonAnalyzeHunLianMingZhongGanQing;

  @NonNull
  public final TextView baZiPersonAnalyzeHunLianShenGaoTiXing;

  @NonNull
  public final TextView baZiPersonAnalyzeHunLianXingGeTeZheng;

  private LiveRoomBaziAnalyzeHunlianjianyiGanqiandepBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout baZiPersonAnalyzeHunLianGanQingFaZhanContent,
      @NonNull TextView baZiPersonAnalyzeHunLianMingZhongGanQing,
      @NonNull TextView baZiPersonAnalyzeHunLianShenGaoTiXing,
      @NonNull TextView baZiPersonAnalyzeHunLianXingGeTeZheng) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeHunLianGanQingFaZhanContent = baZiPersonAnalyzeHunLianGanQingFaZhanContent;
    this.baZiPersonAnalyzeHunLianMingZhongGanQing = baZiPersonAnalyzeHunLianMingZhongGanQing;
    this.baZiPersonAnalyzeHunLianShenGaoTiXing = baZiPersonAnalyzeHunLianShenGaoTiXing;
    this.baZiPersonAnalyzeHunLianXingGeTeZheng = baZiPersonAnalyzeHunLianXingGeTeZheng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBaziAnalyzeHunlianjianyiGanqiandepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBaziAnalyzeHunlianjianyiGanqiandepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching via addView keeps root as the
    // inflated view for bind. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_bazi_analyze_hunlianjianyi_ganqiandep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBaziAnalyzeHunlianjianyiGanqiandepBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Children are checked in constructor-argument order. For example, if the first two are found
    // but baZiPersonAnalyzeHunLianShenGaoTiXing is not, id stays at that ID and the last lookup is
    // skipped.
    missingId: {
      id = R.id.baZiPersonAnalyzeHunLianGanQingFaZhanContent;
      LinearLayout baZiPersonAnalyzeHunLianGanQingFaZhanContent = (LinearLayout) rootView.findViewById(id);
      if (baZiPersonAnalyzeHunLianGanQingFaZhanContent == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeHunLianMingZhongGanQing;
      TextView baZiPersonAnalyzeHunLianMingZhongGanQing = (TextView) rootView.findViewById(id);
      if (baZiPersonAnalyzeHunLianMingZhongGanQing == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeHunLianShenGaoTiXing;
      TextView baZiPersonAnalyzeHunLianShenGaoTiXing = (TextView) rootView.findViewById(id);
      if (baZiPersonAnalyzeHunLianShenGaoTiXing == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeHunLianXingGeTeZheng;
      TextView baZiPersonAnalyzeHunLianXingGeTeZheng = (TextView) rootView.findViewById(id);
      if (baZiPersonAnalyzeHunLianXingGeTeZheng == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new LiveRoomBaziAnalyzeHunlianjianyiGanqiandepBinding((RelativeLayout) rootView,
          baZiPersonAnalyzeHunLianGanQingFaZhanContent, baZiPersonAnalyzeHunLianMingZhongGanQing,
          baZiPersonAnalyzeHunLianShenGaoTiXing, baZiPersonAnalyzeHunLianXingGeTeZheng);
    }
    // The numeric id becomes its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
