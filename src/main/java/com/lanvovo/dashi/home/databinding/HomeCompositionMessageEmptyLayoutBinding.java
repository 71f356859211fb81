/*
 * Binds the views of the home_composition_message_empty_layout layout, a ConstraintLayout root
 * with a desc text and an emptyCover image. The inflate overloads build the tree and hand it to
 * bind, which checks both children and passes them to the private constructor. The root is exposed
 * through getRoot and again as rootLayout.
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

public final class HomeCompositionMessageEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView emptyCover;

  /**
   * Same object as getRoot, since bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private HomeCompositionMessageEmptyLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull TextView desc, @NonNull ImageView emptyCover, @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.desc = desc;
    this.emptyCover = emptyCover;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeCompositionMessageEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCompositionMessageEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters, and attaching is manual. A null parent with
    // attachToParent set to true fails in addView.
    View root = inflater.inflate(R.layout.home_composition_message_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompositionMessageEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // desc is checked before emptyCover, and id records which one was tried last for the error
      // message.
      id = R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.emptyCover;
      ImageView emptyCover = (ImageView) rootView.findViewById(id);
      if (emptyCover == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after both
      // children were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new HomeCompositionMessageEmptyLayoutBinding((ConstraintLayout) rootView, desc,
          emptyCover, rootLayout);
    }
    // Names the missing view by its resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
