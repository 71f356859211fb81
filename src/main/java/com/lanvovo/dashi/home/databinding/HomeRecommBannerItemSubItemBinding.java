/*
 * Binds the home_recomm_banner_item_sub_item layout, a FrameLayout root holding one RCImageView
 * under the content id. inflate creates the tree and passes it to bind. bind throws a
 * NullPointerException naming the id if that view is absent.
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

public final class HomeRecommBannerItemSubItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RCImageView contentImage;

  private HomeRecommBannerItemSubItemBinding(@NonNull FrameLayout rootView,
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
  public static HomeRecommBannerItemSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommBannerItemSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and addView attaches the root afterwards, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_recomm_banner_item_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommBannerItemSubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // The search covers only rootView's subtree, and assigning the result casts it, so a content
      // view that is not an RCImageView throws ClassCastException.
      RCImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      return new HomeRecommBannerItemSubItemBinding((FrameLayout) rootView, contentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
