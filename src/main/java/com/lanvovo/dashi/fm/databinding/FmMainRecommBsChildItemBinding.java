/*
 * Binds a recommendation child item: two text views and three RCImageView widgets under a
 * ConstraintLayout root. inflate loads the layout without attaching and passes the root to bind.
 * bind finds the five children in a fixed order and returns a holder, or throws naming the first
 * one missing.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.fm.R;

public final class FmMainRecommBsChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countLeft;

  @NonNull
  public final RCImageView imgLeft;

  @NonNull
  public final RCImageView ivCircle;

  @NonNull
  public final RCImageView picBottom;

  @NonNull
  public final TextView textLeft;

  private FmMainRecommBsChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countLeft, @NonNull RCImageView imgLeft, @NonNull RCImageView ivCircle,
      @NonNull RCImageView picBottom, @NonNull TextView textLeft) {
    this.rootView = rootView;
    this.countLeft = countLeft;
    this.imgLeft = imgLeft;
    this.ivCircle = ivCircle;
    this.picBottom = picBottom;
    this.textLeft = textLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmMainRecommBsChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainRecommBsChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches, so the view returned is this layout's root; attachment
    // follows separately when attachToParent is set.
    View root = inflater.inflate(R.layout.fm_main_recomm_bs_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainRecommBsChildItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is count_left, img_left, iv_circle, pic_bottom, text_left; if img_left and
      // pic_bottom are both absent, only img_left appears in the message.
      id = R.id.count_left;
      TextView countLeft = rootView.findViewById(id);
      if (countLeft == null) {
        break missingId;
      }

      id = R.id.img_left;
      // findViewById is generic, so the result takes its type from this assignment; a view with
      // this ID but of another type fails with ClassCastException.
      RCImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      RCImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.pic_bottom;
      RCImageView picBottom = rootView.findViewById(id);
      if (picBottom == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = rootView.findViewById(id);
      if (textLeft == null) {
        break missingId;
      }

      // Reaching here means all five children exist; casting the root to ConstraintLayout is the
      // last check.
      return new FmMainRecommBsChildItemBinding((ConstraintLayout) rootView, countLeft, imgLeft,
          ivCircle, picBottom, textLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
