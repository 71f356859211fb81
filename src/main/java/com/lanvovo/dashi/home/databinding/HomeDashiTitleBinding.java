/*
 * Binds the home_dashi_title layout: a FrameLayout root with three TextViews whose IDs are more,
 * switch_mess and title. inflate builds the views and passes them to bind. bind looks up the three
 * IDs in that order and constructs the instance only once all are found; otherwise it throws with
 * the missing view's resource name.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeDashiTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView switchMessText;

  @NonNull
  public final TextView titleText;

  private HomeDashiTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView moreText,
      @NonNull TextView switchMessText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.moreText = moreText;
    this.switchMessText = switchMessText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDashiTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashiTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The root joins the parent through
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_dashi_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashiTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If only title is absent, the first two lookups succeed and id holds R.id.title when the
    // block is left, so the message reports title.
    missingId: {
      id = R.id.more;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.switch_mess;
      TextView switchMessText = rootView.findViewById(id);
      if (switchMessText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new HomeDashiTitleBinding((FrameLayout) rootView, moreText, switchMessText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
