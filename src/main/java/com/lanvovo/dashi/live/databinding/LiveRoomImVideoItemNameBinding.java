/*
 * Inflates the name row layout directly into a caller-given parent and binds its five child views
 * as final fields. Because the layout's views become children of parent itself, the binding's root
 * is that parent. For the same reason there is no inflate overload without a parent. bind searches
 * under the given root and throws a NullPointerException naming the first missing id.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

/**
 * <p>
 * 视讯
 *
 * </p>
 *
 */
public final class LiveRoomImVideoItemNameBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever was passed to bind; after inflate, it is the
   * parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView newUserSymbol;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userRole;

  @NonNull
  public final TextView userSymbolGroupLevel;

  @NonNull
  public final ImageView userSymbolLevel;

  /**
   * Used only by bind after all five views are found.
   */
  private LiveRoomImVideoItemNameBinding(@NonNull View rootView,
      @NonNull ImageView newUserSymbol, @NonNull TextView userName, @NonNull ImageView userRole,
      @NonNull TextView userSymbolGroupLevel, @NonNull ImageView userSymbolLevel) {
    this.rootView = rootView;
    this.newUserSymbol = newUserSymbol;
    this.userName = userName;
    this.userRole = userRole;
    this.userSymbolGroupLevel = userSymbolGroupLevel;
    this.userSymbolLevel = userSymbolLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImVideoItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message
    // "parent", since @NonNull alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, because attachToRoot defaults to
    // true when a root is given.
    inflater.inflate(R.layout.live_room_im_video_item_name, parent);
    // Binds against parent, not the inflated layout, since the layout's views were added straight
    // into parent.
    return bind(parent);
  }

  @NonNull
  public static LiveRoomImVideoItemNameBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the lookup with its id.
    int id;
    // Checks run in field order. For example, if user_name and user_role are both missing, the
    // message names user_name.
    missingId: {
      id = R.id.new_user_symbol;
      ImageView newUserSymbol = rootView.findViewById(id);
      if (newUserSymbol == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_role;
      ImageView userRole = rootView.findViewById(id);
      if (userRole == null) {
        break missingId;
      }

      id = R.id.user_symbol_group_level;
      TextView userSymbolGroupLevel = rootView.findViewById(id);
      if (userSymbolGroupLevel == null) {
        break missingId;
      }

      id = R.id.user_symbol_level;
      ImageView userSymbolLevel = rootView.findViewById(id);
      if (userSymbolLevel == null) {
        break missingId;
      }

      // No cast is done, so any View type is accepted as the root.
      return new LiveRoomImVideoItemNameBinding(rootView, newUserSymbol, userName, userRole,
          userSymbolGroupLevel, userSymbolLevel);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
