/*
 * Binds the home_rank_upgrade_new_permission_item layout, which pairs an icon with a name under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind requires
 * ivPermissionIcon and then tvPermissionName before it constructs the object, and it throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeRankUpgradeNewPermissionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView permissionName;

  private HomeRankUpgradeNewPermissionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView permissionIcon, @NonNull TextView permissionName) {
    this.rootView = rootView;
    this.permissionIcon = permissionIcon;
    this.permissionName = permissionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRankUpgradeNewPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRankUpgradeNewPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout parameters from it, and attaching is
    // left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_rank_upgrade_new_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRankUpgradeNewPermissionItemBinding bind(@NonNull View rootView) {
    int id;
    // If ivPermissionIcon is absent, tvPermissionName is never searched and the exception names
    // ivPermissionIcon.
    missingId: {
      id = R.id.ivPermissionIcon;
      ImageView permissionIcon = rootView.findViewById(id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.tvPermissionName;
      TextView permissionName = rootView.findViewById(id);
      if (permissionName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when both
      // children exist.
      return new HomeRankUpgradeNewPermissionItemBinding((ConstraintLayout) rootView, permissionIcon,
          permissionName);
    }
    // getResourceName turns the numeric id back into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
