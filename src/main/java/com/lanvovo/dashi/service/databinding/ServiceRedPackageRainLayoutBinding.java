/*
 * Binds a layout with a LinearLayout root, a cover image and a countdown-time text. bind reuses
 * the root as the annual field and looks up only the two children, throwing a NullPointerException
 * with the resource name of the first one that is missing.
 */
package com.lanvovo.dashi.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.service.R;

public final class ServiceRedPackageRainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Never looked up; it is the root itself, cast in bind.
   */
  @NonNull
  public final LinearLayout annual;

  @NonNull
  public final RCImageView ivCover;

  @NonNull
  public final TextView tvCountDownTime;

  private ServiceRedPackageRainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout annual, @NonNull RCImageView ivCover,
      @NonNull TextView tvCountDownTime) {
    this.root = rootView;
    this.annual = annual;
    this.ivCover = ivCover;
    this.tvCountDownTime = tvCountDownTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServiceRedPackageRainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRedPackageRainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's own root; a true attachToParent then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.service_red_package_rain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRedPackageRainLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
      // either lookup.
      LinearLayout annual = (LinearLayout) rootView;

      // The cover is checked before the countdown text, so if both are missing the message names
      // iv_cover.
      id = R.id.iv_cover;
      RCImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = rootView.findViewById(id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      return new ServiceRedPackageRainLayoutBinding((LinearLayout) rootView, annual, ivCover,
          tvCountDownTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
