/*
 * Binds the message_main_layout screen: a LinearLayout root holding a refresh layout, a
 * RecyclerView list and a StatusView. inflate creates the layout and passes its root to bind. bind
 * resolves the three children by id and throws with the name of the first missing id.
 * baseContainer is not looked up because it is the root itself.
 */
package com.lanvovo.dashi.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.message.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MessageMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so getRoot() and baseContainer refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout baseContainer;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  @NonNull
  public final StatusView baseStateContainer;

  private MessageMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseContainer, @NonNull SmartRefreshLayout baseRefreshLayout,
      @NonNull RecyclerView baseRefreshList, @NonNull StatusView baseStateContainer) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.baseStateContainer = baseStateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, so the inflater returns the layout root. addView
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageMainLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Taking the root as baseContainer happens before any lookup and sets no id. A root that is
      // not a LinearLayout throws ClassCastException rather than the missing-view exception.
      LinearLayout baseContainer = (LinearLayout) rootView;

      // id is updated before each lookup. For example, if only base_refresh_list is absent, id
      // still holds its value when the block is left, so the error names base_refresh_list.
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

      return new MessageMainLayoutBinding((LinearLayout) rootView, baseContainer,
          baseRefreshLayout, baseRefreshList, baseStateContainer);
    }
    // The failing id is turned into its qualified resource name for the message, so the error
    // shows the entry name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
