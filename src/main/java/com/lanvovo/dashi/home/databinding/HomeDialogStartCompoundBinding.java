/*
 * Binds the home_dialog_start_compound layout, exposing a plain View with id start_compound_bg and
 * two text views under a ConstraintLayout root. inflate builds the view tree and hands its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. All three ids must
 * resolve, checked in order, before the private constructor runs. Otherwise a NullPointerException
 * names the first id that failed.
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
 * A view Binding class for the layout: home_dialog_start_compound
 */
public final class HomeDialogStartCompoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed only as View, so callers get no subtype-specific methods without their own
   * cast.
   */
  @NonNull
  public final View startCompoundBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlimited;

  private HomeDialogStartCompoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull View startCompoundBg, @NonNull TextView tvTitle, @NonNull TextView tvUnlimited) {
    this.rootView = rootView;
    this.startCompoundBg = startCompoundBg;
    this.tvTitle = tvTitle;
    this.tvUnlimited = tvUnlimited;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogStartCompoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogStartCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the inflater returns the layout root even when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.home_dialog_start_compound, parent, false);
    // Passing true with a null parent throws on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogStartCompoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.start_compound_bg;
      View startCompoundBg = rootView.findViewById(id);
      if (startCompoundBg == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new HomeDialogStartCompoundBinding((ConstraintLayout) rootView, startCompoundBg,
          tvTitle, tvUnlimited);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
