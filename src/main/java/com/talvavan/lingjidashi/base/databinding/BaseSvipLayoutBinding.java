/*
 * Binds the membership offer layout to typed fields, using both plain Android views and library
 * views. The fields include two images, a tag flow container and two styled BLTextView labels.
 * There are also three plain text views for the price, the reduced price and the reduction text.
 * Both inflate overloads end in bind, which is the only place a binding is constructed. bind
 * checks all eight children before building anything, so every public field of a returned binding
 * refers to a real view.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.noober.background.view.BLTextView;

/**
 * Each field is final and set once in the constructor; the binding holds references only and does
 * not change the views.
 */
public final class BaseSvipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final BLTextView tvOpen;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReducePrice;

  @NonNull
  public final TextView tvReduceText;

  @NonNull
  public final BLTextView tvSvipDay;

  private BaseSvipLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivSelect, @NonNull TagFlowLayout tagLayout, @NonNull BLTextView tvOpen,
      @NonNull TextView tvPrice, @NonNull TextView tvReducePrice, @NonNull TextView tvReduceText,
      @NonNull BLTextView tvSvipDay) {
    this.root = rootView;
    this.ivLeft = ivLeft;
    this.ivSelect = ivSelect;
    this.tagLayout = tagLayout;
    this.tvOpen = tvOpen;
    this.tvPrice = tvPrice;
    this.tvReducePrice = tvReducePrice;
    this.tvReduceText = tvReduceText;
    this.tvSvipDay = tvSvipDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseSvipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the caller decides later where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSvipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but the layout is never attached by the inflater;
    // attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.base_svip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSvipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // construction. id always holds the id being looked up, so it names the failing view.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      // findViewById returns the generic type inferred from the variable, so a view with this id
      // but the wrong class throws ClassCastException here rather than a missing-id error.
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_open;
      // tv_open and tv_svip_day are looked up as BLTextView. The XML must declare them with that
      // class or the assignment cast fails.
      BLTextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reduce_price;
      TextView tvReducePrice = rootView.findViewById(id);
      if (tvReducePrice == null) {
        break missingId;
      }

      id = R.id.tv_reduce_text;
      TextView tvReduceText = rootView.findViewById(id);
      if (tvReduceText == null) {
        break missingId;
      }

      id = R.id.tv_svip_day;
      BLTextView tvSvipDay = rootView.findViewById(id);
      if (tvSvipDay == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. For example, if iv_left through
      // tv_reduce_text exist but tv_svip_day does not, execution breaks out instead and reports
      // tv_svip_day.
      return new BaseSvipLayoutBinding((ConstraintLayout) rootView, ivLeft, ivSelect, tagLayout,
          tvOpen, tvPrice, tvReducePrice, tvReduceText, tvSvipDay);
    }
    // Builds a readable message from the last id tried, such as one ending in "id/tv_svip_day" for
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
