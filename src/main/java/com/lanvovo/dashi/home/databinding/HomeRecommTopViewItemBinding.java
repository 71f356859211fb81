/*
 * Holds the root and the LingjiBanner of the home_recomm_top_view_item layout. inflate builds the
 * tree from that layout and hands it to bind. bind finds the banner by the banner_view id and
 * throws a NullPointerException naming that id when the banner is absent.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner;

public final class HomeRecommTopViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LingjiBanner banner;

  private HomeRecommTopViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LingjiBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommTopViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommTopViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_recomm_top_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommTopViewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field is named banner, but the view id in the layout is banner_view.
      LingjiBanner banner = rootView.findViewById(R.id.banner_view);
      if (banner == null) {
        id = R.id.banner_view;
        break missingId;
      }
      return new HomeRecommTopViewItemBinding((ConstraintLayout) rootView, banner);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
