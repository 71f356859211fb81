/*
 * Wraps one inflated home_message_item layout whose root is a SwipeMenuLayout, and exposes its
 * children as typed final fields. Callers use either inflate overload, which inflates and then
 * delegates to bind, or call bind directly on an existing tree. bind resolves each child by id and
 * reuses the root itself as the swipe layout. It then constructs the holder, or throws with the
 * resource name of the first child it could not find.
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
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class HomeMessageItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LImageView avatar;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView unreadCountText;

  /**
   * The same object arrives as both rootView and swipeLayout, so root and swipeLayout always refer
   * to one view.
   */
  private HomeMessageItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LImageView avatar, @NonNull ImageView sex,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView deleteText, @NonNull TextView msgText,
      @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView unreadCountText) {
    this.root = rootView;
    this.container = container;
    this.avatar = avatar;
    this.sex = sex;
    this.swipeLayout = swipeLayout;
    this.deleteText = deleteText;
    this.msgText = msgText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.unreadCountText = unreadCountText;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens manually below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      // Not looked up: the root serves as the swipe layout, and a root of any other type fails
      // here with ClassCastException before tv_delete and later ids are checked. id still holds
      // iv_sex, but no break can happen before it is reassigned.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView unreadCountText = rootView.findViewById(id);
      if (unreadCountText == null) {
        break missingId;
      }

      // Cast repeated on the same object as swipeLayout, so both fields end up identical.
      return new HomeMessageItemBinding((SwipeMenuLayout) rootView, container, avatar, sex,
          swipeLayout, deleteText, msgText, nameText, timeText, unreadCountText);
    }
    // id is the first child found null in lookup order; with both tv_msg and tv_time missing, only
    // tv_msg is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
