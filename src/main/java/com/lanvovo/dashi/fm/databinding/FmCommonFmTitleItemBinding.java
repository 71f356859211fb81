/*
 * Binds a title row layout, holding its root ConstraintLayout and two TextViews found by id.
 * inflate builds the tree and passes it to bind, which either returns a binding with both views
 * set or throws naming the view it could not find.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmCommonFmTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView playAll;

  @NonNull
  public final TextView title;

  private FmCommonFmTitleItemBinding(@NonNull ConstraintLayout root, @NonNull TextView playAll,
      @NonNull TextView title) {
    this.root = root;
    this.playAll = playAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmCommonFmTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmCommonFmTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fm_common_fm_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmCommonFmTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // play_all is checked before title, so if both are missing the exception names play_all, since
    // id still holds that value at the break.
    missingId: {
      id = R.id.play_all;
      TextView playAll = rootView.findViewById(id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new FmCommonFmTitleItemBinding((ConstraintLayout) rootView, playAll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
