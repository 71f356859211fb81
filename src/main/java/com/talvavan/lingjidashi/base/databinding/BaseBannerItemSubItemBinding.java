/*
 * Binds the base_banner_item_sub_item layout: a FrameLayout root with one RCImageView child found
 * by the content id. inflate builds the view tree unattached, optionally adds it to parent, then
 * calls bind. bind throws a NullPointerException naming the id when the child is absent.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.talvavan.lingjidashi.base.R;

public final class BaseBannerItemSubItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RCImageView contentImage;

  private BaseBannerItemSubItemBinding(@NonNull FrameLayout rootView,
      @NonNull RCImageView contentImage) {
    this.rootView = rootView;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBannerItemSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBannerItemSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is this layout's root; addView below does
    // any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_banner_item_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBannerItemSubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // The result is assigned to RCImageView, so a view of another type carrying this id throws
      // ClassCastException here rather than breaking out.
      RCImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws.
      return new BaseBannerItemSubItemBinding((FrameLayout) rootView, contentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
