/*
 * Binds a layout whose root FrameLayout contains an RCImageView, exposing that image and the root
 * itself. bind looks up only the image by id. The layout field is the root cast to FrameLayout, so
 * it and getRoot() return the same view.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.fm.R;

public final class FmProgramCertificateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RCImageView ucenterTeacherInfoInBannerImg;

  @NonNull
  public final FrameLayout ucenterTeacherInfoInBannerLayout;

  private FmProgramCertificateItemBinding(@NonNull FrameLayout root,
      @NonNull RCImageView ucenterTeacherInfoInBannerImg,
      @NonNull FrameLayout ucenterTeacherInfoInBannerLayout) {
    this.root = root;
    this.ucenterTeacherInfoInBannerImg = ucenterTeacherInfoInBannerImg;
    this.ucenterTeacherInfoInBannerLayout = ucenterTeacherInfoInBannerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmProgramCertificateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmProgramCertificateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false, so bind always
    // sees the FrameLayout.
    View root = inflater.inflate(R.layout.fm_program_certificate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmProgramCertificateItemBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      // This is the only lookup, so reaching the code after the block always means the image id
      // was absent from the inflated tree.
      id = R.id.ucenter_teacher_info_in_banner_img;
      RCImageView ucenterTeacherInfoInBannerImg = rootView.findViewById(id);
      if (ucenterTeacherInfoInBannerImg == null) {
        break missingId;
      }

      // No findViewById is needed because this field is the root. The cast throws
      // ClassCastException if the root is not a FrameLayout, which stops bind before the binding
      // is built.
      FrameLayout ucenterTeacherInfoInBannerLayout = (FrameLayout) rootView;

      return new FmProgramCertificateItemBinding((FrameLayout) rootView,
          ucenterTeacherInfoInBannerImg, ucenterTeacherInfoInBannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
