/*
 * Gives typed references to the 25 child views of the service_dialog_user_info layout plus its
 * ConstraintLayout root. Both inflate methods create the view tree and hand its root to bind. bind
 * looks up each child by ID in a fixed order, stops at the first one not found and throws.
 * Otherwise it passes all of them to the private constructor, so an instance exists only for a
 * complete tree.
 */
package com.lanvovo.dashi.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.service.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class ServiceDialogUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The seven dividers are typed only as View, so any view class in the layout satisfies them;
   * bind checks just that each exists.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final EditText etNickname;

  /**
   * Declared as LImageView, so the layout's iv_avatar must be that class or a subclass; anything
   * else makes bind fail with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  /**
   * Uses the same ID, tfl_label, as the label fragment binding, but each bind searches only its
   * own root and descendants, so the two bindings never pick up each other's view.
   */
  @NonNull
  public final TagFlowLayout tflLabel;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvEmotionTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWoman;

  /**
   * Plain assignment of the 26 references; bind has already rejected any null, and no other code
   * path creates an instance.
   */
  private ServiceDialogUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
      @NonNull EditText etNickname, @NonNull LImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull TagFlowLayout tflLabel, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdayTitle, @NonNull TextView tvConfirm, @NonNull TextView tvEmotion,
      @NonNull TextView tvEmotionTitle, @NonNull TextView tvLabel, @NonNull TextView tvLabelTitle,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationTitle, @NonNull TextView tvMan,
      @NonNull TextView tvNickname, @NonNull TextView tvSex, @NonNull TextView tvTitle,
      @NonNull TextView tvWoman) {
    this.root = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.etNickname = etNickname;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tflLabel = tflLabel;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvConfirm = tvConfirm;
    this.tvEmotion = tvEmotion;
    this.tvEmotionTitle = tvEmotionTitle;
    this.tvLabel = tvLabel;
    this.tvLabelTitle = tvLabelTitle;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvMan = tvMan;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attachment, so the root is returned detached and without layout
   * params from a parent.
   */
  @NonNull
  public static ServiceDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root that bind expects;
    // the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.service_dialog_user_info, parent, false);
    // A true flag with a null parent fails here, because addView is called without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDialogUserInfoBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path can read the ID of the lookup that failed.
    int id;
    missingId: {
      // Lookups run in this order, dividers first. When several views are missing, the error names
      // the earliest in this list: with divider2 and tv_title both absent, it reports divider2.
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tfl_label;
      TagFlowLayout tflLabel = rootView.findViewById(id);
      if (tflLabel == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      TextView tvBirthdayTitle = rootView.findViewById(id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_emotion;
      TextView tvEmotion = rootView.findViewById(id);
      if (tvEmotion == null) {
        break missingId;
      }

      id = R.id.tv_emotion_title;
      TextView tvEmotionTitle = rootView.findViewById(id);
      if (tvEmotionTitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = rootView.findViewById(id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = rootView.findViewById(id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = rootView.findViewById(id);
      if (tvWoman == null) {
        break missingId;
      }

      // All 25 lookups succeeded; the cast requires the layout's top view to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ServiceDialogUserInfoBinding((ConstraintLayout) rootView, divider1, divider2,
          divider3, divider4, divider5, divider6, divider7, etNickname, ivAvatar, ivClose,
          tflLabel, tvBirthday, tvBirthdayTitle, tvConfirm, tvEmotion, tvEmotionTitle, tvLabel,
          tvLabelTitle, tvLocation, tvLocationTitle, tvMan, tvNickname, tvSex, tvTitle, tvWoman);
    }
    // id still holds the failed lookup's ID, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the fixed prefix and that name, so callers never
    // receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
