/*
 * Binds a layout with a ConstraintLayout root and eighteen required children, mixing platform
 * image and text views with LImageView, BLView and a ConstraintLayout Group. The inflate overloads
 * create the tree and pass it to bind. bind resolves every child in a fixed order and either
 * returns a fully populated binding or throws for the first id it cannot find. The field names
 * differ from the layout ids, so bind is the one place that records which id feeds which field.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLView;

public final class LiveDialogPkInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LImageView avatarImage;

  @NonNull
  public final ImageView contributeBgImage;

  @NonNull
  public final ImageView fansBgImage;

  @NonNull
  public final BLView bgView;

  /**
   * Filled from R.id.divider, while dividerSecond and dividerThird come from divider1 and
   * divider2. The ordinal in each field name is therefore one ahead of the id's numeric suffix.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  /**
   * A ConstraintLayout Group is not a container. Setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group contributeFansGroup;

  @NonNull
  public final ImageView headWearImage;

  @NonNull
  public final TextView answerCountText;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView contributeTitleText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView fansTitleText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView pkTipText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView teacherNameText;

  /**
   * The parameters keep layout-id style names and are assigned one to one to the renamed public
   * fields, in the order bind passes them. Swapping two arguments of the same type, such as the
   * three dividers or any two TextViews, would still compile but would silently mix up the fields.
   */
  private LiveDialogPkInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LImageView avatar, @NonNull ImageView bgContribute, @NonNull ImageView bgFans,
      @NonNull BLView bgView, @NonNull View divider, @NonNull View divider1,
      @NonNull View divider2, @NonNull Group groupContributeAndFans, @NonNull ImageView headWear,
      @NonNull TextView tvAnswerCount, @NonNull TextView tvCenter,
      @NonNull TextView tvContributeTitle, @NonNull TextView tvFansCount,
      @NonNull TextView tvFansTitle, @NonNull TextView tvLeft, @NonNull TextView tvPkTip,
      @NonNull TextView tvRight, @NonNull TextView tvTeacherName) {
    this.root = rootView;
    this.avatarImage = avatar;
    this.contributeBgImage = bgContribute;
    this.fansBgImage = bgFans;
    this.bgView = bgView;
    this.dividerFirst = divider;
    this.dividerSecond = divider1;
    this.dividerThird = divider2;
    this.contributeFansGroup = groupContributeAndFans;
    this.headWearImage = headWear;
    this.answerCountText = tvAnswerCount;
    this.centerText = tvCenter;
    this.contributeTitleText = tvContributeTitle;
    this.fansCountText = tvFansCount;
    this.fansTitleText = tvFansTitle;
    this.leftText = tvLeft;
    this.pkTipText = tvPkTip;
    this.rightText = tvRight;
    this.teacherNameText = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveDialogPkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogPkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape the layout params without attaching. If attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.live_dialog_pk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPkInfoBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so at a break it still names the view that came back null.
    int id;
    missingId: {
      // The order of lookups decides which id gets reported when several are absent. For example,
      // if both avatar and tv_center are missing, only avatar is named.
      id = R.id.avatar;
      // findViewById is generic, so the assignment target alone fixes the expected type. A view
      // with this id but of another class throws ClassCastException here instead of being reported
      // as missing.
      LImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bg_contribute;
      ImageView contributeBgImage = rootView.findViewById(id);
      if (contributeBgImage == null) {
        break missingId;
      }

      id = R.id.bg_fans;
      ImageView fansBgImage = rootView.findViewById(id);
      if (fansBgImage == null) {
        break missingId;
      }

      id = R.id.bg_view;
      BLView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerFirst = rootView.findViewById(id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.divider1;
      View dividerSecond = rootView.findViewById(id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.divider2;
      View dividerThird = rootView.findViewById(id);
      if (dividerThird == null) {
        break missingId;
      }

      id = R.id.group_contribute_and_fans;
      Group contributeFansGroup = rootView.findViewById(id);
      if (contributeFansGroup == null) {
        break missingId;
      }

      id = R.id.head_wear;
      ImageView headWearImage = rootView.findViewById(id);
      if (headWearImage == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView answerCountText = rootView.findViewById(id);
      if (answerCountText == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.tv_contribute_title;
      TextView contributeTitleText = rootView.findViewById(id);
      if (contributeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView fansCountText = rootView.findViewById(id);
      if (fansCountText == null) {
        break missingId;
      }

      id = R.id.tv_fans_title;
      TextView fansTitleText = rootView.findViewById(id);
      if (fansTitleText == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_pk_tip;
      TextView pkTipText = rootView.findViewById(id);
      if (pkTipText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView teacherNameText = rootView.findViewById(id);
      if (teacherNameText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. The root cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LiveDialogPkInfoBinding((ConstraintLayout) rootView, avatarImage, contributeBgImage,
          fansBgImage, bgView, dividerFirst, dividerSecond, dividerThird, contributeFansGroup,
          headWearImage, answerCountText, centerText, contributeTitleText, fansCountText,
          fansTitleText, leftText, pkTipText, rightText, teacherNameText);
    }
    // Reached only through a break, when a required id had no view. Throwing NullPointerException
    // keeps the @NonNull promise on every field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
