/*
 * Binds the right-side message row: the inflate overloads load home_composition_message_right_item
 * and hand the root to bind, which requires avatar, content and name by id and returns them
 * together with the root. Its fields and checks match the left-side binding and differ only in the
 * layout resource. container is the root itself, not a looked-up child.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class HomeCompositionMessageRightItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout container;

  private HomeCompositionMessageRightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LImageView avatar, @NonNull TextView content, @NonNull TextView name,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.name = name;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCompositionMessageRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root that has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCompositionMessageRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_composition_message_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompositionMessageRightItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return. The lookups run avatar,
    // content, name, so if content and name are both missing, the message names content.
    missingId: {
      id = R.id.avatar;
      LImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new HomeCompositionMessageRightItemBinding((ConstraintLayout) rootView, avatar,
          content, name, container);
    }
    // id still holds the failed lookup's id here, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
