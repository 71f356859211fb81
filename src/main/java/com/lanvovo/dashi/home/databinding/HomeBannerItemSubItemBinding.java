/*
 * Wraps a layout whose FrameLayout root holds one RCImageView under the content id. Both inflate
 * methods end in bind, which finds that image once and stores it in the content field.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.home.R;

public final class HomeBannerItemSubItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RCImageView content;

  /**
   * Private, so instances come only from bind, which ensures content was found before
   * construction.
   */
  private HomeBannerItemSubItemBinding(@NonNull FrameLayout rootView, @NonNull RCImageView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerItemSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerItemSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view the FrameLayout root, which bind casts;
    // a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.home_banner_item_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerItemSubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      RCImageView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, after the content lookup has
      // already succeeded.
      return new HomeBannerItemSubItemBinding((FrameLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
