/*
 * Binds a title row with a title text and a play-all text under a ConstraintLayout root. inflate
 * loads and optionally attaches the row, then bind finds both views and wraps them with the root,
 * throwing with the resource name of the first one missing.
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

public final class FmMainFmTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView playAll;

  @NonNull
  public final TextView title;

  private FmMainFmTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView playAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.playAll = playAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmMainFmTitleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainFmTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root itself, which bind needs to search
    // and cast; attaching is done afterwards only when requested.
    View root = inflater.inflate(R.layout.fm_main_fm_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainFmTitleItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // play_all is checked first; if it is missing, id stays at R.id.play_all and title is not
      // searched.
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

      return new FmMainFmTitleItemBinding((ConstraintLayout) rootView, playAll, title);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the message shows a
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
