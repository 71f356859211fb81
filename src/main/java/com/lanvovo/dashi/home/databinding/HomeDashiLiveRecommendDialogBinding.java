/*
 * Binds the home_dashi_live_recommend_dialog layout, a FrameLayout root with nine required
 * children: a plain view, an LImageView, a BaseLiveRoomAnim, a LinearLayout, a TagFlowLayout and
 * four TextViews. inflate creates the tree and passes it to bind. bind checks each child by ID in
 * the order the fields are declared and only then runs the private constructor. The instance
 * exposes those children as final public fields and the root through getRoot, so calling code can
 * reach every view without doing its own lookups.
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
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class HomeDashiLiveRecommendDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is typed only as View, so any view class placed under bg_view satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final LImageView avatarImage;

  @NonNull
  public final BaseLiveRoomAnim livingAnim;

  @NonNull
  public final LinearLayout liveStatusLayout;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView leaveForText;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final TextView titleText;

  private HomeDashiLiveRecommendDialogBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull LImageView avatarImage, @NonNull BaseLiveRoomAnim livingAnim,
      @NonNull LinearLayout liveStatusLayout, @NonNull TagFlowLayout tagFlow,
      @NonNull TextView descText, @NonNull TextView leaveForText, @NonNull TextView refuseText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.avatarImage = avatarImage;
    this.livingAnim = livingAnim;
    this.liveStatusLayout = liveStatusLayout;
    this.tagFlow = tagFlow;
    this.descText = descText;
    this.leaveForText = leaveForText;
    this.refuseText = refuseText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDashiLiveRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashiLiveRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.home_dashi_live_recommend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashiLiveRecommendDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The nine lookups run in sequence. For example, if only tv_refuse is missing, the first seven
    // succeed and id is left at R.id.tv_refuse. The thrown message names that ID, and tv_title is
    // never searched.
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.livingAnim;
      BaseLiveRoomAnim livingAnim = rootView.findViewById(id);
      if (livingAnim == null) {
        break missingId;
      }

      id = R.id.ll_live_status;
      LinearLayout liveStatusLayout = rootView.findViewById(id);
      if (liveStatusLayout == null) {
        break missingId;
      }

      id = R.id.tfl_tag;
      TagFlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_leave_for;
      TextView leaveForText = rootView.findViewById(id);
      if (leaveForText == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView refuseText = rootView.findViewById(id);
      if (refuseText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new HomeDashiLiveRecommendDialogBinding((FrameLayout) rootView, bgView, avatarImage,
          livingAnim, liveStatusLayout, tagFlow, descText, leaveForText, refuseText, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
