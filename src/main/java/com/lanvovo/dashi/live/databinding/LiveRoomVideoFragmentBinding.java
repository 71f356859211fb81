/*
 * Holds typed references to the id-bearing views of the live_room_video_fragment layout, so
 * callers reach them through fields instead of repeated id lookups. The inflate methods build the
 * view tree and hand its root to bind. bind looks up each required id in turn, wraps included
 * sub-layouts in their own binding objects, and passes everything to the private constructor. A
 * single missing id stops construction with an exception naming that id, so any instance that is
 * returned has every field set. The object keeps no state beyond these references, and they do not
 * change after construction.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.RoomQuestionLayout;
import com.lanvovo.dashi.live.room.widget.SlideLayout;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.lanvovo.dashi.live.room.widget.danmu.BaseDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.reservate.ReservateDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.notice.NoticeFlowView;
import com.lanvovo.dashi.live.room.widget.praiselayout.PraiseLayout;
import com.lanvovo.dashi.live.room.widget.toolbox.RoomToolBoxDrawer;
import com.lanvovo.dashi.reward.drawer.IngotDrawerGroup;
import com.talvavan.lingjidashi.base.databinding.BaseFakeStatusBarViewBinding;
import com.talvavan.lingjidashi.base.lib.view.ScrollHideLayout;
import com.talvavan.lingjidashi.base.lib.view.SoftKeyBoardObserveLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Implements ViewBinding so generic code can call getRoot. All fields are final and are set once,
 * and the private constructor leaves inflate and bind as the only ways to get an instance.
 */
