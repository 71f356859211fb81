/*
 * Binds the chat text item layout, the largest of these bindings: its root plus fourteen child
 * views, among them a nested ConstraintLayout and a SmartTextView from the base library. Callers
 * either inflate, which builds the tree and forwards its root to bind, or call bind on a tree they
 * already have. Bind must find every id, or it throws a NullPointerException naming the first one
 * missing. Fields are final and set once in the private constructor, so a binding always points at
 * the views of a single inflated item.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.SmartTextView;

/**
 * @see R.layout#live_room_im_video_item_text
 **/
public final class LiveRoomImVideoItemTextBinding implements ViewBinding {

  /**
   * Exposed through getRoot; leftLayout below is a different, nested ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * Found by id anywhere under the root; findViewById searches all descendants, so the nesting
   * does not change how it is looked up.
   */
  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ImageView newUserSymbol;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  /**
   * Typed as SmartTextView, so bind requires the view with id user_content to be that class or a
   * subclass; a plain TextView there makes the assignment throw ClassCastException.
   */
  @NonNull
  public final SmartTextView userContent;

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

  /**
   * Parameters follow the alphabetical order of the field names, the same order bind looks them up
   * in.
   */
  private LiveRoomImVideoItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline,
      @NonNull ConstraintLayout leftLayout, @NonNull ImageView newUserSymbol,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull ImageView userAvatar, @NonNull ImageView userAvatarWear,
      @NonNull SmartTextView userContent, @NonNull TextView userName, @NonNull ImageView userRole,
      @NonNull ImageView userSvip, @NonNull TextView userSymbolGroupLevel,
      @NonNull ImageView userSymbolLevel) {
    this.root = rootView;
    this.bottomGuideline = bottomGuideline;
    this.leftGuideline = leftGuideline;
    this.leftLayout = leftLayout;
    this.newUserSymbol = newUserSymbol;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.userAvatar = userAvatar;
    this.userAvatarWear = userAvatarWear;
    this.userContent = userContent;
    this.userName = userName;
    this.userRole = userRole;
    this.userSvip = userSvip;
    this.userSymbolGroupLevel = userSymbolGroupLevel;
    this.userSymbolLevel = userSymbolLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomImVideoItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; use the three-argument overload when layout params from a parent are
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImVideoItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false resolves the root's layout params
    // against it and still returns the item's root for bind.
    View root = inflater.inflate(R.layout.live_room_im_video_item_text, parent, false);
    if (attachToParent) {
      // Done after inflation so the return value of inflate stays the item root; the parent must
      // not be null when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImVideoItemTextBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with its id set.
    int id;
    missingId: {
      // Each lookup sets id before the call, so a break at any step leaves that step's id for the
      // error message.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.left_layout;
      ConstraintLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.new_user_symbol;
      ImageView newUserSymbol = rootView.findViewById(id);
      if (newUserSymbol == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = rootView.findViewById(id);
      if (userAvatarWear == null) {
        break missingId;
      }

      id = R.id.user_content;
      // The only lookup whose declared type is a widget from outside the platform and
      // ConstraintLayout libraries.
      SmartTextView userContent = rootView.findViewById(id);
      if (userContent == null) {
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

      // user_symbol_group_level is bound as a TextView while user_symbol_level is an ImageView, so
      // the two are set in different ways.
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

      // The cast needs rootView to be a ConstraintLayout; bind is only correct on the root of this
      // layout, not on any child.
      return new LiveRoomImVideoItemTextBinding((ConstraintLayout) rootView, bottomGuideline,
          leftGuideline, leftLayout, newUserSymbol, rightGuideline, topGuideline, userAvatar,
          userAvatarWear, userContent, userName, userRole, userSvip, userSymbolGroupLevel,
          userSymbolLevel);
    }
    // For example, if user_svip is absent but every earlier id resolves, id equals R.id.user_svip
    // here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
