/*
 * Maps the service_dialog_dispatch_helper layout, rooted at a ConstraintLayout, onto fields for an
 * avatar LImageView, close and cover images, and a receive-now text. inflate produces the tree and
 * forwards it to bind, which fetches all four children by id; one missing child aborts the bind
 * with a NullPointerException naming it.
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

public final class ServiceDialogDispatchHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LImageView, so the view with id iv_avatar must be that class or a subclass, otherwise
   * the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvReceiveNow;

  private ServiceDialogDispatchHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull LImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivCover,
      @NonNull TextView tvReceiveNow) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.tvReceiveNow = tvReceiveNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDialogDispatchHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDialogDispatchHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_dialog_dispatch_helper, parent, false);
    // When attachToParent is true the parent must be non-null; the root is added after unattached
    // inflation so the returned view is always the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDialogDispatchHelperBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break from any null check leaves id on the missing
    // view, e.g. iv_cover when avatar and close were both found.
    missingId: {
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

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_receive_now;
      TextView tvReceiveNow = rootView.findViewById(id);
      if (tvReceiveNow == null) {
        break missingId;
      }

      return new ServiceDialogDispatchHelperBinding((ConstraintLayout) rootView, ivAvatar, ivClose,
          ivCover, tvReceiveNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
