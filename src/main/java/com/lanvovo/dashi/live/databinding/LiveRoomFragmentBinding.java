/*
 * Holds direct references to the views of the live_room_fragment layout, so callers reach each one
 * as a field instead of searching by id. Either inflate method inflates that layout and passes its
 * root to bind. bind looks up each required view in a fixed order, casts it to its concrete type
 * and wraps the five included sub-layouts in their own binding objects. Only then does it build
 * the instance through the private constructor. The first lookup that finds nothing stops bind and
 * throws a NullPointerException naming that id's resource, so a returned binding has every field
 * set.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.RoomQuestionLayout;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.lanvovo.dashi.live.room.widget.danmu.BaseDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.reservate.ReservateDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.notice.NoticeFlowView;
import com.lanvovo.dashi.live.room.widget.praiselayout.PraiseLayout;
import com.lanvovo.dashi.live.room.widget.toolbox.RoomToolBoxDrawer;
import com.lanvovo.dashi.reward.drawer.IngotDrawerGroup;
import com.talvavan.lingjidashi.base.lib.view.ScrollHideLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Instances do not change after creation: every field is final and assigned once. Because the
 * constructor is private, the only way to get one is bind, called directly or through inflate, and
 * bind has already checked each view for null.
 */
public final class LiveRoomFragmentBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to FrameLayout; getRoot hands back this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final SVGAImageView animationEnterView;

  @NonNull
  public final ImageView background;

  /**
   * Typed as plain View, so bind stores whatever view carries the bgView id without casting it,
   * and any view class there is accepted.
   */
  @NonNull
  public final View bgView;

  /**
   * Not a view but the binding of an included layout: bind finds the view with id bottom_bar and
   * passes it to LiveRoomBottomDynamicBarBinding.bind. The children of that layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final LiveRoomBottomDynamicBarBinding bottomBar;

  @NonNull
  public final RoomBottomEditInputBar bottomEditBar;

  @NonNull
  public final LinearLayout centerLayout;

  /**
   * Also a nested binding, built from the view with id cl_seat_up_layout in the same way as
   * bottomBar.
   */
  @NonNull
  public final LiveDefaultWheatLayoutBinding clSeatUpLayout;

  /**
   * A ViewStub removes itself from its parent once inflated, so this field keeps pointing at the
   * stub and not at the view it produces. The View returned by the stub's inflate call is the way
   * to reach that content.
   */
  @NonNull
  public final ViewStub closeMicTipLayout;

  @NonNull
  public final ImageView dailyactivityFreeGift;

  @NonNull
  public final FrameLayout flAttachmentContainer;

  @NonNull
  public final FrameLayout flFlaot;

  @NonNull
  public final FrameLayout flHelloGuide;

  @NonNull
  public final FrameLayout flOnWheatContainer;

  @NonNull
  public final FrameLayout flSeatGuide;

  /**
   * Nested binding built from the view with id follow_layout, like bottomBar.
   */
  @NonNull
  public final LiveRoomFollowLayoutBinding followLayout;

  @NonNull
  public final FrameLayout foreshowOrOverLayout;

  @NonNull
  public final TextView freeChatTips;

  @NonNull
  public final ScrollHideLayout goodsLayout;

  @NonNull
  public final RecyclerView imList;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final ImageView ivVipEnter;

  @NonNull
  public final FrameLayout liveRoomPbLayout;

  /**
   * Same stub rule as closeMicTipLayout applies to this field and the next.
   */
  @NonNull
  public final ViewStub liveRoomShopcartAskQuestionVs;

  @NonNull
  public final ViewStub liveRoomShopcartDefaultServiceVs;

  /**
   * Holds a LiveRoomTeacherOnWheatLayoutBinding built from the view with id
   * ll_teacher_on_wheat_container, not that view itself.
   */
  @NonNull
  public final LiveRoomTeacherOnWheatLayoutBinding llTeacherOnWheatContainer;

  @NonNull
  public final NoticeFlowView noticeFlowView;

  @NonNull
  public final PraiseLayout praiseLayout;

  @NonNull
  public final RoomQuestionLayout questionView;

  @NonNull
  public final FrameLayout reservateContainer;

  /**
   * This field and reservateDanMuRoadViewTwo have distinct ids and are found and null-checked
   * separately, so both must be present in the layout.
   */
  @NonNull
  public final ReservateDanMuRoadView reservateDanMuRoadViewOne;

  @NonNull
  public final ReservateDanMuRoadView reservateDanMuRoadViewTwo;

  @NonNull
  public final RewardDanMuRoadView rewardDanMuRoadViewOne;

  @NonNull
  public final RewardDanMuRoadView rewardDanMuRoadViewTwo;

  @NonNull
  public final IngotDrawerGroup rewardIngotDrawer;

  /**
   * Nested binding built from the view with id reward_ranking_bar_container, like bottomBar.
   */
  @NonNull
  public final LiveRoomRewardRankingBarBinding rewardRankingBarContainer;

  @NonNull
  public final RoomToolBoxDrawer toolBoxDrawer;

  /**
   * Typed as BLTextView, so the view under tv_open must be that class or a subclass; a plain
   * TextView there would fail the cast in bind. The same holds for tvUnReadCount.
   */
  @NonNull
  public final BLTextView tvOpen;

  @NonNull
  public final TextView tvReducePrice;

  @NonNull
  public final TextView tvReduceText;

  @NonNull
  public final BLTextView tvUnReadCount;

  /**
   * Declared with the base type BaseDanMuRoadView, so any subclass placed under
   * user_enter_dan_mu_road_view passes the cast in bind.
   */
  @NonNull
  public final BaseDanMuRoadView userEnterDanMuRoadView;

  @NonNull
  public final BLLinearLayout vipLayout;

  /**
   * Only stores its arguments and does no null checks of its own, so it relies on bind having
   * checked every view first. The nested-binding parameters take the objects bind built, not the
   * raw included views.
   */
  private LiveRoomFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull SVGAImageView animationEnterView, @NonNull ImageView background,
      @NonNull View bgView, @NonNull LiveRoomBottomDynamicBarBinding bottomBar,
      @NonNull RoomBottomEditInputBar bottomEditBar, @NonNull LinearLayout centerLayout,
      @NonNull LiveDefaultWheatLayoutBinding clSeatUpLayout, @NonNull ViewStub closeMicTipLayout,
      @NonNull ImageView dailyactivityFreeGift, @NonNull FrameLayout flAttachmentContainer,
      @NonNull FrameLayout flFlaot, @NonNull FrameLayout flHelloGuide,
      @NonNull FrameLayout flOnWheatContainer, @NonNull FrameLayout flSeatGuide,
      @NonNull LiveRoomFollowLayoutBinding followLayout, @NonNull FrameLayout foreshowOrOverLayout,
      @NonNull TextView freeChatTips, @NonNull ScrollHideLayout goodsLayout,
      @NonNull RecyclerView imList, @NonNull FrameLayout inputContainer,
      @NonNull ImageView ivVipEnter, @NonNull FrameLayout liveRoomPbLayout,
      @NonNull ViewStub liveRoomShopcartAskQuestionVs,
      @NonNull ViewStub liveRoomShopcartDefaultServiceVs,
      @NonNull LiveRoomTeacherOnWheatLayoutBinding llTeacherOnWheatContainer,
      @NonNull NoticeFlowView noticeFlowView, @NonNull PraiseLayout praiseLayout,
      @NonNull RoomQuestionLayout questionView, @NonNull FrameLayout reservateContainer,
      @NonNull ReservateDanMuRoadView reservateDanMuRoadViewOne,
      @NonNull ReservateDanMuRoadView reservateDanMuRoadViewTwo,
      @NonNull RewardDanMuRoadView rewardDanMuRoadViewOne,
      @NonNull RewardDanMuRoadView rewardDanMuRoadViewTwo,
      @NonNull IngotDrawerGroup rewardIngotDrawer,
      @NonNull LiveRoomRewardRankingBarBinding rewardRankingBarContainer,
      @NonNull RoomToolBoxDrawer toolBoxDrawer, @NonNull BLTextView tvOpen,
      @NonNull TextView tvReducePrice, @NonNull TextView tvReduceText,
      @NonNull BLTextView tvUnReadCount, @NonNull BaseDanMuRoadView userEnterDanMuRoadView,
      @NonNull BLLinearLayout vipLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.animationEnterView = animationEnterView;
    this.background = background;
    this.bgView = bgView;
    this.bottomBar = bottomBar;
    this.bottomEditBar = bottomEditBar;
    this.centerLayout = centerLayout;
    this.clSeatUpLayout = clSeatUpLayout;
    this.closeMicTipLayout = closeMicTipLayout;
    this.dailyactivityFreeGift = dailyactivityFreeGift;
    this.flAttachmentContainer = flAttachmentContainer;
    this.flFlaot = flFlaot;
    this.flHelloGuide = flHelloGuide;
    this.flOnWheatContainer = flOnWheatContainer;
    this.flSeatGuide = flSeatGuide;
    this.followLayout = followLayout;
    this.foreshowOrOverLayout = foreshowOrOverLayout;
    this.freeChatTips = freeChatTips;
    this.goodsLayout = goodsLayout;
    this.imList = imList;
    this.inputContainer = inputContainer;
    this.ivVipEnter = ivVipEnter;
    this.liveRoomPbLayout = liveRoomPbLayout;
    this.liveRoomShopcartAskQuestionVs = liveRoomShopcartAskQuestionVs;
    this.liveRoomShopcartDefaultServiceVs = liveRoomShopcartDefaultServiceVs;
    this.llTeacherOnWheatContainer = llTeacherOnWheatContainer;
    this.noticeFlowView = noticeFlowView;
    this.praiseLayout = praiseLayout;
    this.questionView = questionView;
    this.reservateContainer = reservateContainer;
    this.reservateDanMuRoadViewOne = reservateDanMuRoadViewOne;
    this.reservateDanMuRoadViewTwo = reservateDanMuRoadViewTwo;
    this.rewardDanMuRoadViewOne = rewardDanMuRoadViewOne;
    this.rewardDanMuRoadViewTwo = rewardDanMuRoadViewTwo;
    this.rewardIngotDrawer = rewardIngotDrawer;
    this.rewardRankingBarContainer = rewardRankingBarContainer;
    this.toolBoxDrawer = toolBoxDrawer;
    this.tvOpen = tvOpen;
    this.tvReducePrice = tvReducePrice;
    this.tvReduceText = tvReduceText;
    this.tvUnReadCount = tvUnReadCount;
    this.userEnterDanMuRoadView = userEnterDanMuRoadView;
    this.vipLayout = vipLayout;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, the same object on every call.
   * After inflate, this is the top view of the freshly inflated live_room_fragment layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container from which to create layout parameters for the root, so the root's own layout
   * attributes only take effect once it is added somewhere with suitable parameters.
   */
  @NonNull
  public static LiveRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters suited to it, but
    // attachToRoot is always false here. Attaching is done by hand below, so bind receives the
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.live_room_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the new view goes after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only one from inflate, since
   * findViewById also searches below the root. Lookups run in a fixed order and the first null
   * ends the block: if both adLayout and vipLayout were missing, only adLayout would be reported.
   * A view found under an id but of a class other than the cast expects makes this method throw
   * ClassCastException instead.
   */
  @NonNull
  public static LiveRoomFragmentBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Reaching the return at the end of this block is the only path out of bind that does not
    // throw.
    missingId: {
      id = R.id.adLayout;
      // Each lookup sets id before searching, so id always names the view being checked when a
      // null triggers the break.
      FrameLayout adLayout = (FrameLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.animation_enter_view;
      SVGAImageView animationEnterView = (SVGAImageView) rootView.findViewById(id);
      if (animationEnterView == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = (ImageView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bgView;
      // No cast, matching the plain View type of the bgView field.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the later lookups. Any exception
      // from the nested bind therefore surfaces before views further down the layout are checked.
      LiveRoomBottomDynamicBarBinding bindingBottomBar = LiveRoomBottomDynamicBarBinding.bind(bottomBar);

      id = R.id.bottom_edit_bar;
      RoomBottomEditInputBar bottomEditBar = (RoomBottomEditInputBar) rootView.findViewById(id);
      if (bottomEditBar == null) {
        break missingId;
      }

      id = R.id.center_layout;
      LinearLayout centerLayout = (LinearLayout) rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.cl_seat_up_layout;
      View clSeatUpLayout = rootView.findViewById(id);
      if (clSeatUpLayout == null) {
        break missingId;
      }
      // Wrapped the same way as the bottom bar.
      LiveDefaultWheatLayoutBinding bindingClSeatUpLayout = LiveDefaultWheatLayoutBinding.bind(clSeatUpLayout);

      id = R.id.close_mic_tip_layout;
      // bind must run before this stub is inflated: an inflated ViewStub has left the hierarchy,
      // so it can no longer be found here as a ViewStub by its own id.
      ViewStub closeMicTipLayout = (ViewStub) rootView.findViewById(id);
      if (closeMicTipLayout == null) {
        break missingId;
      }

      id = R.id.dailyactivity_free_gift;
      ImageView dailyactivityFreeGift = (ImageView) rootView.findViewById(id);
      if (dailyactivityFreeGift == null) {
        break missingId;
      }

      id = R.id.fl_attachment_container;
      FrameLayout flAttachmentContainer = (FrameLayout) rootView.findViewById(id);
      if (flAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.fl_flaot;
      FrameLayout flFlaot = (FrameLayout) rootView.findViewById(id);
      if (flFlaot == null) {
        break missingId;
      }

      id = R.id.fl_hello_guide;
      FrameLayout flHelloGuide = (FrameLayout) rootView.findViewById(id);
      if (flHelloGuide == null) {
        break missingId;
      }

      id = R.id.fl_on_wheat_container;
      FrameLayout flOnWheatContainer = (FrameLayout) rootView.findViewById(id);
      if (flOnWheatContainer == null) {
        break missingId;
      }

      id = R.id.fl_seat_guide;
      FrameLayout flSeatGuide = (FrameLayout) rootView.findViewById(id);
      if (flSeatGuide == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      View followLayout = rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }
      // Wrapped the same way as the bottom bar.
      LiveRoomFollowLayoutBinding bindingFollowLayout = LiveRoomFollowLayoutBinding.bind(followLayout);

      id = R.id.foreshow_or_over_layout;
      FrameLayout foreshowOrOverLayout = (FrameLayout) rootView.findViewById(id);
      if (foreshowOrOverLayout == null) {
        break missingId;
      }

      id = R.id.free_chat_tips;
      TextView freeChatTips = (TextView) rootView.findViewById(id);
      if (freeChatTips == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      ScrollHideLayout goodsLayout = (ScrollHideLayout) rootView.findViewById(id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.im_list;
      RecyclerView imList = (RecyclerView) rootView.findViewById(id);
      if (imList == null) {
        break missingId;
      }

      id = R.id.input_container;
      FrameLayout inputContainer = (FrameLayout) rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.iv_vip_enter;
      ImageView ivVipEnter = (ImageView) rootView.findViewById(id);
      if (ivVipEnter == null) {
        break missingId;
      }

      id = R.id.live_room_pb_layout;
      FrameLayout liveRoomPbLayout = (FrameLayout) rootView.findViewById(id);
      if (liveRoomPbLayout == null) {
        break missingId;
      }

      id = R.id.live_room_shopcart_ask_question_vs;
      // Same stub rule as closeMicTipLayout.
      ViewStub liveRoomShopcartAskQuestionVs = (ViewStub) rootView.findViewById(id);
      if (liveRoomShopcartAskQuestionVs == null) {
        break missingId;
      }

      id = R.id.live_room_shopcart_default_service_vs;
      ViewStub liveRoomShopcartDefaultServiceVs = (ViewStub) rootView.findViewById(id);
      if (liveRoomShopcartDefaultServiceVs == null) {
        break missingId;
      }

      id = R.id.ll_teacher_on_wheat_container;
      View llTeacherOnWheatContainer = rootView.findViewById(id);
      if (llTeacherOnWheatContainer == null) {
        break missingId;
      }
      // Wrapped the same way as the bottom bar.
      LiveRoomTeacherOnWheatLayoutBinding bindingLlTeacherOnWheatContainer = LiveRoomTeacherOnWheatLayoutBinding.bind(llTeacherOnWheatContainer);

      id = R.id.notice_flow_view;
      NoticeFlowView noticeFlowView = (NoticeFlowView) rootView.findViewById(id);
      if (noticeFlowView == null) {
        break missingId;
      }

      id = R.id.praise_layout;
      PraiseLayout praiseLayout = (PraiseLayout) rootView.findViewById(id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.question_view;
      RoomQuestionLayout questionView = (RoomQuestionLayout) rootView.findViewById(id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.reservate_container;
      FrameLayout reservateContainer = (FrameLayout) rootView.findViewById(id);
      if (reservateContainer == null) {
        break missingId;
      }

      id = R.id.reservate_dan_mu_road_view_one;
      ReservateDanMuRoadView reservateDanMuRoadViewOne = (ReservateDanMuRoadView) rootView.findViewById(id);
      if (reservateDanMuRoadViewOne == null) {
        break missingId;
      }

      id = R.id.reservate_dan_mu_road_view_two;
      ReservateDanMuRoadView reservateDanMuRoadViewTwo = (ReservateDanMuRoadView) rootView.findViewById(id);
      if (reservateDanMuRoadViewTwo == null) {
        break missingId;
      }

      id = R.id.reward_dan_mu_road_view_one;
      RewardDanMuRoadView rewardDanMuRoadViewOne = (RewardDanMuRoadView) rootView.findViewById(id);
      if (rewardDanMuRoadViewOne == null) {
        break missingId;
      }

      id = R.id.reward_dan_mu_road_view_two;
      RewardDanMuRoadView rewardDanMuRoadViewTwo = (RewardDanMuRoadView) rootView.findViewById(id);
      if (rewardDanMuRoadViewTwo == null) {
        break missingId;
      }

      id = R.id.reward_ingot_drawer;
      IngotDrawerGroup rewardIngotDrawer = (IngotDrawerGroup) rootView.findViewById(id);
      if (rewardIngotDrawer == null) {
        break missingId;
      }

      id = R.id.reward_ranking_bar_container;
      View rewardRankingBarContainer = rootView.findViewById(id);
      if (rewardRankingBarContainer == null) {
        break missingId;
      }
      // Wrapped the same way as the bottom bar.
      LiveRoomRewardRankingBarBinding bindingRewardRankingBarContainer = LiveRoomRewardRankingBarBinding.bind(rewardRankingBarContainer);

      id = R.id.tool_box_drawer;
      RoomToolBoxDrawer toolBoxDrawer = (RoomToolBoxDrawer) rootView.findViewById(id);
      if (toolBoxDrawer == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BLTextView tvOpen = (BLTextView) rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_reduce_price;
      TextView tvReducePrice = (TextView) rootView.findViewById(id);
      if (tvReducePrice == null) {
        break missingId;
      }

      id = R.id.tv_reduce_text;
      TextView tvReduceText = (TextView) rootView.findViewById(id);
      if (tvReduceText == null) {
        break missingId;
      }

      id = R.id.tv_un_read_count;
      BLTextView tvUnReadCount = (BLTextView) rootView.findViewById(id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      id = R.id.user_enter_dan_mu_road_view;
      BaseDanMuRoadView userEnterDanMuRoadView = (BaseDanMuRoadView) rootView.findViewById(id);
      if (userEnterDanMuRoadView == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      BLLinearLayout vipLayout = (BLLinearLayout) rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a FrameLayout is reported as a
      // ClassCastException only after every child id has been found.
      return new LiveRoomFragmentBinding((FrameLayout) rootView, adLayout, animationEnterView,
          background, bgView, bindingBottomBar, bottomEditBar, centerLayout, bindingClSeatUpLayout,
          closeMicTipLayout, dailyactivityFreeGift, flAttachmentContainer, flFlaot, flHelloGuide,
          flOnWheatContainer, flSeatGuide, bindingFollowLayout, foreshowOrOverLayout, freeChatTips,
          goodsLayout, imList, inputContainer, ivVipEnter, liveRoomPbLayout,
          liveRoomShopcartAskQuestionVs, liveRoomShopcartDefaultServiceVs,
          bindingLlTeacherOnWheatContainer, noticeFlowView, praiseLayout, questionView,
          reservateContainer, reservateDanMuRoadViewOne, reservateDanMuRoadViewTwo,
          rewardDanMuRoadViewOne, rewardDanMuRoadViewTwo, rewardIngotDrawer,
          bindingRewardRankingBarContainer, toolBoxDrawer, tvOpen, tvReducePrice, tvReduceText,
          tvUnReadCount, userEnterDanMuRoadView, vipLayout);
    }
    // getResourceName gives the full resource name of the id in package:type/entry form, so the
    // message names the missing view rather than a number. The local variable may reuse the
    // label's name missingId because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise made by bind and by both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
