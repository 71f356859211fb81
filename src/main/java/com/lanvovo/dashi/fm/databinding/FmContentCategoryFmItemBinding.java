/*
 * Binds a list item whose root is a FrameLayout wrapping a ConstraintLayout content area with its
 * image, text and divider views. inflate creates the tree and passes it to bind, which finds eight
 * children by id in order and builds the binding only if all of them exist. On the first lookup
 * that returns null it throws, naming that view, so callers never receive a partly filled binding.
 * The child fields match those of FmCommonFmItemBinding, with clContent added and a different root
 * type.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.fm.R;

public final class FmContentCategoryFmItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConstraintLayout clContent;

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

  private FmContentCategoryFmItemBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout clContent, @NonNull TextView fmName, @NonNull RCImageView image,
      @NonNull RCImageView imageForground, @NonNull View line, @NonNull TextView playCount,
      @NonNull RCImageView subImage, @NonNull TextView time) {
    this.root = root;
    this.clContent = clContent;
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
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmContentCategoryFmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmContentCategoryFmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then attaches by addView when asked; a true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fm_content_category_fm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmContentCategoryFmItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block jumps to the throw after it, with id still set to the lookup that
    // failed; cl_content is checked first, so a tree lacking it reports cl_content even if later
    // views are missing too.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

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

      // The root must be a FrameLayout here, not a ConstraintLayout as in FmCommonFmItemBinding,
      // or the cast throws ClassCastException.
      return new FmContentCategoryFmItemBinding((FrameLayout) rootView, clContent, fmName, image,
          imageForground, line, playCount, subImage, time);
    }
    // Runs only after a break; the message joins a fixed prefix with the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
