/*
 * Binds the user header layout, a ConstraintLayout holding two ImageViews, an RCImageView, a plain
 * View and three TextViews. bind resolves seven ids in the order written and throws on the first
 * one it cannot find, so a missing avatar is reported even when later views are also absent. The
 * inflate overloads only load the layout and optionally attach it before delegating to bind.
 * getRoot returns the same root view that bind received.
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

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomUserHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView authentication;

  @NonNull
  public final RCImageView avatar;

  /**
   * Declared as plain View, so the lookup accepts any view type under fake_status_bar and only
   * checks that it exists.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView subject;

  private LiveRoomUserHeaderViewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView authentication, @NonNull RCImageView avatar, @NonNull View fakeStatusBar,
      @NonNull TextView introduce, @NonNull TextView name, @NonNull ImageView sex,
      @NonNull TextView subject) {
    this.root = root;
    this.authentication = authentication;
    this.avatar = avatar;
    this.fakeStatusBar = fakeStatusBar;
    this.introduce = introduce;
    this.name = name;
    this.sex = sex;
    this.subject = subject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root keeps unresolved layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the parent only shapes layout params, and addView throws a
    // NullPointerException if attaching is requested with a null parent.
    View root = inflater.inflate(R.layout.live_room_user_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomUserHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Leaving this block by break skips the constructor call and goes straight to building the
    // error from the current id.
    missingId: {
      id = R.id.authentication;
      ImageView authentication = rootView.findViewById(id);
      if (authentication == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The assignment casts the found view to RCImageView, so a different view type under avatar
      // throws ClassCastException rather than the missing-id error.
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.introduce;
      TextView introduce = rootView.findViewById(id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; anything else
      // throws ClassCastException here.
      return new LiveRoomUserHeaderViewBinding((ConstraintLayout) rootView, authentication, avatar,
          fakeStatusBar, introduce, name, sex, subject);
    }
    // If the lookups through name succeed but sex is not found, getResourceName yields the sex
    // entry's full name, which the thrown message then ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
