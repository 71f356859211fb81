/*
 * Binds the base_bottom_pay_info_fragment layout: a ConstraintLayout root holding five TextViews,
 * an ImageView and an included divider layout. Both inflate overloads inflate unattached,
 * optionally add the view to parent, and call bind. bind looks up eight ids in a fixed order. The
 * view at the divider id is wrapped in its own nested binding rather than stored as a plain View.
 * The first missing id ends the lookups and is reported by name in a NullPointerException.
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

public final class BaseBottomPayInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView askQuestionNow;

  @NonNull
  public final TextView consultTeacherTip;

  @NonNull
  public final TextView disableView;

  /**
   * Holds a nested binding, not a view; its views are reached through this object.
   */
  @NonNull
  public final BaseDividerSmallLayoutBinding divider;

  @NonNull
  public final TextView needPayDiscount;

  @NonNull
  public final TextView needPayInfoTip;

  @NonNull
  public final TextView needPayMoneyTip;

  @NonNull
  public final ImageView teacherAvatar;

  private BaseBottomPayInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView askQuestionNow, @NonNull TextView consultTeacherTip,
      @NonNull TextView disableView, @NonNull BaseDividerSmallLayoutBinding divider,
      @NonNull TextView needPayDiscount, @NonNull TextView needPayInfoTip,
      @NonNull TextView needPayMoneyTip, @NonNull ImageView teacherAvatar) {
    this.rootView = rootView;
    this.askQuestionNow = askQuestionNow;
    this.consultTeacherTip = consultTeacherTip;
    this.disableView = disableView;
    this.divider = divider;
    this.needPayDiscount = needPayDiscount;
    this.needPayInfoTip = needPayInfoTip;
    this.needPayMoneyTip = needPayMoneyTip;
    this.teacherAvatar = teacherAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBottomPayInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomPayInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.base_bottom_pay_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomPayInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its findViewById, so after any break, id names exactly the view
    // that was missing. Lookups run in this order: ask_question_now, consult_teacher_tip, disable,
    // divider, need_pay_discount, need_pay_info_tip, need_pay_money_tip, teacher_avatar. If both
    // disable and teacher_avatar are absent, the message names disable.
    missingId: {
      id = R.id.ask_question_now;
      TextView askQuestionNow = rootView.findViewById(id);
      if (askQuestionNow == null) {
        break missingId;
      }

      id = R.id.consult_teacher_tip;
      TextView consultTeacherTip = rootView.findViewById(id);
      if (consultTeacherTip == null) {
        break missingId;
      }

      id = R.id.disable;
      TextView disableView = rootView.findViewById(id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Only the presence of a view at this id is checked here; what it must contain is left to
      // the nested bind call below.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      // Anything thrown by BaseDividerSmallLayoutBinding.bind is not caught here, so it does not
      // go through the missing-id message at the end of this method.
      BaseDividerSmallLayoutBinding binding_divider = BaseDividerSmallLayoutBinding.bind(divider);

      id = R.id.need_pay_discount;
      TextView needPayDiscount = rootView.findViewById(id);
      if (needPayDiscount == null) {
        break missingId;
      }

      id = R.id.need_pay_info_tip;
      TextView needPayInfoTip = rootView.findViewById(id);
      if (needPayInfoTip == null) {
        break missingId;
      }

      id = R.id.need_pay_money_tip;
      TextView needPayMoneyTip = rootView.findViewById(id);
      if (needPayMoneyTip == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      ImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      // All eight children have been found at this point. The root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new BaseBottomPayInfoFragmentBinding((ConstraintLayout) rootView, askQuestionNow,
          consultTeacherTip, disableView, binding_divider, needPayDiscount, needPayInfoTip,
          needPayMoneyTip, teacherAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
