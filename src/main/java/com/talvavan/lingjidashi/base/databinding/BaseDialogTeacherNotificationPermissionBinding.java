/*
 * Binds the notification-permission dialog layout, exposing four icons and four text views as
 * final fields beneath a ConstraintLayout root. Either inflate overload inflates the layout and
 * forwards it to bind. bind resolves the eight children by id, each one only after the previous
 * lookup has succeeded, and builds the binding only when all eight are present.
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

public final class BaseDialogTeacherNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Field names differ from the layout ids: this field is found through iv_announce. The other
   * fields follow the same pattern, with iv_ ids for the icons and tv_ ids for the texts, for
   * example toOpenText from tv_to_open.
   */
  @NonNull
  public final ImageView announceIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView consultIcon;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toOpenText;

  private BaseDialogTeacherNotificationPermissionBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView announceIcon, @NonNull ImageView closeIcon,
      @NonNull ImageView consultIcon, @NonNull ImageView orderIcon, @NonNull TextView orderText,
      @NonNull TextView tipText, @NonNull TextView titleText, @NonNull TextView toOpenText) {
    this.root = root;
    this.announceIcon = announceIcon;
    this.closeIcon = closeIcon;
    this.consultIcon = consultIcon;
    this.orderIcon = orderIcon;
    this.orderText = orderText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.toOpenText = toOpenText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseDialogTeacherNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates with no parent. The inflater therefore has no parent from which to
    // build layout params for the root, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogTeacherNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the attach is done by hand
    // below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.base_dialog_teacher_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogTeacherNotificationPermissionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // The four icons are checked before the four texts. With both iv_order and tv_tip absent, id
    // is left at iv_order and the exception names that id.
    missingId: {
      id = R.id.iv_announce;
      ImageView announceIcon = rootView.findViewById(id);
      if (announceIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_consult;
      ImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView orderIcon = rootView.findViewById(id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView orderText = rootView.findViewById(id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_to_open;
      TextView toOpenText = rootView.findViewById(id);
      if (toOpenText == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned views. The root is cast to
      // ConstraintLayout, so a root of any other type throws ClassCastException here.
      return new BaseDialogTeacherNotificationPermissionBinding((ConstraintLayout) rootView,
          announceIcon, closeIcon, consultIcon, orderIcon, orderText, tipText, titleText,
          toOpenText);
    }
    // The numeric id is converted to its resource name so that the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
