/*
 * Wraps one inflated item layout and exposes its root ConstraintLayout and seven child views as
 * final fields, so callers reach them without repeated lookups. The constructor is private, so an
 * instance comes from inflate, which creates the view tree and hands it to bind, or from bind
 * called directly on an existing tree. bind looks up every child by resource id and either returns
 * a fully populated binding or throws, so a returned object never holds a null view.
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

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.fm.R;

public final class FmCommonFmItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView fmName;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final RCImageView imageForground;

  @NonNull
  public final View line;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final RCImageView subImage;

  @NonNull
  public final TextView time;

  private FmCommonFmItemBinding(@NonNull ConstraintLayout root, @NonNull TextView fmName,
      @NonNull RCImageView image, @NonNull RCImageView imageForground, @NonNull View line,
      @NonNull TextView playCount, @NonNull RCImageView subImage, @NonNull TextView time) {
    this.root = root;
    this.fmName = fmName;
    this.image = image;
    this.imageForground = imageForground;
    this.line = line;
    this.playCount = playCount;
    this.subImage = subImage;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmCommonFmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmCommonFmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is always false
    // here and is done below by addView instead; with attachToParent true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fm_common_fm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmCommonFmItemBinding bind(@NonNull View rootView) {
    // Every lookup stores its id here before calling findViewById, so when a break leaves the
    // labeled block this holds the id of the first view not found, for example R.id.image if
    // fm_name was found but image was not.
    int id;
    missingId: {
      id = R.id.fm_name;
      TextView fmName = rootView.findViewById(id);
      if (fmName == null) {
        break missingId;
      }

      id = R.id.image;
      RCImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_forground;
      RCImageView imageForground = rootView.findViewById(id);
      if (imageForground == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = rootView.findViewById(id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.sub_image;
      RCImageView subImage = rootView.findViewById(id);
      if (subImage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new FmCommonFmItemBinding((ConstraintLayout) rootView, fmName, image, imageForground,
          line, playCount, subImage, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the missing id into its resource name for the message; the views found before the
    // failure are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
