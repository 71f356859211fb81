/*
 * Binds the views of the home_dashi_user_item layout to typed, non-null fields, so callers reach
 * the avatar, nickname, level, pet animation and tool entries without repeated lookups. Either
 * inflate overload builds the layout and hands its root to bind. bind looks up each required child
 * by id and only then calls the private constructor, so an instance exists only when all sixteen
 * child views were found and the root is a ConstraintLayout. The holder keeps no state beyond
 * these references.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class HomeDashiUserItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts whatever view it is given to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout Group widgets: setting visibility on a group applies it to every view the
   * group references, so each set of related views can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupPet;

  @NonNull
  public final Group groupVerify;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMemberCenter;

  @NonNull
  public final ImageView ivScoreShop;

  @NonNull
  public final LinearLayout llMainTools;

  @NonNull
  public final TextView tvEditPersonalInfo;

  @NonNull
  public final TextView tvMyCollect;

  @NonNull
  public final TextView tvMyConcern;

  @NonNull
  public final TextView tvMyCoupon;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final LottieAnimationView viewPet;

  @NonNull
  public final View viewPetBg;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only references it has
   * already checked against null.
   */
  private HomeDashiUserItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPet,
      @NonNull Group groupVerify, @NonNull LImageView ivAvatar, @NonNull ImageView ivAvatarFrame,
      @NonNull ImageView ivLevel, @NonNull ImageView ivMemberCenter,
      @NonNull ImageView ivScoreShop, @NonNull LinearLayout llMainTools,
      @NonNull TextView tvEditPersonalInfo, @NonNull TextView tvMyCollect,
      @NonNull TextView tvMyConcern, @NonNull TextView tvMyCoupon, @NonNull TextView tvMyWallet,
      @NonNull TextView tvNickname, @NonNull LottieAnimationView viewPet,
      @NonNull View viewPetBg) {
    this.rootView = rootView;
    this.groupPet = groupPet;
    this.groupVerify = groupVerify;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivLevel = ivLevel;
    this.ivMemberCenter = ivMemberCenter;
    this.ivScoreShop = ivScoreShop;
    this.llMainTools = llMainTools;
    this.tvEditPersonalInfo = tvEditPersonalInfo;
    this.tvMyCollect = tvMyCollect;
    this.tvMyConcern = tvMyConcern;
    this.tvMyCoupon = tvMyCoupon;
    this.tvMyWallet = tvMyWallet;
    this.tvNickname = tvNickname;
    this.viewPet = viewPet;
    this.viewPetBg = viewPetBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDashiUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashiUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can create layout params that
    // suit that parent's type, while the actual attaching is decided separately below.
    View root = inflater.inflate(R.layout.home_dashi_user_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // passing true requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashiUserItemBinding bind(@NonNull View rootView) {
    // Declared outside the block and reassigned before every lookup, so after a break it still
    // holds the id of the view that was not found.
    int id;
    // Labelled block: any missing view breaks out to the error path below instead of reaching the
    // return, which keeps the sixteen checks flat rather than nested.
    missingId: {
      id = R.id.group_pet;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id. The cast throws ClassCastException if a view with this id has a different type.
      Group groupPet = (Group) rootView.findViewById(id);
      if (groupPet == null) {
        break missingId;
      }

      id = R.id.group_verify;
      Group groupVerify = (Group) rootView.findViewById(id);
      if (groupVerify == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LImageView ivAvatar = (LImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      ImageView ivAvatarFrame = (ImageView) rootView.findViewById(id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = (ImageView) rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_member_center;
      ImageView ivMemberCenter = (ImageView) rootView.findViewById(id);
      if (ivMemberCenter == null) {
        break missingId;
      }

      id = R.id.iv_score_shop;
      ImageView ivScoreShop = (ImageView) rootView.findViewById(id);
      if (ivScoreShop == null) {
        break missingId;
      }

      id = R.id.ll_main_tools;
      LinearLayout llMainTools = (LinearLayout) rootView.findViewById(id);
      if (llMainTools == null) {
        break missingId;
      }

      id = R.id.tv_edit_personal_info;
      TextView tvEditPersonalInfo = (TextView) rootView.findViewById(id);
      if (tvEditPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_my_collect;
      TextView tvMyCollect = (TextView) rootView.findViewById(id);
      if (tvMyCollect == null) {
        break missingId;
      }

      id = R.id.tv_my_concern;
      TextView tvMyConcern = (TextView) rootView.findViewById(id);
      if (tvMyConcern == null) {
        break missingId;
      }

      id = R.id.tv_my_coupon;
      TextView tvMyCoupon = (TextView) rootView.findViewById(id);
      if (tvMyCoupon == null) {
        break missingId;
      }

      id = R.id.tv_my_wallet;
      TextView tvMyWallet = (TextView) rootView.findViewById(id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.view_pet;
      LottieAnimationView viewPet = (LottieAnimationView) rootView.findViewById(id);
      if (viewPet == null) {
        break missingId;
      }

      id = R.id.view_pet_bg;
      View viewPetBg = rootView.findViewById(id);
      if (viewPetBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind was handed a root of
      // another type, even after every child was found.
      return new HomeDashiUserItemBinding((ConstraintLayout) rootView, groupPet, groupVerify,
          ivAvatar, ivAvatarFrame, ivLevel, ivMemberCenter, ivScoreShop, llMainTools,
          tvEditPersonalInfo, tvMyCollect, tvMyConcern, tvMyCoupon, tvMyWallet, tvNickname,
          viewPet, viewPetBg);
    }
    // Reached only through a break. Lookups run in field order, so if group_pet and tv_nickname
    // were both missing, the message would name only group_pet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
