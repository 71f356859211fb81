/*
 * Holds typed references to the five text views of the home_dialog_gender_filter layout, under a
 * ConstraintLayout root, with ids tv_confirm, tv_man, tv_title, tv_unlimited and tv_woman. Both
 * inflate overloads end in bind, and the one-argument form inflates with no parent and no
 * attaching. bind finds each id in that fixed order. It either returns a complete binding or
 * throws a NullPointerException with the resource name of the first id that is missing.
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

/**
 * A view Binding class for the layout: home_dialog_gender_filter
 */
public final class HomeDialogGenderFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlimited;

  @NonNull
  public final TextView tvWoman;

  private HomeDialogGenderFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvMan, @NonNull TextView tvTitle,
      @NonNull TextView tvUnlimited, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvMan = tvMan;
    this.tvTitle = tvTitle;
    this.tvUnlimited = tvUnlimited;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogGenderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container is available to generate the root's layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogGenderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_dialog_gender_filter, parent, false);
    // When attachToParent is true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogGenderFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if tv_man and tv_woman are both absent, the exception names
      // only tv_man.
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = rootView.findViewById(id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlimited;
      TextView tvUnlimited = rootView.findViewById(id);
      if (tvUnlimited == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = rootView.findViewById(id);
      if (tvWoman == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout and throws a ClassCastException
      // otherwise.
      return new HomeDialogGenderFilterBinding((ConstraintLayout) rootView, tvConfirm, tvMan,
          tvTitle, tvUnlimited, tvWoman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
