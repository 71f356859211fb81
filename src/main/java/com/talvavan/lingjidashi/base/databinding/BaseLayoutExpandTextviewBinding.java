/*
 * Binds the base_layout_expand_textview layout to final public fields: an arrow image, a
 * show/hide-more row and two text views under a LinearLayout root. inflate builds the tree from
 * the layout resource and passes the root to bind. bind resolves each child by id in a fixed order
 * and returns one holder. getRoot gives back that root for adding to a screen.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseLayoutExpandTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout showOrHideMoreLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView showOrHideMoreText;

  private BaseLayoutExpandTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImage, @NonNull LinearLayout showOrHideMoreLayout,
      @NonNull TextView contentText, @NonNull TextView showOrHideMoreText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.showOrHideMoreLayout = showOrHideMoreLayout;
    this.contentText = contentText;
    this.showOrHideMoreText = showOrHideMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutExpandTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate LayoutParams for the root, and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutExpandTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_layout_expand_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutExpandTextviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, naming its id.
    int id;
    // Ids are checked in the order ivArrow, llShowOrHideMore, tvContent, tvShowOrHideMore, and id
    // is set before each lookup so it holds the one that failed. For example, with the first two
    // present and tvContent absent, the break leaves id at R.id.tvContent and the exception names
    // it.
    missingId: {
      id = R.id.ivArrow;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.llShowOrHideMore;
      LinearLayout showOrHideMoreLayout = rootView.findViewById(id);
      if (showOrHideMoreLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvShowOrHideMore;
      TextView showOrHideMoreText = rootView.findViewById(id);
      if (showOrHideMoreText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new BaseLayoutExpandTextviewBinding((LinearLayout) rootView, arrowImage,
          showOrHideMoreLayout, contentText, showOrHideMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
