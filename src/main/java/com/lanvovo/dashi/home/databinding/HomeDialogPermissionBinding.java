/*
 * Wraps the home_dialog_permission layout, whose root is a LinearLayout, and keeps direct
 * references to its seven child views so callers need no further lookups. Both inflate overloads
 * end in bind, which resolves every child by ID before building the holder. A caller therefore
 * either receives a holder with all fields set, or an exception naming the first view that was not
 * found.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeDialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final TextView micTitle;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final TextView vConfirm;

  /**
   * Private, so instances come only out of bind, after every lookup has succeeded.
   */
  private HomeDialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imageTitle, @NonNull ImageView imageView, @NonNull ImageView micIcon,
      @NonNull ImageView photoIcon, @NonNull TextView micTitle, @NonNull TextView photoTitle,
      @NonNull TextView vConfirm) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.imageView = imageView;
    this.micIcon = micIcon;
    this.photoIcon = photoIcon;
    this.micTitle = micTitle;
    this.photoTitle = photoTitle;
    this.vConfirm = vConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout params are not generated
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root gets
    // layout params suited to it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.home_dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if iv_mic is absent, the block exits with id equal to R.id.iv_mic and the message
    // names that resource.
    missingId: {
      id = R.id.iamge_title;
      TextView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView micIcon = rootView.findViewById(id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView photoIcon = rootView.findViewById(id);
      if (photoIcon == null) {
        break missingId;
      }

      id = R.id.mic_title;
      TextView micTitle = rootView.findViewById(id);
      if (micTitle == null) {
        break missingId;
      }

      id = R.id.photo_title;
      TextView photoTitle = rootView.findViewById(id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.vConfirm;
      TextView vConfirm = rootView.findViewById(id);
      if (vConfirm == null) {
        break missingId;
      }

      return new HomeDialogPermissionBinding((LinearLayout) rootView, imageTitle, imageView,
          micIcon, photoIcon, micTitle, photoTitle, vConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
