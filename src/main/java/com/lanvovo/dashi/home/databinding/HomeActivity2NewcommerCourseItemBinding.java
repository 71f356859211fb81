/*
 * Binds a cover image and four text views under the ConstraintLayout root of a course item layout.
 * inflate creates the layout and hands its root to bind, while bind can also wrap a root that was
 * inflated elsewhere, such as a recycled list row. bind checks the five ids in order and throws on
 * the first absent one, so a returned binding always has every field set.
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
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class HomeActivity2NewcommerCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LImageView ivCover;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscountDesc;

  @NonNull
  public final TextView tvName;

  private HomeActivity2NewcommerCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LImageView ivCover, @NonNull TextView tvDay, @NonNull TextView tvDesc,
      @NonNull TextView tvDiscountDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDay = tvDay;
    this.tvDesc = tvDesc;
    this.tvDiscountDesc = tvDiscountDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivity2NewcommerCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivity2NewcommerCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below does that step. It needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity2_newcommer_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivity2NewcommerCourseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      LImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc;
      TextView tvDiscountDesc = rootView.findViewById(id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new HomeActivity2NewcommerCourseItemBinding((ConstraintLayout) rootView, ivCover, tvDay,
          tvDesc, tvDiscountDesc, tvName);
    }
    // id still holds the value set just before the failed lookup. If tv_desc were missing, the
    // message would name tv_desc, not the ids checked before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
