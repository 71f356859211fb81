/*
 * Wraps the home_common_fm_item layout in typed view references. inflate builds the view tree from
 * the layout and hands its root to bind. bind looks up seven required child views by ID and stores
 * them, with the root, in final fields. If any ID cannot be found, bind throws a
 * NullPointerException naming that ID, so the layout and this class must keep the same IDs.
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

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.home.R;

public final class HomeCommonFmItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it by casting the passed view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView fmName;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final RCImageView imageForeground;

  @NonNull
  public final View line;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final RCImageView subImage;

  @NonNull
  public final TextView time;

  private HomeCommonFmItemBinding(@NonNull ConstraintLayout root, @NonNull TextView fmName,
      @NonNull RCImageView image, @NonNull RCImageView imageForeground, @NonNull View line,
      @NonNull TextView playCount, @NonNull RCImageView subImage, @NonNull TextView time) {
    this.root = root;
    this.fmName = fmName;
    this.image = image;
    this.imageForeground = imageForeground;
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
  public static HomeCommonFmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommonFmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still gives the root layout params from
    // parent. Attaching by addView afterwards keeps the returned view as the layout root, which
    // bind needs.
    View root = inflater.inflate(R.layout.home_common_fm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCommonFmItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the first view not found.
    // For example, if play_count is absent, fm_name through line are found but thrown away, and
    // the error names play_count.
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

      // Reached only when all seven lookups return non-null. The cast requires rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new HomeCommonFmItemBinding((ConstraintLayout) rootView, fmName, image,
          imageForground, line, playCount, subImage, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
