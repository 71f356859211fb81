/*
 * Holds direct references to the views of the base_share_dialog layout: a LinearLayout root
 * containing a RecyclerView of actions and a title TextView. inflate builds the tree and passes
 * its root to bind. bind finds the list first and then the title, and builds the holder only when
 * both exist; otherwise it throws with the name of the missing id.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final TextView titleView;

  private BaseShareDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView actionList,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionList = actionList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the view is not attached yet. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.base_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the title, so a layout missing both is reported as missing
      // action_list.
      id = R.id.action_list;
      RecyclerView actionList = rootView.findViewById(id);
      if (actionList == null) {
        break missingId;
      }

      // The id is looked up exactly as spelled, share_titile. A layout that declares the title
      // under another spelling would fail here.
      id = R.id.share_titile;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new BaseShareDialogBinding((LinearLayout) rootView, actionList, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
