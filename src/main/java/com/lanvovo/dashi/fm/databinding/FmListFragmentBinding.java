/*
 * Binds the list page layout R.layout.fm_list_fragment, which holds a title, a close icon, a
 * bottom text, divider and background views, a SmartRefreshLayout and a RecyclerView. inflate
 * builds the tree and hands its root to bind. bind resolves the children by id in order and
 * returns them in public final fields. The root must be a ConstraintLayout; it serves as both
 * rootView and fmListLayout. A missing child makes bind throw, naming the first absent id.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 电台节目列表页.
 */
public final class FmListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fmBottom;

  @NonNull
  public final ImageView fmClose;

  @NonNull
  public final View fmLine;

  /**
   * This is the same object as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout fmListLayout;

  @NonNull
  public final TextView fmListTitle;

  @NonNull
  public final View fmMainBg;

  /**
   * bind only finds this view and fmRv; callers attach refresh listeners and the adapter
   * themselves.
   */
  @NonNull
  public final SmartRefreshLayout fmRefreshView;

  @NonNull
  public final RecyclerView fmRv;

  /**
   * The constructor is private, so instances come only from bind after every lookup has passed.
   */
  private FmListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fmBottom,
      @NonNull ImageView fmClose, @NonNull View fmLine,
      @NonNull ConstraintLayout fmListLayout, @NonNull TextView fmListTitle,
      @NonNull View fmMainBg, @NonNull SmartRefreshLayout fmRefreshView,
      @NonNull RecyclerView fmRv) {
    this.rootView = rootView;
    this.fmBottom = fmBottom;
    this.fmClose = fmClose;
    this.fmLine = fmLine;
    this.fmListLayout = fmListLayout;
    this.fmListTitle = fmListTitle;
    this.fmMainBg = fmMainBg;
    this.fmRefreshView = fmRefreshView;
    this.fmRv = fmRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. Attachment is done below when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    // The order is fm_bottom, fm_close, fm_line, fm_list_title, fm_main_bg, fm_refresh_view,
    // fm_rv. The first absent id ends the search.
    missingId: {
      id = R.id.fm_bottom;
      TextView fmBottom = rootView.findViewById(id);
      if (fmBottom == null) {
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

      // The root is cast midway through the checks, so a non-ConstraintLayout root fails here with
      // ClassCastException before fm_list_title is checked.
      ConstraintLayout fmListLayout = (ConstraintLayout) rootView;

      id = R.id.fm_list_title;
      TextView fmListTitle = rootView.findViewById(id);
      if (fmListTitle == null) {
        break missingId;
      }

      id = R.id.fm_main_bg;
      View fmMainBg = rootView.findViewById(id);
      if (fmMainBg == null) {
        break missingId;
      }

      id = R.id.fm_refresh_view;
      SmartRefreshLayout fmRefreshView = rootView.findViewById(id);
      if (fmRefreshView == null) {
        break missingId;
      }

      id = R.id.fm_rv;
      RecyclerView fmRv = rootView.findViewById(id);
      if (fmRv == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and fmListLayout refer to one object.
      return new FmListFragmentBinding((ConstraintLayout) rootView, fmBottom, fmClose, fmLine,
          fmListLayout, fmListTitle, fmMainBg, fmRefreshView, fmRv);
    }
    // The name comes from the id set just before the failed lookup, for example package:id/fm_rv
    // when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
