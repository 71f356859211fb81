/*
 * Wraps the views of the live_room_im_item_name layout and exposes six child views as final
 * fields, so callers reach the icons and text views without repeating lookups. inflate adds the
 * layout straight into a parent the caller supplies, then passes that parent to bind. bind finds
 * each child by id in a fixed order and either builds the binding or throws, naming the first id
 * it could not find. The binding's root is whatever view bind received, so after inflate the root
 * is the parent itself.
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

public final class LiveRoomImItemNameBinding implements ViewBinding {
  /**
   * Held as a plain View because bind accepts any view and never casts the root.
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

  private LiveRoomImItemNameBinding(@NonNull View rootView, @NonNull ImageView newUserSymbol,
      @NonNull TextView userName, @NonNull ImageView userRole, @NonNull ImageView userSvip,
      @NonNull TextView userSymbolGroupLevel, @NonNull ImageView userSymbolLevel) {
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
   * The two-argument LayoutInflater.inflate attaches the new views to a non-null parent, so no
   * detached root is returned. That makes parent mandatory, and the requireNonNull check fails
   * fast with the message "parent" before anything is inflated.
   */
  @NonNull
  public static LiveRoomImItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflated views become children of parent, which is why the next step binds on parent
    // rather than on the inflater's return value.
    inflater.inflate(R.layout.live_room_im_item_name, parent);
    return bind(parent);
  }

  /**
   * findViewById searches rootView and all of its descendants. A view that has the right id but a
   * different class makes its cast throw ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static LiveRoomImItemNameBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id first and breaks out of this labeled block when the view is absent. The
    // return is reached only when all six views are found, so the code after the block runs only
    // on a miss. For example, if user_role is absent, id still holds R.id.user_role when the break
    // fires, and the later lookups are skipped.
    missingId: {
      id = R.id.new_user_symbol;
      ImageView newUserSymbol = (ImageView) rootView.findViewById(id);
      if (newUserSymbol == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_role;
      ImageView userRole = (ImageView) rootView.findViewById(id);
      if (userRole == null) {
        break missingId;
      }

      id = R.id.user_svip;
      ImageView userSvip = (ImageView) rootView.findViewById(id);
      if (userSvip == null) {
        break missingId;
      }

      id = R.id.user_symbol_group_level;
      TextView userSymbolGroupLevel = (TextView) rootView.findViewById(id);
      if (userSymbolGroupLevel == null) {
        break missingId;
      }

      id = R.id.user_symbol_level;
      ImageView userSymbolLevel = (ImageView) rootView.findViewById(id);
      if (userSymbolLevel == null) {
        break missingId;
      }

      return new LiveRoomImItemNameBinding(rootView, newUserSymbol, userName, userRole, userSvip,
          userSymbolGroupLevel, userSymbolLevel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
