/*
 * Binds the header layout: inflate builds the tree and bind finds the loading image, then keeps
 * the root LinearLayout both as the root and as headerLayout.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseHeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  /**
   * Refers to the root view, not a child; both fields hold the same LinearLayout.
   */
  @NonNull
  public final LinearLayout headerLayout;

  private BaseHeaderViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadingImage, @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters here; the view is added below if attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_header_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHeaderViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_loading;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      // Reached only after header_loading is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout headerLayout = (LinearLayout) rootView;

      return new BaseHeaderViewLayoutBinding((LinearLayout) rootView, loadingImage, headerLayout);
    }
    // Only header_loading can be missing, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
