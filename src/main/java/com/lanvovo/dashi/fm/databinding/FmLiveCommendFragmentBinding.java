/*
 * Binds the fm_live_commend_fragment layout, which holds a SmartRefreshLayout, a RecyclerView, a
 * StatusView, a text input, a send text view and several plain views. inflate builds the layout
 * and then calls bind. bind looks up nine views by ID in a fixed order and takes vRoot from the
 * root itself. Construction happens only after every lookup succeeds, so no exposed view is null.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FmLiveCommendFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fmClose;

  @NonNull
  public final View fmLine;

  @NonNull
  public final View fmMainBg;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  @NonNull
  public final StatusView baseStateContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText vInput;

  /**
   * Same object as rootView, because the layout root carries this ID name.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final TextView vSent;

  /**
   * The parameter order differs from the field order, with the refresh views coming before
   * fmClose. bind passes its arguments by position, so any reorder here must be matched at the
   * call.
   */
  private FmLiveCommendFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
      @NonNull StatusView baseStateContainer, @NonNull ImageView fmClose, @NonNull View fmLine,
      @NonNull View fmMainBg, @NonNull TextView title, @NonNull EditText vInput,
      @NonNull ConstraintLayout vRoot, @NonNull TextView vSent) {
    this.rootView = rootView;
    this.fmClose = fmClose;
    this.fmLine = fmLine;
    this.fmMainBg = fmMainBg;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.baseStateContainer = baseStateContainer;
    this.title = title;
    this.vInput = vInput;
    this.vRoot = vRoot;
    this.vSent = vSent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmLiveCommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmLiveCommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; true would return the parent, and bind
    // would then search the parent instead.
    View root = inflater.inflate(R.layout.fm_live_commend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmLiveCommendFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // A missing view breaks to the error below. Lookups run in the listed order, so only the first
    // absent ID is reported.
    missingId: {
      id = R.id.base_refresh_layout;
      SmartRefreshLayout baseRefreshLayout = rootView.findViewById(id);
      if (baseRefreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView baseRefreshList = rootView.findViewById(id);
      if (baseRefreshList == null) {
        break missingId;
      }

      id = R.id.base_state_container;
      StatusView baseStateContainer = rootView.findViewById(id);
      if (baseStateContainer == null) {
        break missingId;
      }

      id = R.id.fm_close;
      ImageView fmClose = rootView.findViewById(id);
      if (fmClose == null) {
        break missingId;
      }

      id = R.id.fm_line;
      View fmLine = rootView.findViewById(id);
      if (fmLine == null) {
        break missingId;
      }

      id = R.id.fm_main_bg;
      View fmMainBg = rootView.findViewById(id);
      if (fmMainBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vInput;
      EditText vInput = rootView.findViewById(id);
      if (vInput == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no ID is tested for it. The cast runs only
      // after the eight lookups above succeed, and it throws ClassCastException for a root that is
      // not a ConstraintLayout.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.vSent;
      TextView vSent = rootView.findViewById(id);
      if (vSent == null) {
        break missingId;
      }

      // vRoot is passed twice, so rootView and the vRoot field both hold the same view.
      return new FmLiveCommendFragmentBinding(vRoot, baseRefreshLayout, baseRefreshList,
          baseStateContainer, fmClose, fmLine, fmMainBg, title, vInput, vRoot, vSent);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
