/*
 * Binds the add-picture item layout: inflate builds the tree and bind finds the delete button and
 * the RCImageView picture under a ConstraintLayout root. A missing child ends bind with a
 * NullPointerException naming its ID, and a root of another type ends it with a
 * ClassCastException.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.talvavan.lingjidashi.base.R;

public final class BaseItemAddPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deletePictureButton;

  /**
   * findViewById is generic, so assigning its result to this type casts it; a view of another type
   * carrying the picture ID fails with ClassCastException inside bind.
   */
  @NonNull
  public final RCImageView pictureImage;

  private BaseItemAddPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deletePictureButton, @NonNull RCImageView pictureImage) {
    this.rootView = rootView;
    this.deletePictureButton = deletePictureButton;
    this.pictureImage = pictureImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemAddPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemAddPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.base_item_add_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemAddPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // delete_picture is checked first, so if both children are missing the error names
      // delete_picture.
      id = R.id.delete_picture;
      ImageView deletePictureButton = rootView.findViewById(id);
      if (deletePictureButton == null) {
        break missingId;
      }

      id = R.id.picture;
      RCImageView pictureImage = rootView.findViewById(id);
      if (pictureImage == null) {
        break missingId;
      }

      return new BaseItemAddPictureBinding((ConstraintLayout) rootView, deletePictureButton,
          pictureImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
