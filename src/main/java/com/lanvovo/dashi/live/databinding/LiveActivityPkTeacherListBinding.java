/*
 * Binds the views of the live_activity_pk_teacher_list layout, a LinearLayout root holding a
 * background view, a container, a close image, an outer view, a ControllerTab and a
 * ControllerViewPager. inflate creates the tree without attaching it and can then add it to the
 * parent. bind resolves all six children by ID in declaration order. The resulting object holds
 * only final references, so it reflects the views found at bind time.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class LiveActivityPkTeacherListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View outContainer;

  @NonNull
  public final ControllerTab tabLayout;

  @NonNull
  public final ControllerViewPager viewPager;

  private LiveActivityPkTeacherListBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClose, @NonNull View outContainer,
      @NonNull ControllerTab tabLayout, @NonNull ControllerViewPager viewPager) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.outContainer = outContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityPkTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityPkTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false still lets the parent shape the root's
    // layout params. The addView call then attaches the root, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_activity_pk_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityPkTeacherListBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so a break leaves the failing ID behind. For
    // example, if tab_layout is missing, the first four lookups succeed and the exception names
    // tab_layout, while view_pager is never searched.
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.out_container;
      View outContainer = rootView.findViewById(id);
      if (outContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ControllerTab tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ControllerViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This line runs only when all six lookups returned a view. The cast needs the root to be a
      // LinearLayout.
      return new LiveActivityPkTeacherListBinding((LinearLayout) rootView, bgView, flContainer,
          ivClose, outContainer, tabLayout, viewPager);
    }
    // getResourceName turns the integer ID into its package:type/entry name so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
