/*
 * Binds the home_fragment_alloy_plate_or_message layout, exposing seven children under a
 * ConstraintLayout root: a ControllerTab, a back image, a status bar View, three text views and a
 * ControllerViewPager. Callers use inflate to create and bind the tree in one step, or bind on an
 * existing root. bind resolves the ids in the order controller_tab, iv_back, status_bar,
 * tv_compound_message, tv_compound_record, tv_unread_count, view_pager. It constructs the binding
 * only after all seven are non-null, and otherwise reports the first absent id by its resource
 * name in a NullPointerException.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

/**
 * A view Binding class for the layout: home_fragment_alloy_plate_or_message
 */
public final class HomeFragmentAlloyPlateOrMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControllerTab controllerTab;

  @NonNull
  public final ImageView ivBack;

  /**
   * This field is typed only as View, so any view class with id status_bar satisfies the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCompoundMessage;

  @NonNull
  public final TextView tvCompoundRecord;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Because the field is declared as ControllerViewPager, the view found with id view_pager must
   * be of that class; a view of another class with that id fails with a ClassCastException when
   * bind assigns it.
   */
  @NonNull
  public final ControllerViewPager viewPager;

  /**
   * The constructor is reached only from bind, after all seven lookups have returned non-null
   * views.
   */
  private HomeFragmentAlloyPlateOrMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControllerTab controllerTab, @NonNull ImageView ivBack, @NonNull View statusBar,
      @NonNull TextView tvCompoundMessage, @NonNull TextView tvCompoundRecord,
      @NonNull TextView tvUnreadCount, @NonNull ControllerViewPager viewPager) {
    this.rootView = rootView;
    this.controllerTab = controllerTab;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvCompoundMessage = tvCompoundMessage;
    this.tvCompoundRecord = tvCompoundRecord;
    this.tvUnreadCount = tvUnreadCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentAlloyPlateOrMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentAlloyPlateOrMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the layout root
    // while giving it the parent's layout params.
    View root = inflater.inflate(R.layout.home_fragment_alloy_plate_or_message, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentAlloyPlateOrMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.controller_tab;
      ControllerTab controllerTab = rootView.findViewById(id);
      if (controllerTab == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_compound_message;
      TextView tvCompoundMessage = rootView.findViewById(id);
      if (tvCompoundMessage == null) {
        break missingId;
      }

      id = R.id.tv_compound_record;
      TextView tvCompoundRecord = rootView.findViewById(id);
      if (tvCompoundRecord == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = rootView.findViewById(id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ControllerViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws a ClassCastException
      // otherwise.
      return new HomeFragmentAlloyPlateOrMessageBinding((ConstraintLayout) rootView, controllerTab,
          ivBack, statusBar, tvCompoundMessage, tvCompoundRecord, tvUnreadCount, viewPager);
    }
    // For example, if only tv_unread_count is missing, the six earlier lookups succeed, id is left
    // at R.id.tv_unread_count, view_pager is never checked, and the message names tv_unread_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
