/*
 * Binds the views of the alloy plate item layout: a Banner, five LImageViews (ivCover, ivImg1 to
 * ivImg3 and ivMore) and a plain ImageView named tag, all under a ConstraintLayout root. inflate
 * builds the layout and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. All seven children must be present. bind throws on the first one missing, so the
 * public fields of a returned binding are never null.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.youth.banner.Banner;

public final class HomeAlloyPlateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LImageView ivCover;

  @NonNull
  public final LImageView ivImg1;

  @NonNull
  public final LImageView ivImg2;

  @NonNull
  public final LImageView ivImg3;

  @NonNull
  public final LImageView ivMore;

  @NonNull
  public final ImageView tag;

  private HomeAlloyPlateItemBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LImageView ivCover, @NonNull LImageView ivImg1, @NonNull LImageView ivImg2,
      @NonNull LImageView ivImg3, @NonNull LImageView ivMore, @NonNull ImageView tag) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivCover = ivCover;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivMore = ivMore;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAlloyPlateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAlloyPlateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView below does that when asked. attachToParent set
    // to true with a null parent throws there.
    View root = inflater.inflate(R.layout.home_alloy_plate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAlloyPlateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      LImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_img1;
      LImageView ivImg1 = rootView.findViewById(id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      LImageView ivImg2 = rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      LImageView ivImg3 = rootView.findViewById(id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_more;
      LImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // tag is looked up as a plain ImageView, unlike the LImageView fields before it. Its type in
      // the layout must be compatible with ImageView.
      id = R.id.tag;
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeAlloyPlateItemBinding((ConstraintLayout) rootView, banner, ivCover, ivImg1,
          ivImg2, ivImg3, ivMore, tag);
    }
    // Only reached after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
