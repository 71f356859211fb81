/*
 * Binds the views of the live_room_bazi_qinggan_fenxi_fragment layout to typed fields, so callers
 * can reach them without doing their own lookups. Either inflate overload turns the layout into
 * views and passes the root to bind. bind finds each required view by id, wraps the four included
 * sub-layouts in their own binding classes, and builds the one instance through the private
 * constructor. A missing view stops binding with a NullPointerException that names its id, so a
 * returned binding has every field set.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

public final class LiveRoomBaziQingganFenxiFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind passes the same object here and to stateContainer.
   */
  @NonNull
  private final StatusView root;

  @NonNull
  public final NestedScrollView hunLianScrollView;

  @NonNull
  public final StatusView stateContainer;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Holds the binding for the included view found under hunLianGanQingFaZhanView. The views inside
   * that included view are reached through it, not through fields of this class.
   */
  @NonNull
  public final LiveRoomBaziAnalyzeHunlianjianyiGanqiandepBinding ganQingFaZhanView;

  @NonNull
  public final LiveRoomBaziAnalyzeHunlianjianyiHunyinshijiBinding hunYinView;

  @NonNull
  public final LiveRoomBaziAnalyzeHunlianjianyiLianaishijiBinding lianAiView;

  @NonNull
  public final LiveRoomBaziAnalyzeHunlianjianyiQingganfenxiBinding qingGanFenXiView;

  /**
   * Private, so instances come only from bind, after every view has been found. It just stores
   * each argument in its matching final field.
   */
  private LiveRoomBaziQingganFenxiFragmentBinding(@NonNull StatusView rootView,
      @NonNull NestedScrollView baZiPersonAnalyzeHunLianNestedScrollView,
      @NonNull StatusView baseStateContainer, @NonNull LinearLayout hunLianContentView,
      @NonNull LiveRoomBaziAnalyzeHunlianjianyiGanqiandepBinding hunLianGanQingFaZhanView,
      @NonNull LiveRoomBaziAnalyzeHunlianjianyiHunyinshijiBinding hunLianHunYinView,
      @NonNull LiveRoomBaziAnalyzeHunlianjianyiLianaishijiBinding hunLianLianAiView,
      @NonNull LiveRoomBaziAnalyzeHunlianjianyiQingganfenxiBinding hunLianQingGanFenXiView) {
    this.root = rootView;
    this.hunLianScrollView = baZiPersonAnalyzeHunLianNestedScrollView;
    this.stateContainer = baseStateContainer;
    this.contentView = hunLianContentView;
    this.ganQingFaZhanView = hunLianGanQingFaZhanView;
    this.hunYinView = hunLianHunYinView;
    this.lianAiView = hunLianLianAiView;
    this.qingGanFenXiView = hunLianQingGanFenXiView;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomBaziQingganFenxiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBaziQingganFenxiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params but
    // leaves attaching to the next step. For that reason, attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_room_bazi_qinggan_fenxi_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBaziQingganFenxiFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the view that failed. Checks
    // run in this order, and only the first missing id is reported.
    missingId: {
      id = R.id.baZiPersonAnalyzeHunLianNestedScrollView;
      NestedScrollView baZiPersonAnalyzeHunLianNestedScrollView = rootView.findViewById(id);
      if (baZiPersonAnalyzeHunLianNestedScrollView == null) {
        break missingId;
      }

      // The root itself serves as the state container. This cast runs only after the scroll view
      // was found, so a root that is not a StatusView fails here with ClassCastException.
      StatusView statusView = (StatusView) rootView;

      id = R.id.hunLianContentView;
      LinearLayout hunLianContentView = rootView.findViewById(id);
      if (hunLianContentView == null) {
        break missingId;
      }

      id = R.id.hunLianGanQingFaZhanView;
      View hunLianGanQingFaZhanView = rootView.findViewById(id);
      if (hunLianGanQingFaZhanView == null) {
        break missingId;
      }
      // The included layout's root is handed to that layout's own binding class to wrap.
      LiveRoomBaziAnalyzeHunlianjianyiGanqiandepBinding binding_hunLianGanQingFaZhanView = LiveRoomBaziAnalyzeHunlianjianyiGanqiandepBinding.bind(hunLianGanQingFaZhanView);

      id = R.id.hunLianHunYinView;
      View hunLianHunYinView = rootView.findViewById(id);
      if (hunLianHunYinView == null) {
        break missingId;
      }
      LiveRoomBaziAnalyzeHunlianjianyiHunyinshijiBinding binding_hunLianHunYinView = LiveRoomBaziAnalyzeHunlianjianyiHunyinshijiBinding.bind(hunLianHunYinView);

      id = R.id.hunLianLianAiView;
      View hunLianLianAiView = rootView.findViewById(id);
      if (hunLianLianAiView == null) {
        break missingId;
      }
      LiveRoomBaziAnalyzeHunlianjianyiLianaishijiBinding binding_hunLianLianAiView = LiveRoomBaziAnalyzeHunlianjianyiLianaishijiBinding.bind(hunLianLianAiView);

      id = R.id.hunLianQingGanFenXiView;
      View hunLianQingGanFenXiView = rootView.findViewById(id);
      if (hunLianQingGanFenXiView == null) {
        break missingId;
      }
      LiveRoomBaziAnalyzeHunlianjianyiQingganfenxiBinding binding_hunLianQingGanFenXiView = LiveRoomBaziAnalyzeHunlianjianyiQingganfenxiBinding.bind(hunLianQingGanFenXiView);

      return new LiveRoomBaziQingganFenxiFragmentBinding((StatusView) rootView,
          baZiPersonAnalyzeHunLianNestedScrollView, statusView, hunLianContentView,
          binding_hunLianGanQingFaZhanView, binding_hunLianHunYinView, binding_hunLianLianAiView,
          binding_hunLianQingGanFenXiView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // only hunLianContentView is absent, the message ends with the name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
