/*
 * Binds the views of the home_composition_detail_head_layout layout, a ConstraintLayout root
 * holding an XCompositionView and left and right pairs of LImageView and TextView. The inflate
 * overloads build the tree and pass it to bind. bind finds all five children by ID, and the
 * private constructor keeps the references. No field besides the private root refers to the root
 * view.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.composition.widget.XCompositionView;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class HomeCompositionDetailHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final XCompositionView compositionView;

  @NonNull
  public final LImageView ivLeft;

  @NonNull
  public final LImageView ivRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private HomeCompositionDetailHeadLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull XCompositionView compositionView, @NonNull LImageView ivLeft,
      @NonNull LImageView ivRight, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.root = root;
    this.compositionView = compositionView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeCompositionDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCompositionDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and adding to it happens manually
    // afterwards. A null parent with attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.home_composition_detail_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompositionDetailHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order compositionView, iv_left, iv_right, tv_left, tv_right. Setting id
      // first means a break reports the first view that was not found.
      id = R.id.compositionView;
      XCompositionView compositionView = (XCompositionView) rootView.findViewById(id);
      if (compositionView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      LImageView ivLeft = (LImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      LImageView ivRight = (LImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A missing child is therefore
      // reported before a root of the wrong type could raise a ClassCastException.
      return new HomeCompositionDetailHeadLayoutBinding((ConstraintLayout) rootView,
          compositionView, ivLeft, ivRight, tvLeft, tvRight);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