public final class LiveRoomVideoFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as the keyboard-observing container. It stays private and
   * is exposed through getRoot.
   */
  @NonNull
  private final SoftKeyBoardObserveLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final View bgView;

  /**
   * Binding for an included layout rather than a raw view. bind finds the include's root by id and
   * wraps it, so the bar's own children are reached through this object's fields. bottomBar is one
   * of eight fields of this kind, alongside clSeatUpLayout, fakeStatusBar, followLayout,
   * llPkContainer, llTeacherOnWheatContainer, rewardRankingBarContainer and topBar.
   */
  @NonNull
  public final LiveRoomBottomDynamicBarBinding bottomBar;

  @NonNull
  public final RoomBottomEditInputBar bottomEditBar;

  @NonNull
  public final SlideLayout centerContent;

  @NonNull
  public final LiveDefaultWheatLayoutBinding clSeatUpLayout;

  /**
   * A ViewStub placeholder, not the tip view itself. Inflating a stub removes it from its parent
   * and puts the inflated view in its place, so this field then still points at the detached stub.
   * The inflated view has to be taken from the stub's inflate result or looked up again. The same
   * holds for the two shopcart stubs below.
   */
  @NonNull
  public final ViewStub closeMicTipLayout;

  @NonNull
  public final ImageView dailyactivityFreeGift;

  @NonNull
  public final View divider;

  @NonNull
  public final BaseFakeStatusBarViewBinding fakeStatusBar;

  @NonNull
  public final FrameLayout flFlaot;

  @NonNull
  public final FrameLayout flHelloGuide;

  @NonNull
  public final FrameLayout flOnWheatContainer;

  @NonNull
  public final FrameLayout flSeatGuide;

  @NonNull
  public final LiveRoomFollowLayoutBinding followLayout;

  @NonNull
  public final FrameLayout foreshowOrOverLayout;

  @NonNull
  public final TextView freeChatTips;

  @NonNull
  public final ScrollHideLayout goodsLayout;

  /**
   * No adapter or layout manager is set here, and a RecyclerView lays out nothing until both are
   * supplied. The owner must set them after bind.
   */
  @NonNull
  public final RecyclerView imList;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final ImageView ivVipEnter;

  @NonNull
  public final FrameLayout liveRoomPbLayout;

  @NonNull
  public final ViewStub liveRoomShopcartAskQuestionVs;

  @NonNull
  public final ViewStub liveRoomShopcartDefaultServiceVs;

  /**
   * A TextureView, so its content can be moved, scaled or faded like an ordinary view. Its
   * SurfaceTexture becomes usable only once the view is attached and its surface listener reports
   * it available.
   */
  @NonNull
  public final TextureView liveView;

  @NonNull
  public final LinearLayout llCloseCamera;

  @NonNull
  public final LiveRoomPkLayoutBinding llPkContainer;

  @NonNull
  public final LiveRoomTeacherOnWheatLayoutBinding llTeacherOnWheatContainer;

  @NonNull
  public final NoticeFlowView noticeFlowView;

  @NonNull
  public final FrameLayout outContent;

  @NonNull
  public final PraiseLayout praiseLayout;

  @NonNull
  public final RoomQuestionLayout questionView;

  @NonNull
  public final FrameLayout redPacketLayout;

  @NonNull
  public final FrameLayout reservateContainer;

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

  @NonNull
  public final LiveRoomRewardRankingBarBinding rewardRankingBarContainer;

  @NonNull
  public final ConstraintLayout slideContent;

  @NonNull
  public final RCImageView teacherAvatar;

  @NonNull
  public final RoomToolBoxDrawer toolBoxDrawer;

  @NonNull
  public final LiveRoomTopBarBinding topBar;

  @NonNull
  public final BLTextView tvOpen;

  @NonNull
  public final TextView tvReducePrice;

  @NonNull
  public final TextView tvReduceText;

  @NonNull
  public final BLTextView tvUnReadCount;

  /**
   * Declared as the base road type, so the cast in bind accepts that class or any subclass placed
   * under this id.
   */
  @NonNull
  public final BaseDanMuRoadView userEnterDanMuRoadView;

  @NonNull
  public final BLLinearLayout vipLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   * Parameters follow the field order and the lookup order in bind. The constructor only stores
   * them and runs no checks of its own.
   */
  private LiveRoomVideoFragmentBinding(@NonNull SoftKeyBoardObserveLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull ImageView background, @NonNull View bgView,
      @NonNull LiveRoomBottomDynamicBarBinding bottomBar,
      @NonNull RoomBottomEditInputBar bottomEditBar, @NonNull SlideLayout centerContent,
      @NonNull LiveDefaultWheatLayoutBinding clSeatUpLayout,
      @NonNull ViewStub closeMicTipLayout, @NonNull ImageView dailyactivityFreeGift,
      @NonNull View divider, @NonNull BaseFakeStatusBarViewBinding fakeStatusBar,
      @NonNull FrameLayout flFlaot, @NonNull FrameLayout flHelloGuide,
      @NonNull FrameLayout flOnWheatContainer, @NonNull FrameLayout flSeatGuide,
      @NonNull LiveRoomFollowLayoutBinding followLayout,
      @NonNull FrameLayout foreshowOrOverLayout, @NonNull TextView freeChatTips,
      @NonNull ScrollHideLayout goodsLayout, @NonNull RecyclerView imList,
      @NonNull FrameLayout inputContainer, @NonNull ImageView ivVipEnter,
      @NonNull FrameLayout liveRoomPbLayout,
      @NonNull ViewStub liveRoomShopcartAskQuestionVs,
      @NonNull ViewStub liveRoomShopcartDefaultServiceVs, @NonNull TextureView liveView,
      @NonNull LinearLayout llCloseCamera, @NonNull LiveRoomPkLayoutBinding llPkContainer,
      @NonNull LiveRoomTeacherOnWheatLayoutBinding llTeacherOnWheatContainer,
      @NonNull NoticeFlowView noticeFlowView, @NonNull FrameLayout outContent,
      @NonNull PraiseLayout praiseLayout, @NonNull RoomQuestionLayout questionView,
      @NonNull FrameLayout redPacketLayout, @NonNull FrameLayout reservateContainer,
      @NonNull ReservateDanMuRoadView reservateDanMuRoadViewOne,
      @NonNull ReservateDanMuRoadView reservateDanMuRoadViewTwo,
      @NonNull RewardDanMuRoadView rewardDanMuRoadViewOne,
      @NonNull RewardDanMuRoadView rewardDanMuRoadViewTwo,
      @NonNull IngotDrawerGroup rewardIngotDrawer,
      @NonNull LiveRoomRewardRankingBarBinding rewardRankingBarContainer,
      @NonNull ConstraintLayout slideContent, @NonNull RCImageView teacherAvatar,
      @NonNull RoomToolBoxDrawer toolBoxDrawer, @NonNull LiveRoomTopBarBinding topBar,
      @NonNull BLTextView tvOpen, @NonNull TextView tvReducePrice, @NonNull TextView tvReduceText,
      @NonNull BLTextView tvUnReadCount, @NonNull BaseDanMuRoadView userEnterDanMuRoadView,
      @NonNull BLLinearLayout vipLayout) {
    // Each assignment only stores a reference. Holding them keeps the views reachable for as long
    // as this binding object is reachable.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.background = background;
    this.bgView = bgView;
    this.bottomBar = bottomBar;
    this.bottomEditBar = bottomEditBar;
    this.centerContent = centerContent;
    this.clSeatUpLayout = clSeatUpLayout;
    this.closeMicTipLayout = closeMicTipLayout;
    this.dailyactivityFreeGift = dailyactivityFreeGift;
    this.divider = divider;
    this.fakeStatusBar = fakeStatusBar;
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
    this.liveView = liveView;
    this.llCloseCamera = llCloseCamera;
    this.llPkContainer = llPkContainer;
    this.llTeacherOnWheatContainer = llTeacherOnWheatContainer;
    this.noticeFlowView = noticeFlowView;
    this.outContent = outContent;
    this.praiseLayout = praiseLayout;
    this.questionView = questionView;
    this.redPacketLayout = redPacketLayout;
    this.reservateContainer = reservateContainer;
    this.reservateDanMuRoadViewOne = reservateDanMuRoadViewOne;
    this.reservateDanMuRoadViewTwo = reservateDanMuRoadViewTwo;
    this.rewardDanMuRoadViewOne = rewardDanMuRoadViewOne;
    this.rewardDanMuRoadViewTwo = rewardDanMuRoadViewTwo;
    this.rewardIngotDrawer = rewardIngotDrawer;
    this.rewardRankingBarContainer = rewardRankingBarContainer;
    this.slideContent = slideContent;
    this.teacherAvatar = teacherAvatar;
    this.toolBoxDrawer = toolBoxDrawer;
    this.topBar = topBar;
    this.tvOpen = tvOpen;
    this.tvReducePrice = tvReducePrice;
    this.tvReduceText = tvReduceText;
    this.tvUnReadCount = tvUnReadCount;
    this.userEnterDanMuRoadView = userEnterDanMuRoadView;
    this.vipLayout = vipLayout;
  }

  /**
   * Returns the same root instance on every call. ViewBinding asks for a View, and this narrower
   * return type lets callers use the keyboard-observing layout's methods without a cast.
   */
  @Override
  @NonNull
  public SoftKeyBoardObserveLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater builds LayoutParams from the root's layout_ attributes
   * only when a parent is supplied, so here the root gets none. The caller must set them or add
   * the root to a container that supplies defaults.
   */
  @NonNull
  public static LiveRoomVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false. When
   * attachToParent is true the parent is dereferenced directly, so a null parent there raises
   * NullPointerException.
   */
  @NonNull
  public static LiveRoomVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater uses it only to build the
    // root's LayoutParams. Attaching happens separately, which keeps the returned View as the
    // layout root rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.live_room_video_fragment, parent, false);
    if (attachToParent) {
      // Adding after inflation gives the same tree as inflating with attachToRoot true, while the
      // local variable still refers to the layout root.
      parent.addView(root);
    }
    // Binding runs after any attach. bind only searches below the given root, so it behaves the
    // same whether or not the tree is attached.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView with findViewById, which also matches rootView
   * itself, in the order the fields are declared. Each result is cast to the field's declared
   * type, so a view of the wrong class raises ClassCastException instead of the missing-view
   * exception. rootView must be the root of this layout or an equal tree; any other view fails at
   * the first id not found below it.
   */
  @NonNull
  public static LiveRoomVideoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump to the error path with break, while success
    // returns from inside the block. Reaching the code after the block therefore means a lookup
    // failed, and id holds the one that did.
    missingId: {
      // Worked case: if adLayout and liveView were both absent, the first check breaks with id
      // still set to R.id.adLayout. Only that id is reported, and the later ids are never looked
      // up.
      id = R.id.adLayout;
      FrameLayout adLayout = (FrameLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = (ImageView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      // The include's root is found here as a plain View and gets typed only by the child binding
      // below, so this check covers just the include's presence.
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      // The raw view is not kept. Only the wrapping binding reaches the constructor, which is why
      // the field holds a binding type.
      LiveRoomBottomDynamicBarBinding bindingBottomBar = LiveRoomBottomDynamicBarBinding.bind(bottomBar);

      id = R.id.bottom_edit_bar;
      RoomBottomEditInputBar bottomEditBar = (RoomBottomEditInputBar) rootView.findViewById(id);
      if (bottomEditBar == null) {
        break missingId;
      }

      id = R.id.center_content;
      SlideLayout centerContent = (SlideLayout) rootView.findViewById(id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.cl_seat_up_layout;
      View clSeatUpLayout = rootView.findViewById(id);
      if (clSeatUpLayout == null) {
        break missingId;
      }
      LiveDefaultWheatLayoutBinding bindingClSeatUpLayout = LiveDefaultWheatLayoutBinding.bind(clSeatUpLayout);

      id = R.id.close_mic_tip_layout;
      // A stub is found only while it is still in the tree, because inflating it removes it from
      // its parent. A later bind on the same tree will not find the stub under this id.
      ViewStub closeMicTipLayout = (ViewStub) rootView.findViewById(id);
      if (closeMicTipLayout == null) {
        break missingId;
      }

      id = R.id.dailyactivity_free_gift;
      ImageView dailyactivityFreeGift = (ImageView) rootView.findViewById(id);
      if (dailyactivityFreeGift == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }
      BaseFakeStatusBarViewBinding bindingFakeStatusBar = BaseFakeStatusBarViewBinding.bind(fakeStatusBar);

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
      ViewStub liveRoomShopcartAskQuestionVs = (ViewStub) rootView.findViewById(id);
      if (liveRoomShopcartAskQuestionVs == null) {
        break missingId;
      }

      id = R.id.live_room_shopcart_default_service_vs;
      ViewStub liveRoomShopcartDefaultServiceVs = (ViewStub) rootView.findViewById(id);
      if (liveRoomShopcartDefaultServiceVs == null) {
        break missingId;
      }

      id = R.id.liveView;
      // The cast needs the view under this id to be a TextureView or a subclass. A SurfaceView or
      // plain View placed here would raise ClassCastException.
      TextureView liveView = (TextureView) rootView.findViewById(id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.ll_close_camera;
      LinearLayout llCloseCamera = (LinearLayout) rootView.findViewById(id);
      if (llCloseCamera == null) {
        break missingId;
      }

      id = R.id.ll_pk_container;
      View llPkContainer = rootView.findViewById(id);
      if (llPkContainer == null) {
        break missingId;
      }
      LiveRoomPkLayoutBinding bindingLlPkContainer = LiveRoomPkLayoutBinding.bind(llPkContainer);

      id = R.id.ll_teacher_on_wheat_container;
      View llTeacherOnWheatContainer = rootView.findViewById(id);
      if (llTeacherOnWheatContainer == null) {
        break missingId;
      }
      // Like the other includes, the child binding gets the found view as its root, so the
      // included layout's own root must carry this id.
      LiveRoomTeacherOnWheatLayoutBinding bindingLlTeacherOnWheatContainer = LiveRoomTeacherOnWheatLayoutBinding.bind(llTeacherOnWheatContainer);

      id = R.id.notice_flow_view;
      NoticeFlowView noticeFlowView = (NoticeFlowView) rootView.findViewById(id);
      if (noticeFlowView == null) {
        break missingId;
      }

      id = R.id.out_content;
      FrameLayout outContent = (FrameLayout) rootView.findViewById(id);
      if (outContent == null) {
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

      id = R.id.red_packet_layout;
      FrameLayout redPacketLayout = (FrameLayout) rootView.findViewById(id);
      if (redPacketLayout == null) {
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
      // The found view is handed to the child binding, which is the only form passed on to the
      // constructor.
      LiveRoomRewardRankingBarBinding bindingRewardRankingBarContainer = LiveRoomRewardRankingBarBinding.bind(rewardRankingBarContainer);

      id = R.id.slide_content;
      ConstraintLayout slideContent = (ConstraintLayout) rootView.findViewById(id);
      if (slideContent == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      RCImageView teacherAvatar = (RCImageView) rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.tool_box_drawer;
      RoomToolBoxDrawer toolBoxDrawer = (RoomToolBoxDrawer) rootView.findViewById(id);
      if (toolBoxDrawer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      LiveRoomTopBarBinding bindingTopBar = LiveRoomTopBarBinding.bind(topBar);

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
      // Last lookup. If it passes, every local has a value and control moves on to the constructor
      // call.
      BLLinearLayout vipLayout = (BLLinearLayout) rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. rootView is cast to the keyboard-observing layout
      // last, so a root of another type throws ClassCastException even after every child was
      // found. Child bindings are passed in place of the raw include views.
      return new LiveRoomVideoFragmentBinding((SoftKeyBoardObserveLayout) rootView, adLayout,
          background, bgView, bindingBottomBar, bottomEditBar, centerContent, bindingClSeatUpLayout,
          closeMicTipLayout, dailyactivityFreeGift, divider, bindingFakeStatusBar, flFlaot,
          flHelloGuide, flOnWheatContainer, flSeatGuide, bindingFollowLayout, foreshowOrOverLayout,
          freeChatTips, goodsLayout, imList, inputContainer, ivVipEnter, liveRoomPbLayout,
          liveRoomShopcartAskQuestionVs, liveRoomShopcartDefaultServiceVs, liveView, llCloseCamera,
          bindingLlPkContainer, bindingLlTeacherOnWheatContainer, noticeFlowView, outContent,
          praiseLayout, questionView, redPacketLayout, reservateContainer,
          reservateDanMuRoadViewOne, reservateDanMuRoadViewTwo, rewardDanMuRoadViewOne,
          rewardDanMuRoadViewTwo, rewardIngotDrawer, bindingRewardRankingBarContainer, slideContent,
          teacherAvatar, toolBoxDrawer, bindingTopBar, tvOpen, tvReducePrice, tvReduceText,
          tvUnReadCount, userEnterDanMuRoadView, vipLayout);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, for example
    // one ending in id/liveView. That way the message names the view that was missing rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller gets either a fully populated
    // binding or this exception. Only the first missing id, in lookup order, appears in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
