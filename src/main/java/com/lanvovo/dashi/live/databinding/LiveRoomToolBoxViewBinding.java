/*
 * Inflates or wraps the tool box drawer layout and keeps typed references to its five required
 * child views under a ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * each id in a fixed order. It either builds the holder or throws a NullPointerException naming
 * the first id it could not find. Callers place the tree through getRoot and reach the individual
 * views through the public fields.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.rvindicator.ToolBoxRecyclerView;

public final class LiveRoomToolBoxViewBinding implements ViewBinding {
  /**
   * The exact view passed to bind; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView dimMask;

  @NonNull
  public final ConstraintLayout drawer;

  @NonNull
  public final ImageView drawerClose;

  @NonNull
  public final TextView drawerTitle;

  @NonNull
  public final ToolBoxRecyclerView toolBoxList;

  private LiveRoomToolBoxViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView dimMask,
      @NonNull ConstraintLayout drawer, @NonNull ImageView drawerClose,
      @NonNull TextView drawerTitle, @NonNull ToolBoxRecyclerView toolBoxList) {
    this.root = root;
    this.dimMask = dimMask;
    this.drawer = drawer;
    this.drawerClose = drawerClose;
    this.drawerTitle = drawerTitle;
    this.toolBoxList = toolBoxList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomToolBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout params from the layout file are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomToolBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params and the addView below does the attaching; attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.live_room_tool_box_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomToolBoxViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // findViewById also matches rootView itself, so an id placed on the root would satisfy a
    // check. id always holds the last id tried, and that is the one the error reports.
    missingId: {
      id = R.id.dim_mask;
      ImageView dimMask = rootView.findViewById(id);
      if (dimMask == null) {
        break missingId;
      }

      id = R.id.drawer;
      ConstraintLayout drawer = rootView.findViewById(id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.drawer_close;
      ImageView drawerClose = rootView.findViewById(id);
      if (drawerClose == null) {
        break missingId;
      }

      id = R.id.drawer_title;
      TextView drawerTitle = rootView.findViewById(id);
      if (drawerTitle == null) {
        break missingId;
      }

      id = R.id.tool_box_list;
      ToolBoxRecyclerView toolBoxList = rootView.findViewById(id);
      if (toolBoxList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout, even if
      // all five children were found.
      return new LiveRoomToolBoxViewBinding((ConstraintLayout) rootView, dimMask, drawer,
          drawerClose, drawerTitle, toolBoxList);
    }
    // getResourceName turns the int id into its full resource name; if dimMask and drawer are
    // found but drawerClose is not, the message ends with the drawer_close entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
