/*
 * Binds the home_live_room_recommend_dialog layout to typed final fields: a FrameLayout root with
 * a background view, an avatar image, an animation view, a status row and four text views. The
 * inflate overloads produce the root and pass it to bind, which resolves all eight children by id
 * before building the instance. If any child is absent, bind throws a NullPointerException naming
 * that id. Callers then read the public fields and reach the root through getRoot.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class HomeLiveRoomRecommendDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bgView is a plain View, so the layout may use any view class under bg_view.
   */
  @NonNull
  public final View bgView;

  /**
   * Field names drop the prefixes of their ids: avatar comes from iv_avatar, liveStatus from
   * ll_live_status, and desc, leaveFor, refuse and titleText from tv_desc, tv_leave_for, tv_refuse
   * and tv_title.
   */
  @NonNull
  public final LImageView avatar;

  @NonNull
  public final BaseLiveRoomAnim livingAnim;

  @NonNull
  public final LinearLayout liveStatus;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView leaveFor;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance is built by bind after all eight lookups have succeeded.
   */
  private HomeLiveRoomRecommendDialogBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull LImageView avatar, @NonNull BaseLiveRoomAnim livingAnim,
      @NonNull LinearLayout liveStatus, @NonNull TextView desc, @NonNull TextView leaveFor,
      @NonNull TextView refuse, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.avatar = avatar;
    this.livingAnim = livingAnim;
    this.liveStatus = liveStatus;
    this.desc = desc;
    this.leaveFor = leaveFor;
    this.refuse = refuse;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveRoomRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveRoomRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own FrameLayout root rather than the
    // parent; attaching happens through addView below.
    View root = inflater.inflate(R.layout.home_live_room_recommend_dialog, parent, false);
    // attachToParent true with a null parent fails here, because addView is called on the parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveRoomRecommendDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so the throw below can report which one failed. With
      // bg_view and iv_avatar found but livingAnim missing, id is R.id.livingAnim at the break.
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView avatar = (LImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.livingAnim;
      // The cast requires the view under livingAnim to be a BaseLiveRoomAnim; any other class
      // throws ClassCastException here instead of the missing-view error.
      BaseLiveRoomAnim livingAnim = (BaseLiveRoomAnim) rootView.findViewById(id);
      if (livingAnim == null) {
        break missingId;
      }

      id = R.id.ll_live_status;
      LinearLayout liveStatus = (LinearLayout) rootView.findViewById(id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_leave_for;
      TextView leaveFor = (TextView) rootView.findViewById(id);
      if (leaveFor == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView refuse = (TextView) rootView.findViewById(id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a FrameLayout.
      return new HomeLiveRoomRecommendDialogBinding((FrameLayout) rootView, bgView, avatar,
          livingAnim, liveStatus, desc, leaveFor, refuse, titleText);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
