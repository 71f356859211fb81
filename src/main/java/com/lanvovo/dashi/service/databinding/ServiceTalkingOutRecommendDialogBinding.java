/*
 * Binds a dialog layout with a background view, avatar and avatar-wear images, teacher-name and
 * job-title texts, two description texts, and close and dial image views. bind resolves all nine
 * children in that order from the root and returns them with the ConstraintLayout root. The first
 * missing child stops the search and raises a NullPointerException with its resource name.
 * Instances come only through inflate or bind, and every field is non-null.
 */
package com.lanvovo.dashi.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.service.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ServiceTalkingOutRecommendDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BLView bgView;

  /**
   * Declared as LImageView, so the view under iv_avatar must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarWear;

  @NonNull
  public final ImageView ivCallClose;

  @NonNull
  public final ImageView ivCallDial;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final BLTextView tvJobTitle;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private; only bind calls it, once all nine lookups have succeeded.
   */
  private ServiceTalkingOutRecommendDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView bgView, @NonNull LImageView ivAvatar, @NonNull ImageView ivAvatarWear,
      @NonNull ImageView ivCallClose, @NonNull ImageView ivCallDial, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull BLTextView tvJobTitle, @NonNull TextView tvTeacherName) {
    this.root = rootView;
    this.bgView = bgView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarWear = ivAvatarWear;
    this.ivCallClose = ivCallClose;
    this.ivCallDial = ivCallDial;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvJobTitle = tvJobTitle;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServiceTalkingOutRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so those from the XML
    // root are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTalkingOutRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself, which bind needs; attaching is
    // done below instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.service_talking_out_recommend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTalkingOutRecommendDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the child that failed.
    int id;
    missingId: {
      id = R.id.bg_view;
      BLView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_wear;
      ImageView ivAvatarWear = rootView.findViewById(id);
      if (ivAvatarWear == null) {
        break missingId;
      }

      // The close view is checked before the dial view; if both were missing, the message would
      // name iv_call_close because lookup stops at the first miss.
      id = R.id.iv_call_close;
      ImageView ivCallClose = rootView.findViewById(id);
      if (ivCallClose == null) {
        break missingId;
      }

      id = R.id.iv_call_dial;
      ImageView ivCallDial = rootView.findViewById(id);
      if (ivCallDial == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      BLTextView tvJobTitle = rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ServiceTalkingOutRecommendDialogBinding((ConstraintLayout) rootView, bgView,
          ivAvatar, ivAvatarWear, ivCallClose, ivCallDial, tvDesc1, tvDesc2, tvJobTitle,
          tvTeacherName);
    }
    // Converts the int id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
