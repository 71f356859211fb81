/*
 * Collects typed references to every view a caller needs from the live_room_pk_layout tree, whose
 * root is a ConstraintLayout. Callers either go through inflate, which builds the tree and may
 * attach it to a parent, or call bind directly with an existing root. Either way, bind walks the
 * required ids in a fixed order and stops at the first absent one. A successful bind yields a
 * holder whose fields are all non-null and final, so later code can use them without checks. One
 * field, llPkContainer, is not looked up at all; it is the root itself.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;

public final class LiveRoomPkLayoutBinding implements ViewBinding {
  /**
   * This is the same object as llPkContainer; bind sets both from the root it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.cl_pk_status_container and typed as BLConstraintLayout. The layout must declare
   * that class at this id, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final BLConstraintLayout clPkStatusContainer;

  @NonNull
  public final ConstraintLayout clPkTargetContainer;

  @NonNull
  public final ConstraintLayout clSelfContainer;

  /**
   * Four FrameLayout fields follow, each from its own fl_ id. Because they share a type, a
   * mixed-up id in the layout would not be caught by bind.
   */
  @NonNull
  public final FrameLayout flPkTargetContribute;

  @NonNull
  public final FrameLayout flPkTargetPowerValue;

  @NonNull
  public final FrameLayout flSelfContribute;

  @NonNull
  public final FrameLayout flSelfPowerValue;

  /**
   * A ConstraintLayout Group holds no children itself but refers to other views by id. Setting its
   * visibility applies to those referenced views.
   */
  @NonNull
  public final Group groupAttachment;

  /**
   * ivFollowOrPk and the other plain ImageView fields accept any ImageView subclass at their ids,
   * since findViewById only casts to the declared field type.
   */
  @NonNull
  public final ImageView ivFollowOrPk;

  @NonNull
  public final ImageView ivPkTargetAvatar;

  @NonNull
  public final ImageView ivPkTargetContributeList;

  @NonNull
  public final ImageView ivPkTargetMic;

  /**
   * Typed as LImageView rather than ImageView, so the view at R.id.iv_pk_target_small_avatar must
   * be of that class.
   */
  @NonNull
  public final LImageView ivPkTargetSmallAvatar;

  @NonNull
  public final ImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivSelfContributeList;

  /**
   * liveView1 and liveView2 are two separate TextureViews, found by R.id.liveView1 and
   * R.id.liveView2. These ids keep their camel-case spelling, unlike the snake-case ids around
   * them.
   */
  @NonNull
  public final TextureView liveView1;

  @NonNull
  public final TextureView liveView2;

  @NonNull
  public final LinearLayout llContributePower;

  @NonNull
  public final BLLinearLayout llPersonalInfoContainer;

  /**
   * Despite its ll prefix, this field is a ConstraintLayout. bind sets it to the root rather than
   * to a child found by id.
   */
  @NonNull
  public final ConstraintLayout llPkContainer;

  /**
   * Found at R.id.pk_result_svga_anim and typed as SVGAImageView, so the layout must use that
   * class there.
   */
  @NonNull
  public final SVGAImageView pkResultSvgaAnim;

  @NonNull
  public final BaseLiveRoomAnim playAnim;

  /**
   * Both RecyclerViews are bound here without any adapter or layout manager. Callers must set
   * those before any items can appear.
   */
  @NonNull
  public final RecyclerView rvPkTargetContributeList;

  @NonNull
  public final RecyclerView rvSelfContributeList;

  @NonNull
  public final LottieAnimationView startPkAnim;

  /**
   * The six TextViews below are required like every other view. bind throws if any one of them is
   * missing rather than leaving a null.
   */
  @NonNull
  public final TextView tvInAttachment;

  @NonNull
  public final TextView tvPkCountDown;

  @NonNull
  public final TextView tvPkTargetPowerValue;

  @NonNull
  public final TextView tvPkTargetTeacherName;

  @NonNull
  public final TextView tvPkWinCount;

  @NonNull
  public final TextView tvSelfPowerValue;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * argument is null. rootView and llPkContainer arrive as the same object.
   */
  private LiveRoomPkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clPkStatusContainer,
      @NonNull ConstraintLayout clPkTargetContainer,
      @NonNull ConstraintLayout clSelfContainer,
      @NonNull FrameLayout flPkTargetContribute,
      @NonNull FrameLayout flPkTargetPowerValue,
      @NonNull FrameLayout flSelfContribute,
      @NonNull FrameLayout flSelfPowerValue,
      @NonNull Group groupAttachment,
      @NonNull ImageView ivFollowOrPk,
      @NonNull ImageView ivPkTargetAvatar,
      @NonNull ImageView ivPkTargetContributeList,
      @NonNull ImageView ivPkTargetMic,
      @NonNull LImageView ivPkTargetSmallAvatar,
      @NonNull ImageView ivSelfAvatar,
      @NonNull ImageView ivSelfContributeList,
      @NonNull TextureView liveView1,
      @NonNull TextureView liveView2,
      @NonNull LinearLayout llContributePower,
      @NonNull BLLinearLayout llPersonalInfoContainer,
      @NonNull ConstraintLayout llPkContainer,
      @NonNull SVGAImageView pkResultSvgaAnim,
      @NonNull BaseLiveRoomAnim playAnim,
      @NonNull RecyclerView rvPkTargetContributeList,
      @NonNull RecyclerView rvSelfContributeList,
      @NonNull LottieAnimationView startPkAnim,
      @NonNull TextView tvInAttachment,
      @NonNull TextView tvPkCountDown,
      @NonNull TextView tvPkTargetPowerValue,
      @NonNull TextView tvPkTargetTeacherName,
      @NonNull TextView tvPkWinCount,
      @NonNull TextView tvSelfPowerValue) {
    this.rootView = rootView;
    this.clPkStatusContainer = clPkStatusContainer;
    this.clPkTargetContainer = clPkTargetContainer;
    this.clSelfContainer = clSelfContainer;
    this.flPkTargetContribute = flPkTargetContribute;
    this.flPkTargetPowerValue = flPkTargetPowerValue;
    this.flSelfContribute = flSelfContribute;
    this.flSelfPowerValue = flSelfPowerValue;
    this.groupAttachment = groupAttachment;
    this.ivFollowOrPk = ivFollowOrPk;
    this.ivPkTargetAvatar = ivPkTargetAvatar;
    this.ivPkTargetContributeList = ivPkTargetContributeList;
    this.ivPkTargetMic = ivPkTargetMic;
    this.ivPkTargetSmallAvatar = ivPkTargetSmallAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivSelfContributeList = ivSelfContributeList;
    this.liveView1 = liveView1;
    this.liveView2 = liveView2;
    this.llContributePower = llContributePower;
    this.llPersonalInfoContainer = llPersonalInfoContainer;
    this.llPkContainer = llPkContainer;
    this.pkResultSvgaAnim = pkResultSvgaAnim;
    this.playAnim = playAnim;
    this.rvPkTargetContributeList = rvPkTargetContributeList;
    this.rvSelfContributeList = rvSelfContributeList;
    this.startPkAnim = startPkAnim;
    this.tvInAttachment = tvInAttachment;
    this.tvPkCountDown = tvPkCountDown;
    this.tvPkTargetPowerValue = tvPkTargetPowerValue;
    this.tvPkTargetTeacherName = tvPkTargetTeacherName;
    this.tvPkWinCount = tvPkWinCount;
    this.tvSelfPowerValue = tvSelfPowerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container, and nothing is attached.
   */
  @NonNull
  public static LiveRoomPkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomPkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout params are built for it, but attachToRoot is false.
    // Attaching happens below only on request, which is why a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_room_pk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomPkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the view just
    // searched, so the code after the block can name it. Only a full run reaches the return
    // inside.
    missingId: {
      // findViewById searches the root and its descendants, so these views may sit at any depth
      // under the root.
      id = R.id.cl_pk_status_container;
      BLConstraintLayout clPkStatusContainer = rootView.findViewById(id);
      if (clPkStatusContainer == null) {
        break missingId;
      }

      id = R.id.cl_pk_target_container;
      ConstraintLayout clPkTargetContainer = rootView.findViewById(id);
      if (clPkTargetContainer == null) {
        break missingId;
      }

      id = R.id.cl_self_container;
      ConstraintLayout clSelfContainer = rootView.findViewById(id);
      if (clSelfContainer == null) {
        break missingId;
      }

      id = R.id.fl_pk_target_contribute;
      FrameLayout flPkTargetContribute = rootView.findViewById(id);
      if (flPkTargetContribute == null) {
        break missingId;
      }

      id = R.id.fl_pk_target_power_value;
      FrameLayout flPkTargetPowerValue = rootView.findViewById(id);
      if (flPkTargetPowerValue == null) {
        break missingId;
      }

      id = R.id.fl_self_contribute;
      FrameLayout flSelfContribute = rootView.findViewById(id);
      if (flSelfContribute == null) {
        break missingId;
      }

      id = R.id.fl_self_power_value;
      FrameLayout flSelfPowerValue = rootView.findViewById(id);
      if (flSelfPowerValue == null) {
        break missingId;
      }

      id = R.id.group_attachment;
      Group groupAttachment = rootView.findViewById(id);
      if (groupAttachment == null) {
        break missingId;
      }

      id = R.id.iv_follow_or_pk;
      ImageView ivFollowOrPk = rootView.findViewById(id);
      if (ivFollowOrPk == null) {
        break missingId;
      }

      id = R.id.iv_pk_target_avatar;
      ImageView ivPkTargetAvatar = rootView.findViewById(id);
      if (ivPkTargetAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pk_target_contribute_list;
      ImageView ivPkTargetContributeList = rootView.findViewById(id);
      if (ivPkTargetContributeList == null) {
        break missingId;
      }

      id = R.id.iv_pk_target_mic;
      ImageView ivPkTargetMic = rootView.findViewById(id);
      if (ivPkTargetMic == null) {
        break missingId;
      }

      id = R.id.iv_pk_target_small_avatar;
      LImageView ivPkTargetSmallAvatar = rootView.findViewById(id);
      if (ivPkTargetSmallAvatar == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      ImageView ivSelfAvatar = rootView.findViewById(id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.iv_self_contribute_list;
      ImageView ivSelfContributeList = rootView.findViewById(id);
      if (ivSelfContributeList == null) {
        break missingId;
      }

      id = R.id.liveView1;
      TextureView liveView1 = rootView.findViewById(id);
      if (liveView1 == null) {
        break missingId;
      }

      id = R.id.liveView2;
      TextureView liveView2 = rootView.findViewById(id);
      if (liveView2 == null) {
        break missingId;
      }

      id = R.id.ll_contribute_power;
      LinearLayout llContributePower = rootView.findViewById(id);
      if (llContributePower == null) {
        break missingId;
      }

      id = R.id.ll_personal_info_container;
      BLLinearLayout llPersonalInfoContainer = rootView.findViewById(id);
      if (llPersonalInfoContainer == null) {
        break missingId;
      }

      // This step has no lookup and no break. The cast is checked at runtime, so a root that is
      // not a ConstraintLayout throws ClassCastException here, before the remaining ids are
      // examined.
      ConstraintLayout llPkContainer = (ConstraintLayout) rootView;

      // Order decides which id is reported. If both pk_result_svga_anim and tv_pk_win_count were
      // absent, id would be pk_result_svga_anim at the break, so only that name would appear in
      // the message.
      id = R.id.pk_result_svga_anim;
      SVGAImageView pkResultSvgaAnim = rootView.findViewById(id);
      if (pkResultSvgaAnim == null) {
        break missingId;
      }

      id = R.id.play_anim;
      BaseLiveRoomAnim playAnim = rootView.findViewById(id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.rv_pk_target_contribute_list;
      RecyclerView rvPkTargetContributeList = rootView.findViewById(id);
      if (rvPkTargetContributeList == null) {
        break missingId;
      }

      id = R.id.rv_self_contribute_list;
      RecyclerView rvSelfContributeList = rootView.findViewById(id);
      if (rvSelfContributeList == null) {
        break missingId;
      }

      id = R.id.start_pk_anim;
      LottieAnimationView startPkAnim = rootView.findViewById(id);
      if (startPkAnim == null) {
        break missingId;
      }

      id = R.id.tv_in_attachment;
      TextView tvInAttachment = rootView.findViewById(id);
      if (tvInAttachment == null) {
        break missingId;
      }

      id = R.id.tv_pk_count_down;
      TextView tvPkCountDown = rootView.findViewById(id);
      if (tvPkCountDown == null) {
        break missingId;
      }

      id = R.id.tv_pk_target_power_value;
      TextView tvPkTargetPowerValue = rootView.findViewById(id);
      if (tvPkTargetPowerValue == null) {
        break missingId;
      }

      id = R.id.tv_pk_target_teacher_name;
      TextView tvPkTargetTeacherName = rootView.findViewById(id);
      if (tvPkTargetTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_pk_win_count;
      TextView tvPkWinCount = rootView.findViewById(id);
      if (tvPkWinCount == null) {
        break missingId;
      }

      id = R.id.tv_self_power_value;
      TextView tvSelfPowerValue = rootView.findViewById(id);
      if (tvSelfPowerValue == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, so a swap would still compile and bind views to the wrong fields.
      return new LiveRoomPkLayoutBinding((ConstraintLayout) rootView, clPkStatusContainer,
          clPkTargetContainer, clSelfContainer, flPkTargetContribute, flPkTargetPowerValue,
          flSelfContribute, flSelfPowerValue, groupAttachment, ivFollowOrPk, ivPkTargetAvatar,
          ivPkTargetContributeList, ivPkTargetMic, ivPkTargetSmallAvatar, ivSelfAvatar,
          ivSelfContributeList, liveView1, liveView2, llContributePower, llPersonalInfoContainer,
          llPkContainer, pkResultSvgaAnim, playAnim, rvPkTargetContributeList, rvSelfContributeList,
          startPkAnim, tvInAttachment, tvPkCountDown, tvPkTargetPowerValue, tvPkTargetTeacherName,
          tvPkWinCount, tvSelfPowerValue);
    }
    // This is reached only by a break. getResourceName turns the stored id into its resource name;
    // if tv_pk_count_down were the first view absent, the message would end with
    // id/tv_pk_count_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
