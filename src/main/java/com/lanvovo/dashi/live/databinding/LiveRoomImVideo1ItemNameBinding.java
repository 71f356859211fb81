/*
 * Binds a name row layout whose children are inflated directly into a caller-supplied parent
 * rather than under a root of their own. The only inflate overload requires the parent, attaches
 * the children to it, and then binds the parent itself. As a result, getRoot returns the container
 * passed in, and lookups search all of that container's descendants. bind checks six ids in order
 * and throws with the first missing one's resource name.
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

import java.util.Objects;

public final class LiveRoomImVideo1ItemNameBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the children were added to.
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
  public final ImageView userSvip;

  @NonNull
  public final TextView userSymbolGroupLevel;

  @NonNull
  public final ImageView userSymbolLevel;

  private LiveRoomImVideo1ItemNameBinding(@NonNull View rootView,
      @NonNull ImageView newUserSymbol, @NonNull TextView userName, @NonNull ImageView userRole,
      @NonNull ImageView userSvip, @NonNull TextView userSymbolGroupLevel,
      @NonNull ImageView userSymbolLevel) {
    this.rootView = rootView;
    this.newUserSymbol = newUserSymbol;
    this.userName = userName;
    this.userRole = userRole;
    this.userSvip = userSvip;
    this.userSymbolGroupLevel = userSymbolGroupLevel;
    this.userSymbolLevel = userSymbolLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the children need a container to be inflated
   * into.
   */
  @NonNull
  public static LiveRoomImVideo1ItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent.
    inflater.inflate(R.layout.live_room_im_video1_item_name, parent);
    // parent is bound, not the inflated content, so findViewById runs over the parent's whole
    // subtree, including any children it already had.
    return bind(parent);
  }

  @NonNull
  public static LiveRoomImVideo1ItemNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // newUserSymbol is searched first and userSymbolLevel last. For example, with user_svip
    // missing, the first three lookups succeed and the message names user_svip.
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

      id = R.id.user_svip;
      ImageView userSvip = rootView.findViewById(id);
      if (userSvip == null) {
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

      // rootView is stored uncast, so a root of any View type works here.
      return new LiveRoomImVideo1ItemNameBinding(rootView, newUserSymbol, userName, userRole,
          userSvip, userSymbolGroupLevel, userSymbolLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
