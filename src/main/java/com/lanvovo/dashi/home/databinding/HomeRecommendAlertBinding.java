/*
 * Binds the home_recommend_alert layout, whose RelativeLayout root must hold two ImageViews: a
 * close image and a main image. inflate creates the tree and calls bind. bind checks the close
 * image first and the main image second, so when both are absent the exception names only the
 * close id.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeRecommendAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView mainImage;

  private HomeRecommendAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView mainImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.mainImage = mainImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Adding the root to it happens below and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_recommend_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The fields closeImage and mainImage are filled from the ids mmc_launch_img_close and
      // mmc_launch_img_main.
      ImageView closeImage = rootView.findViewById(R.id.mmc_launch_img_close);
      if (closeImage == null) {
        id = R.id.mmc_launch_img_close;
        break missingId;
      }
      ImageView mainImage = rootView.findViewById(R.id.mmc_launch_img_main);
      if (mainImage == null) {
        id = R.id.mmc_launch_img_main;
        break missingId;
      }
      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new HomeRecommendAlertBinding((RelativeLayout) rootView, closeImage, mainImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
