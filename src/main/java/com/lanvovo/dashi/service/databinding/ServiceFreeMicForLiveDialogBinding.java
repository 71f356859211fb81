/*
 * Wraps one inflated dialog layout and exposes its background view, icon, title, description and
 * two action text views as typed fields, so callers avoid repeated lookups. Control enters through
 * either inflate overload, which inflates the layout and hands its root to bind, or through bind
 * directly on a root inflated elsewhere. bind resolves each child once, in a fixed order, and
 * either builds the object or fails on the first missing id, so every field of a returned instance
 * is non-null.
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
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ServiceFreeMicForLiveDialogBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BLView bgView;

  @NonNull
  public final ImageView ivFreeMicForLiveIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvGoNow;

  @NonNull
  public final BLTextView tvRefuse;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ServiceFreeMicForLiveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView bgView, @NonNull ImageView ivFreeMicForLiveIcon, @NonNull TextView tvDesc,
      @NonNull BLTextView tvGoNow, @NonNull BLTextView tvRefuse, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.bgView = bgView;
    this.ivFreeMicForLiveIcon = ivFreeMicForLiveIcon;
    this.tvDesc = tvDesc;
    this.tvGoNow = tvGoNow;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServiceFreeMicForLiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so those from the XML
    // root are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceFreeMicForLiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for, so the returned view is always
    // the layout root (with true, inflate would return the parent) and bind searches from the
    // right place; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.service_free_mic_for_live_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceFreeMicForLiveDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error path
    // below.
    missingId: {
      id = R.id.bg_view;
      BLView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_free_mic_for_live_icon;
      ImageView ivFreeMicForLiveIcon = rootView.findViewById(id);
      if (ivFreeMicForLiveIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_go_now;
      BLTextView tvGoNow = rootView.findViewById(id);
      if (tvGoNow == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      BLTextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ServiceFreeMicForLiveDialogBinding((ConstraintLayout) rootView, bgView,
          ivFreeMicForLiveIcon, tvDesc, tvGoNow, tvRefuse, tvTitle);
    }
    // getResourceName turns the int id into its full name, such as package:id/tv_title, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
