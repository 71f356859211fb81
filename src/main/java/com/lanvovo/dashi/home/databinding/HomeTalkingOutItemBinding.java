/*
 * Binds the home_talking_out_item layout, whose root is a BLConstraintLayout holding nine required
 * views. Both inflate overloads build that layout and hand its root to bind, which resolves each
 * id in turn and constructs the binding only when all nine exist. The first missing id ends the
 * search with a NullPointerException naming it.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class HomeTalkingOutItemBinding implements ViewBinding {
  /**
   * The root is kept as a BLConstraintLayout so getRoot returns that type without a cast by the
   * caller.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLView callViewBg;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final ImageView ivTalkOutState;

  @NonNull
  public final TextView tvCallType;

  @NonNull
  public final BLTextView tvJobTitle;

  @NonNull
  public final BLTextView tvPraise;

  @NonNull
  public final TextView tvSkills;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private, and bind is the sole caller, so every instance carries nine non-null views.
   */
  private HomeTalkingOutItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLView callViewBg, @NonNull LImageView ivAvatar, @NonNull ImageView ivCallIcon,
      @NonNull ImageView ivTalkOutState, @NonNull TextView tvCallType,
      @NonNull BLTextView tvJobTitle, @NonNull BLTextView tvPraise, @NonNull TextView tvSkills,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.callViewBg = callViewBg;
    this.ivAvatar = ivAvatar;
    this.ivCallIcon = ivCallIcon;
    this.ivTalkOutState = ivTalkOutState;
    this.tvCallType = tvCallType;
    this.tvJobTitle = tvJobTitle;
    this.tvPraise = tvPraise;
    this.tvSkills = tvSkills;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTalkingOutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTalkingOutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root that bind needs. When
    // attachToParent is true, addView attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.home_talking_out_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTalkingOutItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If call_view_bg, iv_avatar and iv_call_icon are found but
    // iv_talk_out_state is not, the break leaves id at that view and the last five lookups are
    // skipped.
    missingId: {
      id = R.id.call_view_bg;
      BLView callViewBg = rootView.findViewById(id);
      if (callViewBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call_icon;
      ImageView ivCallIcon = rootView.findViewById(id);
      if (ivCallIcon == null) {
        break missingId;
      }

      id = R.id.iv_talk_out_state;
      ImageView ivTalkOutState = rootView.findViewById(id);
      if (ivTalkOutState == null) {
        break missingId;
      }

      id = R.id.tv_call_type;
      TextView tvCallType = rootView.findViewById(id);
      if (tvCallType == null) {
        break missingId;
      }

      // tv_job_title and tv_praise are fetched as BLTextView; a plain TextView under either id
      // would throw ClassCastException at the assignment.
      id = R.id.tv_job_title;
      BLTextView tvJobTitle = rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      BLTextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_skills;
      TextView tvSkills = rootView.findViewById(id);
      if (tvSkills == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout, or the cast throws ClassCastException even with all
      // children found.
      return new HomeTalkingOutItemBinding((BLConstraintLayout) rootView, callViewBg, ivAvatar,
          ivCallIcon, ivTalkOutState, tvCallType, tvJobTitle, tvPraise, tvSkills, tvTeacherName);
    }
    // getResourceName converts the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
