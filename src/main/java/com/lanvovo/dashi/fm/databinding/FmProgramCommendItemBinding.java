/*
 * Holds direct references to the views of the fm_program_commend_item layout, so a row can be
 * filled without repeated lookups. An instance comes from inflate, which inflates the layout and
 * passes the root to bind, or from bind on a view that is already inflated. bind looks up each of
 * the eight child ids once and builds the object only when all of them are found, so no public
 * field is ever null.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmProgramCommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unlike;

  private FmProgramCommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumName, @NonNull ImageView avatar, @NonNull TextView content,
      @NonNull View leftLine, @NonNull View line, @NonNull TextView name, @NonNull TextView time,
      @NonNull TextView unlike) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.avatar = avatar;
    this.content = content;
    this.leftLine = leftLine;
    this.line = line;
    this.name = name;
    this.time = time;
    this.unlike = unlike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmProgramCommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmProgramCommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false and attaches the view by hand below because LayoutInflater.inflate with
    // attachToRoot true returns the parent, not the inflated root, and bind needs the root itself.
    // Since addView is called on parent, a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_program_commend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmProgramCommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first missing view.
    // Lookups run in a fixed order: if both content and time are missing, content is the one
    // reported.
    missingId: {
      id = R.id.album_name;
      TextView albumName = rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unlike;
      TextView unlike = rootView.findViewById(id);
      if (unlike == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, even when
      // every child was found.
      return new FmProgramCommendItemBinding((ConstraintLayout) rootView, albumName, avatar,
          content, leftLine, line, name, time, unlike);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
