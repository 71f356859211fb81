/*
 * Holds typed references to the views of the live_room_bazi_xingge_fenxi_fragment layout, whose
 * root must be a StatusView. Either inflate method leads into bind, which can also be called
 * directly on an existing view tree. bind resolves thirteen child views by id in a fixed order and
 * throws a NullPointerException naming the first one absent, so a constructed binding never holds
 * a null field. The root object serves both as the value of getRoot and as the public
 * baseStateContainer.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

public final class LiveRoomBaziXinggeFenxiFragmentBinding implements ViewBinding {
  /**
   * Private copy of the root used by getRoot; it comes from a cast in bind, so the layout root has
   * to be a StatusView or bind fails with a ClassCastException.
   */
  @NonNull
  private final StatusView rootView;

  /**
   * Resolved by id in bind before any other field, so if it is absent the exception names this id
   * no matter what else is missing.
   */
  @NonNull
  public final NestedScrollView baZiPersonAnalyzeXingGeFenXiNestedScrollView;

  @NonNull
  public final LinearLayout baZiPersonAnalyzeXingGeFenXiYinXiang;

  @NonNull
  public final TextView baZiXingGeFenXiTeZheng;

  @NonNull
  public final TextView baZiXingGeFenXiYS;

  @NonNull
  public final TextView baZiXingGeFenXiYSJY;

  @NonNull
  public final TextView baZiXingGeFenXiYX;

  @NonNull
  public final TextView baZiXingGeFenXiYXBX;

  @NonNull
  public final TextView baZiXingGeFenXiYXJY;

  @NonNull
  public final TextView baZiXingGeFenXiYXTitle;

  @NonNull
  public final TextView baZiXingGeFenXiZSBX;

  @NonNull
  public final TextView baZiXingGeFenXiZSJY;

  @NonNull
  public final TextView baZiXingGeFenXiZSU;

  @NonNull
  public final TextView baZiXingGeFenXiZSUTitle;

  /**
   * Receives the root view itself in bind rather than a looked-up child, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final StatusView baseStateContainer;

  /**
   * Reachable only through bind, which rejects null for every view before calling it; the
   * constructor just stores the fourteen references.
   */
  private LiveRoomBaziXinggeFenxiFragmentBinding(@NonNull StatusView rootView,
      @NonNull NestedScrollView baZiPersonAnalyzeXingGeFenXiNestedScrollView,
      @NonNull LinearLayout baZiPersonAnalyzeXingGeFenXiYinXiang,
      @NonNull TextView baZiXingGeFenXiTeZheng, @NonNull TextView baZiXingGeFenXiYS,
      @NonNull TextView baZiXingGeFenXiYSJY, @NonNull TextView baZiXingGeFenXiYX,
      @NonNull TextView baZiXingGeFenXiYXBX, @NonNull TextView baZiXingGeFenXiYXJY,
      @NonNull TextView baZiXingGeFenXiYXTitle, @NonNull TextView baZiXingGeFenXiZSBX,
      @NonNull TextView baZiXingGeFenXiZSJY, @NonNull TextView baZiXingGeFenXiZSU,
      @NonNull TextView baZiXingGeFenXiZSUTitle, @NonNull StatusView baseStateContainer) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeXingGeFenXiNestedScrollView = baZiPersonAnalyzeXingGeFenXiNestedScrollView;
    this.baZiPersonAnalyzeXingGeFenXiYinXiang = baZiPersonAnalyzeXingGeFenXiYinXiang;
    this.baZiXingGeFenXiTeZheng = baZiXingGeFenXiTeZheng;
    this.baZiXingGeFenXiYS = baZiXingGeFenXiYS;
    this.baZiXingGeFenXiYSJY = baZiXingGeFenXiYSJY;
    this.baZiXingGeFenXiYX = baZiXingGeFenXiYX;
    this.baZiXingGeFenXiYXBX = baZiXingGeFenXiYXBX;
    this.baZiXingGeFenXiYXJY = baZiXingGeFenXiYXJY;
    this.baZiXingGeFenXiYXTitle = baZiXingGeFenXiYXTitle;
    this.baZiXingGeFenXiZSBX = baZiXingGeFenXiZSBX;
    this.baZiXingGeFenXiZSJY = baZiXingGeFenXiZSJY;
    this.baZiXingGeFenXiZSU = baZiXingGeFenXiZSU;
    this.baZiXingGeFenXiZSUTitle = baZiXingGeFenXiZSUTitle;
    this.baseStateContainer = baseStateContainer;
  }

  /**
   * Covariant return: callers get the root as StatusView directly instead of the plain View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and attachToParent false, so the root
   * starts detached and without parent-derived layout parameters.
   */
  @NonNull
  public static LiveRoomBaziXinggeFenxiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because parent.addView is called on
   * it without a check.
   */
  @NonNull
  public static LiveRoomBaziXinggeFenxiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot so the returned view is the layout root that bind expects;
    // attaching, when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.live_room_bazi_xingge_fenxi_fragment, parent, false);
    // Happens before binding, so a bind failure still leaves the inflated view added to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first gap: with both the YS and ZSU text views
   * absent, only the YS id appears in the message.
   */
  @NonNull
  public static LiveRoomBaziXinggeFenxiFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    // Each failed lookup breaks out of this block, skipping the return inside it and leaving id
    // set to the id that could not be found.
    missingId: {
      id = R.id.baZiPersonAnalyzeXingGeFenXiNestedScrollView;
      NestedScrollView baZiPersonAnalyzeXingGeFenXiNestedScrollView = rootView.findViewById(id);
      if (baZiPersonAnalyzeXingGeFenXiNestedScrollView == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeXingGeFenXiYinXiang;
      LinearLayout baZiPersonAnalyzeXingGeFenXiYinXiang = rootView.findViewById(id);
      if (baZiPersonAnalyzeXingGeFenXiYinXiang == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiTeZheng;
      TextView baZiXingGeFenXiTeZheng = rootView.findViewById(id);
      if (baZiXingGeFenXiTeZheng == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiYS;
      TextView baZiXingGeFenXiYS = rootView.findViewById(id);
      if (baZiXingGeFenXiYS == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiYSJY;
      TextView baZiXingGeFenXiYSJY = rootView.findViewById(id);
      if (baZiXingGeFenXiYSJY == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiYX;
      TextView baZiXingGeFenXiYX = rootView.findViewById(id);
      if (baZiXingGeFenXiYX == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiYXBX;
      TextView baZiXingGeFenXiYXBX = rootView.findViewById(id);
      if (baZiXingGeFenXiYXBX == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiYXJY;
      TextView baZiXingGeFenXiYXJY = rootView.findViewById(id);
      if (baZiXingGeFenXiYXJY == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiYXTitle;
      TextView baZiXingGeFenXiYXTitle = rootView.findViewById(id);
      if (baZiXingGeFenXiYXTitle == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiZSBX;
      TextView baZiXingGeFenXiZSBX = rootView.findViewById(id);
      if (baZiXingGeFenXiZSBX == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiZSJY;
      TextView baZiXingGeFenXiZSJY = rootView.findViewById(id);
      if (baZiXingGeFenXiZSJY == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiZSU;
      TextView baZiXingGeFenXiZSU = rootView.findViewById(id);
      if (baZiXingGeFenXiZSU == null) {
        break missingId;
      }

      id = R.id.baZiXingGeFenXiZSUTitle;
      TextView baZiXingGeFenXiZSUTitle = rootView.findViewById(id);
      if (baZiXingGeFenXiZSUTitle == null) {
        break missingId;
      }

      // No findViewById call for this one; the root is cast, which throws ClassCastException if it
      // is not a StatusView.
      StatusView baseStateContainer = (StatusView) rootView;

      // Runs only when all thirteen lookups succeeded; rootView is cast a second time for the
      // first argument, so both root slots share one object.
      return new LiveRoomBaziXinggeFenxiFragmentBinding((StatusView) rootView,
          baZiPersonAnalyzeXingGeFenXiNestedScrollView, baZiPersonAnalyzeXingGeFenXiYinXiang, baZiXingGeFenXiTeZheng, baZiXingGeFenXiYS, baZiXingGeFenXiYSJY, baZiXingGeFenXiYX, baZiXingGeFenXiYXBX, baZiXingGeFenXiYXJY, baZiXingGeFenXiYXTitle, baZiXingGeFenXiZSBX, baZiXingGeFenXiZSJY, baZiXingGeFenXiZSU, baZiXingGeFenXiZSUTitle, baseStateContainer);
    }
    // Converts the failing numeric id into its full resource name only on this error path, so the
    // message identifies the layout entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
