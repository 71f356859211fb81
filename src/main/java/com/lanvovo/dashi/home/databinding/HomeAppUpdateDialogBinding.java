/*
 * Gives typed access to the app update dialog layout: a close image and three text views under a
 * RelativeLayout root. inflate creates the layout and delegates to bind, and bind also accepts a
 * root inflated elsewhere. bind requires all four children and throws, naming the first absent id,
 * so a returned binding is always complete.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeAppUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final TextView tvUpdateMessage;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvUpdateUpdate;

  private HomeAppUpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUpdateClose, @NonNull TextView tvUpdateMessage,
      @NonNull TextView tvUpdateTitle, @NonNull TextView tvUpdateUpdate) {
    this.rootView = rootView;
    this.ivUpdateClose = ivUpdateClose;
    this.tvUpdateMessage = tvUpdateMessage;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvUpdateUpdate = tvUpdateUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to during inflation. attachToParent
    // set to true requires a non-null parent, because addView is called on it next.
    View root = inflater.inflate(R.layout.home_app_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAppUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_update_close;
      ImageView ivUpdateClose = rootView.findViewById(id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.tv_update_message;
      TextView tvUpdateMessage = rootView.findViewById(id);
      if (tvUpdateMessage == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = rootView.findViewById(id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_update;
      TextView tvUpdateUpdate = rootView.findViewById(id);
      if (tvUpdateUpdate == null) {
        break missingId;
      }

      return new HomeAppUpdateDialogBinding((RelativeLayout) rootView, ivUpdateClose,
          tvUpdateMessage, tvUpdateTitle, tvUpdateUpdate);
    }
    // Turns the failing numeric id into its resource name, so the exception tells which required
    // view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
