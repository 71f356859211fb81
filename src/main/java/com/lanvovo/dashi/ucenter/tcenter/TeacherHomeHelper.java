/*
 * Drives the teacher home page. The constructor inflates the page into the given container, looks
 * up its views and builds a RecyclerView adapter over the list that TeaCenterClient holds. It then
 * wires the click and scroll listeners, registers for refresh broadcasts and asks the client for
 * the teacher's data. The client answers through the TCenterEvents callbacks such as onUserLoaded,
 * onPageChanged and onItemChanged, and this class redraws the header, bottom contact bar, price
 * bar and list. A sticky four-tab bar (intro, service, evaluation, dynamic) follows the scroll
 * using section positions read from the client, and tapping a tab scrolls to those positions.
 * Selecting a service card opens a price bar whose confirm button prepares an order and starts
 * payment, and the payment outcome comes back through onActivityResult.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import com.lanvovo.dashi.ucenter.tcenter.client.ServiceTab;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.association_enter.FansGroupEnter;
import com.lanvovo.dashi.association_enter.FansGroupEvents;
import com.lanvovo.dashi.association_enter.FansGroupTracker;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.consultservice.model.ServiceIntroModel;
import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.GroupUser;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.mediaplayer.AudioPlayerController;
import com.lanvovo.dashi.mediaplayer.AudioPlayerFactory;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.reward.drawer.RewardDrawerPresenter;
import com.lanvovo.dashi.service.AdvStartTeacherView;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.BindOrderTypeEnum;
import com.lanvovo.dashi.service.answer.CancelConsultOrderEnum;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.association.AssociationService;
import com.lanvovo.dashi.service.call.CallNavigator;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.mine.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UcenterApi;
import com.lanvovo.dashi.ucenter.UCenterStat;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicActionHelper;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicPostViewBinder;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicRepostViewBinder;
import com.lanvovo.dashi.ucenter.service.item.AdvisoryServiceIntroViewBinder;
import com.lanvovo.dashi.answer.category.model.PreSales;
import com.lanvovo.dashi.ucenter.service.model.TeacherFansTrackModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherServerPriceModel;
import com.lanvovo.dashi.ucenter.tcenter.client.TeaCenterClient;
import com.lanvovo.dashi.ucenter.tcenter.client.callback.TCenterEvents;
import com.lanvovo.dashi.ucenter.tcenter.item.AdvancedServicesViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.BasicInfoViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.ConsulateServiceViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.CredentialsViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.CustomServicesViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.FmViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.ImpressionViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.LoadFailViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.PhoneServiceViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.TFansGroupItemViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.TeaIntroductionViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.UserEvaluationViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.UserTopicAnswerViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.UserTopicViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.title.DynamicTitleViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.title.TitleViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.model.AdvancedServicesModel;
import com.lanvovo.dashi.ucenter.tcenter.model.BasicInfoModel;
import com.lanvovo.dashi.ucenter.tcenter.model.ConsulateServiceModel;
import com.lanvovo.dashi.ucenter.tcenter.model.CredentialsModel;
import com.lanvovo.dashi.ucenter.tcenter.model.CustomServicesModel;
import com.lanvovo.dashi.ucenter.tcenter.model.ImpressionModel;
import com.lanvovo.dashi.ucenter.tcenter.model.LoadFailModel;
import com.lanvovo.dashi.ucenter.tcenter.model.PhoneServiceModel;
import com.lanvovo.dashi.ucenter.tcenter.model.TeaIntroductionModel;
import com.lanvovo.dashi.ucenter.tcenter.model.UserEvaluationModel;
import com.lanvovo.dashi.ucenter.tcenter.model.title.DynamicTitleModel;
import com.talvavan.lingjidashi.base.lib.account.AppSettings;
import com.talvavan.lingjidashi.base.lib.account.LoginUser;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.http.rx.LoadingObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.loadmore.LoadMoreModel;
import com.talvavan.lingjidashi.base.lib.list.loadmore.LoadMoreViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.OnLoadMoreListener;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshHeader;
import com.talvavan.lingjidashi.base.lib.listener.DebounceClickListener;
import com.talvavan.lingjidashi.base.lib.listener.ItemClickHelper;
import com.talvavan.lingjidashi.base.lib.click.SingleClickListener;
import com.talvavan.lingjidashi.base.lib.manager.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.router.ServiceRouter;
import com.talvavan.lingjidashi.base.lib.stat.StatisticsUtils;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.PriceUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProtocolDialogHelper;
import com.talvavan.lingjidashi.base.lib.utils.RxCallbacks;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.ScreenUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanBuilder;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.view.CustomViewFlipper;
import com.talvavan.lingjidashi.base.lib.view.DragViewHelper;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.FollowGuideDialog;
import com.talvavan.lingjidashi.base.lib.view.result.ActivityResultHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * Implements the client callbacks, load-more retry and pull-to-refresh, so the client, the
 * load-more views and the refresh layout all call back into this one object.
 */
public class TeacherHomeHelper implements TCenterEvents, LoadMoreViewBinder.RetryCallback,
        OnLoadMoreListener.LoadMoreCallback, OnRefreshListener {
    /**
     * ARGB colour painted on the clickable protocol link in the bottom pay bar; updateDrawState
     * also turns the link's underline off.
     */
    private static final int LINK_COLOR = 0xFFFF720B;
    /**
     * Passed as the tag argument to the client, API and service requests below.
     */
    private static final String TAG = "UCenterTeacherHelper";
    /* Local views. */
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private ConstraintLayout basicInfoLayout;
    private ConstraintLayout expandLayout;
    private ConstraintLayout bottomLayout;
    private LinearLayout hideMoreLayout;
    private LinearLayout showMoreLayout;
    private View topLayoutBg;
    private ConstraintLayout topViewLayout;
    private FrameLayout trackLayout;
    /**
     * Cycles through the fans-track texts that updateTopList sets.
     */
    private CustomViewFlipper viewFlipper;
    private TextView showMoreText;
    /**
     * Blurred avatar behind the header; toggleBasicInfo stretches it to screen height at double
     * scale while the detail panel is open and collapses it to height 0 when closed.
     */
    private ImageView blurAvatarImage;
    private ImageView impressionShowAllowImage;
    /* Service. */
    private AssociationService associationService;
    private MineService mineService;
    private AnswerService answerService;
    private UCenterService uCenterService;
    private LiveService liveService;
    private HomeService homeService;
    private FMService fmService;

    private TextView bottomLeftActionText;
    private TextView goLiveRoomText;
    private TextView contactPriceText;
    private LinearLayout contactLayout;
    private ImageView teacherRankIcon;
    private TextView teacherRankText;
    private View callTipArrow;
    private TextView freeCallTipText;
    private TextView vipLevelText;
    private TextView postText;


    private FragmentActivity activity;
    private UserHomePageFragment fragment;
    /**
     * The user the fragment passed in; the constructor takes the page id from it, and later code
     * reads its id, nickname, avatar and assistant flag rather than the copy the client loads.
     */
    private User user;
    private String userId;
    /**
     * Compared with "downcount" in bindViews to decide whether the browse-task timer runs.
     */
    private String sourceType;
    /**
     * Sent with each teacher info request made through requestTeacherInfo.
     */
    private String sourceFrom;

    /**
     * Registered in initBroadcastAndData for the refresh-teacher-info action. A broadcast
     * re-requests the teacher data, which does nothing until setupContent has created the client.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            requestTeacherInfo();
        }
    };

    /**
     * Holds the list the adapter shows and the service, evaluation and dynamic section positions
     * that the tabs and scroll listener read. Created in setupContent, so it stays null when the
     * user id is empty or there is no activity.
     */
    private TeaCenterClient teaCenterClient;
    private TeacherInfoBinder adapterHelper;
    /**
     * Screen width in pixels; divided by TAB_COUNT to give each tab's width for the indicator
     * animation.
     */
    private int screenWidth;
    private int edgeOffset;
    /**
     * Number of tabs in the sticky bar and the divisor for the tab width, so a 1080px screen gives
     * 270px per tab.
     */
    private static final int TAB_COUNT = 4;
    /**
     * Built in setupContent over the client's data list; items added or removed in
     * toggleMoreServices and the topic methods change that same list before the notify calls.
     */
    private RAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ImageLoader2 imageLoader;
    private FrameLayout preSalesContainer;
    private FrameLayout preSales;
    private LinearLayout preSalesContent;
    private ImageView preSalesClose;
    private TextView preSalesTitle;
    private ImageView preSalesImage;
    private TextView followText;
    private TextView fansText;
    private ImageView bottomContactPic;
    private View headerView;
    private ConstraintLayout tabLayout;
    private TextView introTabText;
    private TextView serviceTabText;
    private TextView evaluateTabText;
    private TextView dynamicTabText;
    private TextView indicatorText;
    private LinearLayout browseProgressLayout;
    private ProgressBar progressBar;
    private TextView taskTipText;
    private AdvStartTeacherView advStartView;
    private RCImageView teacherAvatar;
    private TextView teacherNameText;
    private LinearLayout teacherInfoLayout;
    private TextView himServiceText;
    private DragViewHelper<FrameLayout> draggableView;
    /**
     * Null until initGiftPanel runs on the first onUserLoaded; the drawer-related methods below
     * check it before use.
     */
    private RewardDrawerPresenter rewardDrawer;
    /**
     * Created in setupContent by initAudioPlayer before TeacherInfoBinder and the seniority helper
     * receive it.
     */
    private PlayerController audioPlayer;
    private CheckBox agreementCheckBox;
    private TextView protocolText;
    private TextView payPriceFinalText;
    private TextView payCouponText;
    private TextView payPriceOriginText;
    private TextView payConfirmText;
    private ConstraintLayout priceLayout;
    private BasicInfoViewBinder basicInfoBinder;
    private ImageView scrollToTopImage;
    /**
     * Set only while the browse-task countdown runs; cancelCountDown stops it and clears the
     * field.
     */
    private CountDownTimer countDownTimer;
    private UserEvaluationViewBinder evaluationBinder;
    private AdvancedServicesViewBinder advancedBinder;
    /**
     * The constructor's vipCenter argument, passed on to the info binder, the consult service
     * binder and the browse-task report.
     */
    private String sourceFrom2;
    /**
     * Whole minutes of free call time from the last successful parse in showFreeCallTip. While it
     * is above zero, opening the detail panel or the price bar hides the free-call tip and closing
     * them shows it again.
     */
    private int freeCallMinutes;
    /**
     * True while the full service list replaces the collapsed one; flipped at the start of each
     * toggleMoreServices call.
     */
    private boolean serviceExpanded;
    private CallService callService;
    private boolean needRefresh = true;
    /**
     * Adapter position of the fold control when the list was last expanded; the collapse branch
     * reinserts the collapsed cards and rebuilds the later section positions from it.
     */
    private int savedPosition;
    private int savedScrollOffset;
    private LifecycleOwner lifecycleOwner;
    /**
     * Ticks counted by the browse timer; each onTick raises the progress bar by one.
     */
    private int progressCount = 0;
    /**
     * 1-based index of the tab the indicator sits under, 1 for intro up to 4 for dynamic. It is 0
     * until the first move, so the first animation starts one tab width left of the intro tab.
     */
    private int selectedServiceTab = 0;
    /**
     * Created at the end of the constructor, after the adapter, and used by the fans group item
     * click to enter a group.
     */
    private FansGroupEnter fansGroupHelper;
    /**
     * Created in initHeader, so showSeniority can only be used after setupContent has run.
     */
    private TeacherSeniorityHelper seniorityHelper;

    /**
     * Slides the indicator from the current tab to tab i, measuring both ends from the intro tab's
     * spot, then records i so the next move starts there. On a 1080px screen each tab is 270px
     * wide, so going from tab 2 to tab 4 animates from 270px to 810px. Fill-after holds the view
     * at the end point, because a TranslateAnimation never moves the view's real layout position.
     */
    private void moveIndicator(int i) {
        int itemWidth = screenWidth / TAB_COUNT;
        int padding = (itemWidth - edgeOffset) / 2;
        TranslateAnimation animation = new TranslateAnimation(
                (selectedServiceTab - 1) * itemWidth,
                (i - 1) * itemWidth, 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        indicatorText.startAnimation(animation);
        selectedServiceTab = i;
    }

    /**
     * Shared by the four sticky tab views. When the tapped section has no content it only shows a
     * toast and leaves both the selection and the scroll position unchanged.
     */
    private final DebounceClickListener tabClickListener = new DebounceClickListener() {
        @Override
        public void doClick(View view) {
            // && binds tighter than ||, so this reads as an evaluation tab whose evaluation info
            // exists but has an empty list, or a dynamic tab with an empty dynamic list.
            if (isEvaluateTabView(view) && teaCenterClient.getEvaluationInfo() != null
                    && ListUtils.isEmpty(teaCenterClient.getEvaluationInfo().getTeacherEvaluateModelList())
                    || isDynamicTabView(view) && ListUtils.isEmpty(teaCenterClient.getDynamicList())) {
                ToastUtils.show(activity, "暂无此分类内容");
                return;
            }
            updateTabSelection(view);
            // Unlike the other branches, this one does not call moveIndicator; the scroll listener
            // moves the indicator as the list travels back toward the top.
            if (isIntroTabView(view)) {
                StatisticsUtils.onEvent(
                        "teacher_center_screen_introduce", "老师主页_筛选栏_介绍");
                recyclerView.smoothScrollToPosition(0);
            } else if (isServiceTabView(view)) {
                StatisticsUtils.onEvent(
                        "teacher_center_screen_service", "老师主页_筛选栏_服务");
                moveIndicator(2);
                scrollToPosition(teaCenterClient.getServicePosition());
            } else if (isEvaluateTabView(view)) {
                StatisticsUtils.onEvent(
                        "teacher_center_screen_comment", "老师主页_筛选栏_评价");
                moveIndicator(3);
                scrollToPosition(teaCenterClient.getEvaluatePosition());
            } else if (isDynamicTabView(view)) {
                StatisticsUtils.onEvent(
                        "teacher_center_screen_dynamic", "老师主页_筛选栏_动态");
                moveIndicator(4);
                scrollToPosition(teaCenterClient.getTagPosition());
            }
        }
    };

    /**
     * Handles tab choices from BasicInfoViewBinder's own tab row as a 1-based index. It scrolls
     * like the sticky bar but skips the empty-section check and the selection highlight, and it
     * moves the indicator for every index, including 1. The method is passed as a function
     * returning Kotlin Unit, so it returns null.
     */
    private Unit onTabSelected(Integer integer) {
        if (integer == 1) {
            StatisticsUtils.onEvent(
                    "teacher_center_screen_introduce", "老师主页_筛选栏_介绍");
            recyclerView.smoothScrollToPosition(0);
        } else if (integer == 2) {
            StatisticsUtils.onEvent(
                    "teacher_center_screen_service", "老师主页_筛选栏_服务");
            scrollToPosition(teaCenterClient.getServicePosition());
        } else if (integer == 3) {
            StatisticsUtils.onEvent(
                    "teacher_center_screen_comment", "老师主页_筛选栏_评价");
            scrollToPosition(teaCenterClient.getEvaluatePosition());
        } else if (integer == 4) {
            StatisticsUtils.onEvent(
                    "teacher_center_screen_dynamic", "老师主页_筛选栏_动态");
            scrollToPosition(teaCenterClient.getTagPosition());
        }
        moveIndicator(integer);
        return null;
    }

    /**
     * Given to BasicInfoViewBinder as its expand action; opens the detail panel the same way the
     * show-more button does.
     */
    private Unit expandInfo() {
        toggleBasicInfo(true);
        return null;
    }

    /**
     * Click handler for the bottom go-to-live-room button; logs the statistic before entering the
     * room.
     */
    private void onEnterLiveRoom(View view) {
        StatisticsUtils.onEvent(
                "teacher_center_live_room", "老师主页_进入直播间");
        enterLiveRoom();
    }

    /* Tab view checks. */

    private boolean isServiceTabView(View view) {
        // Identity checks: these four methods only match the exact view objects found in
        // bindViews.
        return view == serviceTabText;
    }

    private boolean isIntroTabView(View view) {
        return view == introTabText;
    }

    private boolean isEvaluateTabView(View view) {
        return view == evaluateTabText;
    }

    private boolean isDynamicTabView(View view) {
        return view == dynamicTabText;
    }

    /**
     * Looks up the helper's views in the inflated layout. The tab views are searched inside
     * tabLayout, so that lookup comes first. It also starts the ranking load and reads user and
     * activity, so the constructor sets both before initPage calls this.
     */
    private void bindViews(View view) {
        backImage = view.findViewById(R.id.uc_tea_center_top_back);
        topViewLayout = view.findViewById(R.id.uc_tea_center_top_view);

        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.uc_tea_center_rv);
        scrollToTopImage = view.findViewById(R.id.uc_tea_center_scroll_to_top);

        bottomLeftActionText = view.findViewById(R.id.uc_tea_center_bottom_action_left);
        goLiveRoomText = view.findViewById(R.id.uc_tea_center_bottom_action_go_live_room);

        contactPriceText = view.findViewById(R.id.uc_tea_center_bottom_action_contact_txt2);
        contactLayout = view.findViewById(R.id.uc_tea_center_bottom_action_contact_layout);

        teacherRankIcon = view.findViewById(R.id.teacher_rank_icon);
        teacherRankText = view.findViewById(R.id.teacher_rank_text);

        callTipArrow = view.findViewById(R.id.call_tip_arrow);
        freeCallTipText = view.findViewById(R.id.call_free_tip);
        vipLevelText = view.findViewById(R.id.bottom_vip_level);
        postText = view.findViewById(R.id.post);

        // Created here because showPreSales, reached after initBroadcastAndData asks for pre-sales
        // data, uses both the drag helper and the image loader.
        draggableView = new DragViewHelper<>(getActivity());
        imageLoader = ImageLoader2.getInstance();
        preSalesContainer = view.findViewById(R.id.pre_sales_container);
        preSales = view.findViewById(R.id.pre_sales);
        preSalesContent = view.findViewById(R.id.pre_sales_content);
        preSalesClose = view.findViewById(R.id.pre_sales_close);
        preSalesTitle = view.findViewById(R.id.pre_sales_title);
        preSalesImage = view.findViewById(R.id.pre_sales_image);

        followText = view.findViewById(R.id.uc_tea_info_banner_action_follow);
        fansText = view.findViewById(R.id.uc_tea_info_banner_fans);
        bottomContactPic = view.findViewById(R.id.uc_tea_center_bottom_contact_pic);

        basicInfoLayout = view.findViewById(R.id.uc_tea_basic_info);
        trackLayout = view.findViewById(R.id.flTrack);
        viewFlipper = view.findViewById(R.id.viewFlipper);
        showMoreLayout = view.findViewById(R.id.llShowMore);
        blurAvatarImage = view.findViewById(R.id.uc_tea_info_banner_blur_avatar);
        impressionShowAllowImage = view.findViewById(R.id.uc_tea_center_impression_show_allow);
        showMoreText = view.findViewById(R.id.uc_tea_center_show_txt);
        expandLayout = view.findViewById(R.id.expand_layout);
        hideMoreLayout = view.findViewById(R.id.llHideMore);

        topLayoutBg = view.findViewById(R.id.top_layout_bg);

        bottomLayout = view.findViewById(R.id.bottom_layout);

        /* 底部 */
        priceLayout = view.findViewById(R.id.price_layout);
        agreementCheckBox = view.findViewById(R.id.cb_agreement);
        protocolText = view.findViewById(R.id.protocol);
        payPriceFinalText = view.findViewById(R.id.pay_price_final);
        payCouponText = view.findViewById(R.id.pay_coupon);
        payPriceOriginText = view.findViewById(R.id.pay_price_origin);
        payConfirmText = view.findViewById(R.id.pay_confirm);

        himServiceText = view.findViewById(R.id.tv_him_service);

        teacherInfoLayout = view.findViewById(R.id.ll_teacher_info);
        teacherNameText = view.findViewById(R.id.tv_teacher_name);
        teacherAvatar = view.findViewById(R.id.iv_teacher_avatar);

        tabLayout = view.findViewById(R.id.cl_hovering_function_tab);
        introTabText = tabLayout.findViewById(R.id.tv_tab_introduction);
        serviceTabText = tabLayout.findViewById(R.id.tv_tab_service);
        evaluateTabText = tabLayout.findViewById(R.id.tv_tab_evaluate);
        dynamicTabText = tabLayout.findViewById(R.id.tv_tab_dynamic);
        indicatorText = tabLayout.findViewById(R.id.tv_indicator);

        browseProgressLayout = view.findViewById(R.id.ll_browse_progress);
        progressBar = view.findViewById(R.id.progress_bar);
        taskTipText = view.findViewById(R.id.tv_task_tip);
        advStartView = view.findViewById(R.id.advStartTeacherView);
        // Loads this teacher's ranking data into the start view; a click on its icon goes to
        // onAnnualFestivalClick, which forwards the jump to HomeService.
        advStartView.loadRankingData(user.getId(), activity,
                this::onAnnualFestivalClick);
        // The first string is plain text and the second is appended as a clickable span that opens
        // the set-meal protocol dialog.
        SpanBuilder spanBuilder = new SpanBuilder(activity
                .getString(R.string.base_call_setmeal_protocol));
        spanBuilder.appendClickable(
                activity.getString(R.string.base_call_setmeal_protocol2),
                new ClickableSpan() {
                    @Override
                    public void onClick(
                            @NonNull View view) {
                        ProtocolDialogHelper.showSetmealProtocol(
                                getActivity(), getLifecycleOwner());
                    }

                    @Override
                    public void updateDrawState(
                            @NonNull TextPaint paint) {
                        paint.setColor(LINK_COLOR);
                        paint.setUnderlineText(false);
                    }
                }
        );
        // LinkMovementMethod lets the ClickableSpan receive taps; without it the link text would
        // not respond.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText.setText(spanBuilder);
        // Tints the bottom contact icon with the primary text colour.
        bottomContactPic.setColorFilter(getContext().getResources().getColor(R.color.base_text_color_primary));

        // A downcount source starts the 15-second browse timer, which reports the browse task when
        // it finishes.
        if ("downcount".equals(sourceType)) {
            startBrowseProgress();
        }
    }

    private LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Returns the application context, or null when no activity is held; callers use it for
     * resources, toasts, the refresh header and the layout manager.
     */
    private Context getContext() {
        Activity activity = this.activity;
        if (activity == null) {
            return null;
        }
        return activity.getApplicationContext();
    }

    private FragmentActivity getActivity() {
        return activity;
    }

    private void finishActivity() {
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    /**
     * Back button in the top bar; the scroll listener switches its icon between the normal and the
     * dark variant as the header fades in and out.
     */
    private ImageView backImage;

    /**
     * Stores the inputs, looks up the services by router path and measures the screen. With an
     * empty user id it stops there: nothing is inflated, the view fields stay null and
     * teaCenterClient remains null, which the null checks in requestTeacherInfo and onLoadMore
     * handle.
     */
    TeacherHomeHelper(FragmentActivity activity,
                      UserHomePageFragment fragment, FrameLayout container, User user, String vipCenter,
                      String sourceType, String sourceFrom,
                      AssociationService associationService, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.fragment = fragment;
        this.user = user;
        this.userId = user.getId();
        this.sourceFrom2 = vipCenter;
        this.sourceType = sourceType;
        this.sourceFrom = sourceFrom;
        this.associationService = associationService;
        this.mineService = (MineService) ServiceRouter.navigation("/mines/main");
        this.answerService = (AnswerService) ServiceRouter.navigation("/answers/main");
        this.uCenterService = (UCenterService) ServiceRouter.navigation("/ucenters/main");
        this.liveService = (LiveService) ServiceRouter.navigation("/lives/main");
        this.homeService = (HomeService) ServiceRouter.navigation("/homes/main");
        this.fmService = (FMService) ServiceRouter.navigation("/fms/main");
        this.callService = (CallService) ServiceRouter.navigation("/calls/main");
        this.lifecycleOwner = lifecycleOwner;
        screenWidth = ScreenUtils.getScreenWidth(this.activity);
        edgeOffset = ScreenUtils.dp2px(this.activity, 20.0F);
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // inflate(resource, root) with a non-null root attaches the layout to container and
        // returns container itself, so headerView is the container, which the gift panel and fans
        // group helper then receive.
        headerView = LayoutInflater.from(activity).inflate(
                R.layout.ucenter_teacher_home_page_view_layout,
                container);
        // initPage builds the client and adapter before initBroadcastAndData sends the first
        // request, so the client exists when requestTeacherInfo runs.
        initPage(headerView);
        initBroadcastAndData();
        fansGroupHelper = new FansGroupEnter(headerView, this.fragment,
                new FansGroupEnter.EnterCallback() {
                    @Override
                    public void onJoined(String imGroupId, String id) {
                        // The chat room opens only while the fragment is resumed, so a join that
                        // completes after the user has left the page does not navigate.
                        if (null != TeacherHomeHelper.this.associationService
                                && TeacherHomeHelper.this.fragment.isResumed()) {
                            TeacherHomeHelper.this.associationService.routerFansGroupChatRoom(imGroupId, id);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        FansGroupEvents.post(this);
                    }
                }, this.associationService);
    }

    /**
     * Creates the broadcast registry with the lifecycle owner, registers the refresh receiver and
     * sends the first teacher info request. Pre-sales data is only fetched for a teacher
     * assistant; for other users its container is hidden right away.
     */
    public void initBroadcastAndData() {
        BroadcastRegistry broadcastRegistry = new BroadcastRegistry(getLifecycleOwner());
        broadcastRegistry.register(refreshReceiver, "action_refresh_teacher_info");
        requestTeacherInfo();
        if (this.user.isTeacherAssistant()) {
            loadPreSales();
        } else {
            preSalesContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the top bar's avatar and name from the passed-in user, binds the seniority section
     * into basicInfoLayout and points show-more and hide-more at toggleBasicInfo. setupContent
     * calls it after audioPlayer exists, because the seniority helper receives the player.
     */
    public void initHeader() {
        ImageLoader2.getInstance().loadImage(getActivity(), user.getAvatar(), teacherAvatar, -1);
        teacherNameText.setText(user.getNickname());

        seniorityHelper = new TeacherSeniorityHelper(lifecycleOwner, activity, new TeacherSeniorityHelper.Callback() {
            @Override
            public void onVoiceClick(String teacherId) {
                if (null != answerService) {
                    answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, teacherId, null);
                }
            }

            @Override
            public void routerUserFollow(boolean isFollow, String id, String request_id) {
                if (null != mineService) {
                    mineService.routerUserFollow(false, id, request_id);
                }
            }

            @Override
            public void onEnterLive() {
            }

            @Override
            public void onMoreClick() {
            }
        }, audioPlayer, homeService);
        seniorityHelper.bind(user, null, basicInfoLayout);

        showMoreLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                StatisticsUtils.onEvent(
                        "teacher_center_information", "老师主页_详细资料");
                toggleBasicInfo(true);
            }
        });
        hideMoreLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                toggleBasicInfo(false);
            }
        });
    }

    /**
     * Setup the content, includes adapter, content etc.
     */
    private void setupContent() {
        // Without an activity it returns at once, leaving the client, adapter and audio player
        // null.
        if (getActivity() == null) return;
        // The post-dynamic button only shows on the viewer's own page, found by comparing the
        // logged-in id with this page's user id.
        if (LoginUser.getUserId().equals(userId)) {
            postText.setVisibility(View.VISIBLE);
            postText.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    UCenterStat.onPostDynamicClick();
                    if (uCenterService != null) {
                        uCenterService.routeDynamicPost();
                    }
                }
            });
        } else {
            postText.setVisibility(View.GONE);
        }
        // The client must exist before the adapter, which is built over the list the client
        // returns from getDataList.
        teaCenterClient = new TeaCenterClient(this, getLifecycleOwner());
        // initAudioPlayer must run before TeacherInfoBinder and initHeader, which both receive
        // audioPlayer.
        initAudioPlayer();
        adapterHelper = new TeacherInfoBinder(getActivity(), audioPlayer, sourceFrom2,
                answerService, uCenterService, homeService,
                this, getLifecycleOwner());
        initHeader();
        // Pull-to-refresh is on and the refresh layout's own load-more is off; paging comes from
        // the OnLoadMoreListener added to the RecyclerView below.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new LRefreshHeader(getContext()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        adapterHelper.bindTopView(topViewLayout);
        // Routes smoothScrollToPosition through CustomSmoothScroller, so scrolls from the tabs,
        // the top button and the section jumps, which all call
        // recyclerView.smoothScrollToPosition, use it.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                String message = "smoothScrollToPosition position = " + position;
                RecyclerView.SmoothScroller smoothScroller = new CustomSmoothScroller(getContext());
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new OnLoadMoreListener(this));
        adapter = new RAdapter(teaCenterClient.getDataList());
        // Each model class is mapped to the binder that draws it, and the adapter chooses the
        // binder by the class of each item.
        basicInfoBinder = new BasicInfoViewBinder(getActivity(), this::expandInfo, this::onTabSelected);
        adapter.register(BasicInfoModel.class, basicInfoBinder);
        adapter.register(LoadFailModel.class, new LoadFailViewBinder(this::onRefreshRequested));
        adapter.register(BaseTitleModel.class, new TitleViewBinder());
        adapter.register(TeaIntroductionModel.class, new TeaIntroductionViewBinder());
        adapter.register(CredentialsModel.class, new CredentialsViewBinder(getLifecycleOwner(), getActivity()));
        adapter.register(User.FMModel.class, new FmViewBinder(getActivity(), fmService));
        adapter.register(ImpressionModel.class, new ImpressionViewBinder(getActivity()));
        adapter.register(ConsulateServiceModel.class, new ConsulateServiceViewBinder(getActivity(), sourceFrom2, user));
        adapter.register(ServiceIntroModel.class, new AdvisoryServiceIntroViewBinder(getActivity()));
        adapter.register(CustomServicesModel.class, new CustomServicesViewBinder(user.getId(), this::onServiceCardClick));
        advancedBinder = new AdvancedServicesViewBinder(user.getId(), this::onServiceCardClick, this::toggleMoreServices);
        adapter.register(AdvancedServicesModel.class, advancedBinder);
        adapter.register(PhoneServiceModel.class, new PhoneServiceViewBinder());
        evaluationBinder = new UserEvaluationViewBinder(getActivity());
        adapter.register(UserEvaluationModel.class, evaluationBinder);
        adapter.register(DynamicTitleModel.class, new DynamicTitleViewBinder());
        // Topic items share one class, so the linker picks one of four binders by function type:
        // topic 0, viewpoint 1, dynamic post 2, repost 3. Any other type falls back to the topic
        // binder.
        adapter.register(TopicAllItemModel.class).to(
                new UserTopicViewBinder(activity),
                new UserTopicAnswerViewBinder(activity),
                new DynamicPostViewBinder(R.layout.topic_dynamic_item_post,
                        activity,
                        new DynamicActionHelper(
                                FansGroupTracker.SOURCE_TEACHER_HOME, uCenterService, activity),
                        false, false),
                new DynamicRepostViewBinder(R.layout.topic_dynamic_item_repost, activity,
                        new DynamicActionHelper(
                                FansGroupTracker.SOURCE_TEACHER_HOME, uCenterService, activity),
                        false, false))
                .withLinker((position, item) -> {
                    if ("publish_topic".equals(item.getFuncType())) {
                        return 0;
                    } else if ("publish_viewpoint".equals(item.getFuncType())) {
                        return 1;
                    } else if ("dynamic_publish".equals(item.getFuncType())) {
                        return 2;
                    } else if ("dynamic_repost".equals(item.getFuncType())) {
                        return 3;
                    }
                    return 0;
                });
        adapter.register(IMRoomInfoModel.class, new TFansGroupItemViewBinder(getActivity(), new ItemClickHelper.OnItemClickListener<IMRoomInfoModel>() {
            @Override
            public void onItemClick(IMRoomInfoModel item) {
                // A fans group tap counts as already joined only when the item's group user is the
                // logged-in user; the group is then handed to the fans group helper.
                UCenterStat.onFansGroupClick(getContext(), item.getUid());
                int isJoin = 0;
                GroupUser groupUserInfo = item.getGroupUserInfo();
                // isJoin stays 0 when the item has no group user or the group user is someone
                // else.
                if (groupUserInfo != null && groupUserInfo.getuId().equals(LoginUser.getUserId())) {
                    isJoin = 1;
                }
                String groupId = item.getImGroupId();
                String id = item.getId();
                String uid = item.getUid();
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.setImGroupId(groupId);
                groupInfo.setId(id);
                groupInfo.setIsJoin(isJoin);
                fansGroupHelper.enter(groupInfo, uid, FansGroupTracker.SOURCE_TEACHER_HOME);
            }
        }));
        adapter.register(LoadMoreModel.class, new LoadMoreViewBinder(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The intro tab starts selected, matching a list that opens at its top.
        introTabText.setSelected(true);
    }

    /**
     * Wires the bottom bar buttons, scroll-to-top, pay confirm, the scroll listener that fades the
     * header and drives the sticky tabs, and the four tab views.
     */
    private void bindListeners() {
        bottomLeftActionText.setOnClickListener(new SingleClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsUtils.onEvent(
                        "teacher_center_chat", "老师主页_私聊");
                if (answerService != null) {
                    answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, userId, null);
                }
            }
        });
        goLiveRoomText.setOnClickListener(view -> onEnterLiveRoom(view));
        contactLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void doClick(View view) {
                // A logged-in teacher cannot start a call from here and only gets a toast.
                if (LoginUser.isTeacher()) {
                    ToastUtils.showRes(getContext(), R.string.base_no_operate);
                    return;
                }
                UCenterStat.onContactClick(getContext(), userId);
                CallNavigator.startCallPageChecked(getActivity(), userId);
            }
        });
        scrollToTopImage.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                recyclerView.smoothScrollToPosition(0);
                scrollToTopImage.setVisibility(View.GONE);
            }
        });
        payConfirmText.setOnClickListener(new SingleClickListener() {
            @Override
            public void doClick(View v) {
                // Without the agreement ticked, the protocol dialog opens instead of paying. The
                // confirm statistic is only sent when a card is selected, but preparePayOrder runs
                // either way.
                if (!agreementCheckBox.isChecked()) {
                    ProtocolDialogHelper.showSetmealProtocol(getActivity(), getLifecycleOwner());
                    return;
                }
                IMServerCardModel serviceCardModel = teaCenterClient.getSelectedServerCard();
                if (serviceCardModel != null) {
                    UCenterStat.onPayConfirmClick(getActivity(), serviceCardModel.getId());
                }
                preparePayOrder();

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Each section's tab takes over one item before the section's client position.
                // With service at 5, evaluation at 12 and dynamic at 14, first items 0 to 3 give
                // intro, 4 to 10 service, 11 and 12 evaluation, and 13 onward dynamic.
                int basicInfoHeight = basicInfoLayout.getHeight();
                int scrollHeight = TeacherHomeHelper.this.recyclerView.computeVerticalScrollOffset();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // findFirstCompletelyVisibleItemPosition returns -1 when no item fits fully, so
                // max falls back to the first visible position.
                int lastVisibleItemPosition = Math.max(layoutManager.findFirstCompletelyVisibleItemPosition(),
                        firstVisibleItemPosition);
                int introductionPosition = teaCenterClient.getServicePosition() - 1;
                int serviceTabPosition = teaCenterClient.getEvaluatePosition() - 1;
                int evaluateTabPosition = teaCenterClient.getTagPosition() - 1;
                // Once scrolled to within 54dp of the basic info block's height, the top bar
                // becomes fully opaque with the dark back icon and light status bar mode, and the
                // sticky tabs and scroll-to-top button appear.
                if (scrollHeight >= basicInfoHeight - ScreenUtils.dp2px(activity, 54.0F)) {
                    topLayoutBg.setAlpha(1);
                    teacherInfoLayout.setAlpha(1);
                    backImage.setImageResource(R.drawable.base_topview_back_black_deep);
                    StatusBarUtils.setTranslucent(activity);
                    StatusBarUtils.setLightMode(activity);
                    tabLayout.setVisibility(View.VISIBLE);
                    scrollToTopImage.setVisibility(View.VISIBLE);
                    if (lastVisibleItemPosition < introductionPosition) {
                        updateTabSelection(introTabText);
                        moveIndicator(1);
                    } else if (lastVisibleItemPosition >= introductionPosition && lastVisibleItemPosition < serviceTabPosition) {
                        updateTabSelection(serviceTabText);
                        moveIndicator(2);
                    } else if (lastVisibleItemPosition >= serviceTabPosition && lastVisibleItemPosition < evaluateTabPosition) {
                        updateTabSelection(evaluateTabText);
                        moveIndicator(3);
                    } else if (lastVisibleItemPosition >= evaluateTabPosition) {
                        updateTabSelection(dynamicTabText);
                        moveIndicator(4);
                    }
                } else {
                    // Below that point the top bar fades with the scroll: with a 600px basic info
                    // block, 150px of scroll gives alpha 0.25. The sticky tabs and top button are
                    // hidden again.
                    float alpha = scrollHeight * 1f / basicInfoHeight;
                    topLayoutBg.setAlpha(alpha);
                    teacherInfoLayout.setAlpha(alpha);
                    StatusBarUtils.setTranslucent(activity);
                    StatusBarUtils.setDarkMode(activity);
                    backImage.setImageResource(R.drawable.base_topview_back);
                    tabLayout.setVisibility(View.GONE);
                    scrollToTopImage.setVisibility(View.GONE);
                }
            }
        });

        // The TA's-service link jumps straight to the service section.
        himServiceText.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                StatisticsUtils.onEvent(
                        "teacher_center_ta_serve", "老师主页_TA的服务");
                scrollToPosition(teaCenterClient.getServicePosition());
            }
        });
        introTabText.setOnClickListener(tabClickListener);
        serviceTabText.setOnClickListener(tabClickListener);
        evaluateTabText.setOnClickListener(tabClickListener);
        dynamicTabText.setOnClickListener(tabClickListener);
    }

    /**
     * Teachers never see the free-call tip. For other users the remaining free time is fetched
     * with the subscription bound to the activity lifecycle; errors are dropped, and the tip keeps
     * whatever state it had.
     */
    private void loadFreeCallTime() {
        if (LoginUser.isTeacher()) {
            callTipArrow.setVisibility(View.GONE);
            freeCallTipText.setVisibility(View.GONE);
            return;
        }
        callService.getRemainFreeCallTime(getActivity(), TAG)
                .as(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(s -> showFreeCallTip(s), e -> {
                });
    }

    /**
     * Returns without change when the user or the binder is missing; the binder decides how
     * followText shows the follow state.
     */
    private void updateFollowState(User infoModel) {
        if (infoModel == null) {
            return;
        }
        if (adapterHelper == null) {
            return;
        }
        adapterHelper.updateFollow(infoModel.isFollow(), followText);
    }

    /**
     * Chooses the bottom action from the user's state: a live teacher gets the live room button
     * even if calls are enabled, and the TA's-service link shows only when the teacher is neither
     * live nor callable.
     */
    private void updateContactState(User infoModel) {
        himServiceText.setVisibility(infoModel.isLiving() || infoModel.isEnableCall() ? View.GONE : View.VISIBLE);
        if (infoModel.isLiving()) {
            goLiveRoomText.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.GONE);
        } else if (infoModel.isEnableCall()) {
            loadFreeCallTime();
            goLiveRoomText.setVisibility(View.GONE);
            contactLayout.setVisibility(View.VISIBLE);
            // Fills the contact button's per-minute price from the user's voice price through a
            // format string.
            contactPriceText.setText(getActivity().getResources().getString(R.string.ucenter_contact_price, infoModel.getVocMinutePrice()));
        } else {
            goLiveRoomText.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
        }
        // Audit mode makes the contact layout invisible but keeps its space, overriding the choice
        // made above.
        if (AppSettings.getInstance().isAuditMode()) {
            contactLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only a result code of 1 counts as success; it shows a toast and opens the consulting room
     * with this teacher. Null and other results are ignored.
     */
    private void onPayResult(PayResultInfo result) {
        if (result != null && result.getResult() == 1) {
            ToastUtils.show(activity, activity.getString(R.string.base_pay_success));
            if (answerService != null) {
                answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, user.getId(), null);
            }
        }
    }

    /**
     * Click from the annual festival icon; logs the statistic and hands the jump type and URL to
     * HomeService.
     */
    private void onAnnualFestivalClick(String jumpType, String jumpUrl) {
        StatisticsUtils.onEvent("teacher_center_annual_festival_icon",
                "老师主页_年度盛典icon");
        if (homeService != null) {
            homeService.msgHandle(jumpType, jumpUrl);
        }
    }

    /**
     * An empty value hides the tip. Integer division drops partial minutes, so "150" gives 2 and
     * "59" gives 0; at 0, or in audit mode, the tip keeps its current state. A non-numeric string
     * hides the tip through the catch.
     */
    private void showFreeCallTip(String freeCallMinute) throws Exception {
        if (TextUtils.isEmpty(freeCallMinute)) {
            callTipArrow.setVisibility(View.GONE);
            freeCallTipText.setVisibility(View.GONE);
        } else {
            try {
                freeCallMinutes = Integer.parseInt(freeCallMinute) / 60;
                if (freeCallMinutes > 0 && !AppSettings.getInstance().isAuditMode()) {
                    callTipArrow.setVisibility(View.VISIBLE);
                    freeCallTipText.setVisibility(View.VISIBLE);
                    freeCallTipText.setText(getActivity().getResources().getString(R.string.base_free_call_tip, freeCallMinutes));
                }
            } catch (Exception e) {
                callTipArrow.setVisibility(View.GONE);
                freeCallTipText.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows the server's message when the browse-task report is not successful; success shows
     * nothing.
     */
    private void showRequestResult(HttpModel data) throws Exception {
        if (data == null || !data.success()) {
            ToastUtils.show(getActivity(), data.getMsg());
        }
    }

    /**
     * Returns without sending a request until setupContent has created the client, which the
     * broadcast receiver path can hit.
     */
    private void requestTeacherInfo() {
        if (null == teaCenterClient) return;
        teaCenterClient.requestTeacherInfo(getContext(), TAG, user, sourceFrom);
    }

    /**
     * Reports the browse task once the 15-second timer finishes; the response is observed on the
     * main thread, bound to the lifecycle owner, and errors are ignored.
     */
    private void loadTeacherConfig() {
        UcenterApi.reportBrowseTask(getActivity(), TAG, sourceFrom2, user.getId())
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtils.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> showRequestResult(model), RxCallbacks.ignoreError());
    }

    /**
     * Reads the selected card's high-service VIP id, or uses an empty string when it has no VIP
     * model, and asks AnswerService to prepare the order. On success it broadcasts the third-party
     * order id and starts payment with it; the outcome comes back through onActivityResult to
     * onPayResult.
     */
    private void preparePayOrder() {
        if (answerService == null) {
            return;
        }
        String highServiceVipId = teaCenterClient.getSelectedServerCard().getVipModel() != null ? teaCenterClient.getSelectedServerCard().getVipModel().getHighServiceVipId() : "";
        answerService
                .preparePayConsultRoomServer(getActivity(), TAG, user.getId(), teaCenterClient.getSelectedServerCard().getId(),
                        OrderSourceEnum.LJDS_SETMEAL_SERVICE.getSource(), null, null, highServiceVipId)
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtils.bindLifecycle(getLifecycleOwner()))
                .subscribe(new LoadingObserver<HttpModel<PayConsultRoomServerModel>>(getActivity(), getLifecycleOwner()) {
                    @Override
                    public void onNext(HttpModel<PayConsultRoomServerModel> consultRoomServerModelHttpModel) {
                        super.onNext(consultRoomServerModelHttpModel);
                        // A response that is not successful goes no further than the super call.
                        if (BaseClient.isSuccess(consultRoomServerModelHttpModel)) {
                            PayConsultRoomServerModel payConsultRoomServerModel = consultRoomServerModelHttpModel.getData();
                            String thirdOrderId = payConsultRoomServerModel.getThirdOrderId();
                            Intent intent = new Intent();
                            // The set-meal order broadcast carries the third-party order id and
                            // the consult-server order type.
                            intent.putExtra("ext_data", thirdOrderId);
                            intent.putExtra("appsource", BindOrderTypeEnum.CONSULT_SERVER);
                            BroadcastUtils.send("action_setmeal_order_service", intent);
                            final PayParams params = PayParams
                                    .genPayParams(thirdOrderId, 3)
                                    .setServerCardParams(teaCenterClient.getSelectedServerCard())
                                    .setFree(payConsultRoomServerModel.isFree())
                                    .setTeacherUid(user.getId());
                            PayParams.startPay(TeacherHomeHelper.this.getActivity(), params);
                        }
                    }
                });
    }

    public AdvancedServicesViewBinder getAdvancedBinder() {
        return advancedBinder;
    }

    /**
     * When the home screen has already been launched, the activity simply finishes; otherwise
     * HomeService routes to the home page with the consulting type, and the activity is not
     * finished here.
     */
    private void finishOrGoHome() {
        if (AppSettings.getInstance().isHomeLaunched()) {
            activity.finish();
        } else {
            if (null != homeService) {
                homeService.routerHome(HomeTypeEnum.ZIXUN, null);
            }
        }
    }

    /**
     * Refresh requested
     */
    private void onRefreshRequested() {
        // Resets paging to the first page before re-requesting; this is the retry action of the
        // load-fail item.
        teaCenterClient.setPage(1);
        requestTeacherInfo();
    }

    /**
     * Sends the page UV event with the visitor mode flag, then binds views, builds the content and
     * wires listeners in that order, because the listeners use the client and adapter that
     * setupContent creates.
     */
    private void initPage(View view) {
        if (TextUtils.isEmpty(userId)) {
            view.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> uvParams = new HashMap<>(1);
        uvParams.put("visitor_mode", LoginUser.isVisitorMode() ? "true" : "false");
        StatisticsUtils.onEventWithParams(
                "teacher_center_uv", "老师主页_uv", uvParams);
        bindViews(view);
        setupContent();
        bindListeners();
    }

    private void onServiceCardClick(IMServerCardModel serverCardModel) {
        // Tapping the card that is already selected toggles its select flag and the price bar
        // locally without asking the client. A different card is sent to selectServerCard along
        // with the check statistic.
        if (teaCenterClient.getSelectedServerCard() != null && teaCenterClient.getSelectedServerCard().getId().equals(serverCardModel.getId())) {
            serverCardModel.setSelect(!serverCardModel.isSelect());
            setPriceLayoutVisible(serverCardModel.isSelect());
            adapter.notifyDataSetChanged();
            return;
        }
        StatisticsUtils.onEvent(
                "teacher_center_serve_Check", "老师主页_服务_勾选");
        teaCenterClient.selectServerCard(serverCardModel, TAG);
    }

    private void scrollToPosition(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * Uses the teacher as last loaded by the client. If a live room activity is already on the
     * stack, it returns to that one instead of opening another. Otherwise it builds the live info
     * from the teacher's live room data and status, and does nothing when that data is missing.
     */
    private void enterLiveRoom() {
        User user = teaCenterClient.getTeacher();
        if (user == null) {
            return;
        }
        if (ActivityStackManager.getInstance().findActivity(AudioLiveRoomActivity.class) != null) {
            ActivityStackManager.getInstance().backToActivity(AudioLiveRoomActivity.class);
            return;
        }
        User.LiveRoominfoModel liveRoominfoModel = user.getLiveRoominfo();
        if (liveRoominfoModel != null) {
            LiveInfoModel liveInfo = new LiveInfoModel();
            liveInfo.setStatus(user.getStatus());
            liveInfo.setUid(userId);
            liveInfo.setId(liveRoominfoModel.getId());
            liveInfo.setLiveId(liveRoominfoModel.getLiveId());
            liveInfo.setImGroupId(liveRoominfoModel.getImGroupId());
            if (liveService != null) {
                liveService.pareToLive(getActivity(), liveInfo);
            }
        }
    }

    /**
     * Shows the pre-sales bubble only when HttpModel.dataSuccess accepts the response; errors are
     * ignored and the container keeps its state.
     */
    private void loadPreSales() {
        UcenterApi.getPreSales(getActivity(), TAG, user.getId())
                .compose(RxSchedulers.ioToMain())
                .as(RxLifecycleUtils.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<PreSales>>() {
                    @Override
                    public void accept(
                            HttpModel<PreSales> preSalesHttpModel)
                            throws Exception {
                        if (HttpModel.dataSuccess(preSalesHttpModel)) {
                            showPreSales(preSalesHttpModel.getData());
                        }
                    }
                }, RxCallbacks.ignoreError());
    }

    /**
     * Creates the reward drawer only once, on the first loaded user, attached to headerView with a
     * single gift tab and preset to reward this teacher; later loads reuse it.
     */
    private void initGiftPanel() {
        if (rewardDrawer == null) {

            ConfigOption option = new ConfigOption();
            option.setGiftSingleTab(true)
                    .setNeedFreeConntect(false)
                    .setNeedPb(false);
            rewardDrawer = new RewardDrawerPresenter(headerView, option, fragment);
            rewardDrawer.resetSelectedId(null, null, userId);
        }
    }

    private void initAudioPlayer() {
        audioPlayer = new AudioPlayerController(AudioPlayerFactory.create(getActivity()));
    }

    /**
     * When view is one of the four tabs, exactly that tab is selected; any other view clears all
     * four.
     */
    private void updateTabSelection(View view) {
        introTabText.setSelected(isIntroTabView(view));
        serviceTabText.setSelected(isServiceTabView(view));
        evaluateTabText.setSelected(isEvaluateTabView(view));
        dynamicTabText.setSelected(isDynamicTabView(view));
    }

    private void showTeacherStatusDialog(User user) {
        // Enabled teachers get no dialog. A paused or frozen teacher gets a one-button notice
        // whose confirm leaves the page through finishOrGoHome.
        if (user.isTeacherEnable()) return;
        ConfirmSingleDialog dialog = new ConfirmSingleDialog(getActivity(), getLifecycleOwner());
        String nickname = user.getNickname();
        if (user.isTeacherPause()) {
            // The paused-state format string takes the nickname twice.
            dialog.setTitleText(getActivity().getResources().getString(R.string.ucenter_teacher_pause, nickname, nickname));
        } else if (user.isTeacherFreeze()) {
            dialog.setTitleText(getActivity().getResources().getString(R.string.ucenter_teacher_freeze, nickname));
        }
        dialog.setConfirmText(getActivity().getResources().getString(R.string.base_my_know_the));
        dialog.setOnConfirmListener(() -> finishOrGoHome());
        dialog.show();
    }

    /**
     * Makes the floating pre-sales bubble draggable inside its container. The close button hides
     * only the content part, not the bubble. Tapping the bubble opens a pre-consulting room,
     * passing the selected card's id when a card is selected, otherwise null.
     */
    private void showPreSales(PreSales preSalesModel) {
        preSalesContainer.setVisibility(View.VISIBLE);
        draggableView.attach(preSalesContainer, preSales);
        preSalesClose.setOnClickListener(new DebounceClickListener() {
            @Override
            public void doClick(View v) {
                preSalesContent.setVisibility(View.GONE);
            }
        });
        // Title and subtitle are shown on two lines in one text view.
        preSalesTitle.setText(preSalesModel.getTitle() + "\n" + preSalesModel.getSubtitle());
        imageLoader.loadImage(getActivity(), preSalesModel.getImages(), preSalesImage, 0);
        DebounceClickListener preSalesAction = new DebounceClickListener() {
            @Override
            public void doClick(View v) {
                if (answerService != null) {
                    answerService.routerPreConsultingRoomAuto(getLifecycleOwner(),
                            CancelConsultOrderEnum.HOMEP_AGE.getSource(), user.getId(),
                            teaCenterClient.getSelectedServerCard() == null ? null : teaCenterClient.getSelectedServerCard().getId());
                }
            }
        };
        preSales.setOnClickListener(preSalesAction);
    }

    /**
     * Shows or hides the price bar. Only when free minutes exist, the free-call tip is shown
     * exactly while the price bar is hidden.
     */
    private void setPriceLayoutVisible(boolean visible) {
        priceLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (freeCallMinutes > 0) {
            callTipArrow.setVisibility(visible ? View.GONE : View.VISIBLE);
            freeCallTipText.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Switches between the list and the full-screen detail panel. Opening disables
     * pull-to-refresh, hides the list, bottom bar, free-call tip and pre-sales bubble, shows the
     * expand layout and stretches the blurred avatar. Closing reverses each step and logs the
     * collapse.
     */
    private void toggleBasicInfo(boolean opened) {
        refreshLayout.setEnableRefresh(!opened);
        if (freeCallMinutes > 0) {
            callTipArrow.setVisibility(opened ? View.GONE : View.VISIBLE);
            freeCallTipText.setVisibility(opened ? View.GONE : View.VISIBLE);
        }

        if (user.isTeacherAssistant()) {
            preSalesContainer.setVisibility(opened ? View.GONE : View.VISIBLE);
        }

        hideMoreLayout.setVisibility(opened ? View.VISIBLE : View.GONE);
        showMoreLayout.setVisibility(opened ? View.GONE : View.VISIBLE);

        expandLayout.setVisibility(opened ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(opened ? View.GONE : View.VISIBLE);
        refreshLayout.setVisibility(opened ? View.GONE : View.VISIBLE);

        String close = activity.getResources().getString(R.string.ucenter_close);
        String expand2 = activity.getResources().getString(R.string.ucenter_expand2);
        showMoreText.setText(opened ? close : expand2);

        // The cast requires the blurred avatar's parent to be a ConstraintLayout.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) blurAvatarImage.getLayoutParams();
        if (opened) {
            UCenterStat.onInfoExpand(activity, user.getId());
            params.height = ScreenUtils.getScreenHeight(activity);
            blurAvatarImage.setScaleX(2);
            blurAvatarImage.setScaleY(2);
        } else {
            UCenterStat.onInfoCollapse(activity, user.getId());
            params.height = 0;
            blurAvatarImage.setScaleX(1);
            blurAvatarImage.setScaleY(1);
        }

        blurAvatarImage.setLayoutParams(params);
    }

    // Swaps the collapsed service cards for the full list, or back, and shifts the later section positions.
    private void toggleMoreServices(int position) {
        // Flipped first, so the branch taken below is the state being entered.
        serviceExpanded = !serviceExpanded;
        if (serviceExpanded) {
            savedPosition = position;
            savedScrollOffset = recyclerView.computeVerticalScrollOffset();
            StatisticsUtils.onEvent(
                    "teacher_center_serve_more", "老师主页_服务_更多服务");
            // Expanding swaps the collapsed cards for the expanded ones at position minus the
            // service offset. For a fold control at 8, an offset of 3 and 6 expanded cards, they
            // go in at 5, the fold control moves to 11, evaluation to 12 and dynamic to 13.
            teaCenterClient.getDataList().removeAll(teaCenterClient.getCollapsedServices());
            teaCenterClient.getDataList().addAll(position - teaCenterClient.getServiceOffset(), teaCenterClient.getExpandedServices());
            advancedBinder.setFoldPosition(position - teaCenterClient.getServiceOffset() + teaCenterClient.getExpandedServices().size());
            adapter.notifyDataSetChanged();
            teaCenterClient.setEvaluatePosition(position - teaCenterClient.getServiceOffset() + teaCenterClient.getExpandedServices().size() + 1);
            teaCenterClient.setTagPosition(position - teaCenterClient.getServiceOffset() + teaCenterClient.getExpandedServices().size() + 2);
        } else {
            // Collapsing reinserts the collapsed cards at the saved position minus the offset and
            // puts evaluation and dynamic two and three past the saved position, so a saved 8
            // gives 10 and 11.
            teaCenterClient.getDataList().removeAll(teaCenterClient.getExpandedServices());
            teaCenterClient.getDataList().addAll(savedPosition - teaCenterClient.getServiceOffset(), teaCenterClient.getCollapsedServices());
            advancedBinder.setFoldPosition(0);
            adapter.notifyDataSetChanged();
            teaCenterClient.setEvaluatePosition(savedPosition + 2);
            teaCenterClient.setTagPosition(savedPosition + 3);
        }
        // In both branches the list then scrolls to the evaluation section's new position.
        recyclerView.smoothScrollToPosition(teaCenterClient.getEvaluatePosition());
    }

    /**
     * Shows the browse progress row and runs a 15-second timer that ticks each second, raising the
     * bar by one per tick. On finish it sets the completed text and reports the browse task.
     */
    private void startBrowseProgress() {
        progressCount = 0;
        browseProgressLayout.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                progressBar.setProgress(++progressCount);
            }

            @Override
            public void onFinish() {
                taskTipText.setText("已完成");
                loadTeacherConfig();
            }
        };
        countDownTimer.start();
    }

    /**
     * Resumes the audio player's current media when the page resumes; the play result is
     * discarded.
     */
    public void onMediaResume() {
        if (audioPlayer != null) {
            audioPlayer.getMediaInfo().play()
                    .subscribe(RxCallbacks.emptyObserver());
        }
    }

    /**
     * Forwards the client's error refresh to the fragment when one is held.
     */
    @Override
    public void refreshIfError() {
        if (null != fragment) {
            fragment.refreshIfError();
        }
    }

    /**
     * Only topics by this page's user are inserted, placed before the first topic item already in
     * the list. When the list has no topic item yet, the whole page is re-requested instead.
     */
    void onTopicAdded(TopicAllItemModel topicItem) {
        if (user == null || adapter == null) {
            return;
        }
        if (!topicItem.getUser().getId().equals(user.getId())) {
            return;
        }
        List items = adapter.getItems();
        int insertPosition = -1;
        for (Object item : items) {
            if (item instanceof TopicAllItemModel) {
                insertPosition = items.indexOf(item);
                break;
            }
        }
        if (insertPosition == -1) {
            requestTeacherInfo();
        } else {
            items.add(insertPosition, topicItem);
            adapter.notifyItemInserted(insertPosition);
        }
    }

    /**
     * Finds the first topic item with the same id and removes it with an item-removed
     * notification; an id not in the list changes nothing.
     */
    void onTopicRemoved(TopicAllItemModel topicItem) {
        if (user == null || adapter == null) {
            return;
        }
        List items = adapter.getItems();
        int removedIndex = -1;
        for (Object item : items) {
            if (item instanceof TopicAllItemModel) {
                if (((TopicAllItemModel) item).getId().equals(topicItem.getId())) {
                    removedIndex = items.indexOf(item);
                    break;
                }
            }
        }
        if (removedIndex == -1) {
            return;
        }
        items.remove(removedIndex);
        adapter.notifyItemRemoved(removedIndex);
    }

    /**
     * Only unregisters the fans group helper's IM listener when the helper exists.
     */
    public void refreshFansGroup() {
        if (fansGroupHelper != null) {
            fansGroupHelper.unregisterImListener();
        }
    }

    public void showSeniority(TeacherSeniorityModel model) {
        // seniorityHelper is created in initHeader, so this needs setupContent to have run.
        seniorityHelper.setSeniority(model);
    }

    boolean isMediaPlaying() {
        // Reports whether the reward drawer is showing, not whether the audio player is playing.
        return rewardDrawer != null && rewardDrawer.isRewardShowing();
    }

    /**
     * Client callback after teacher data loads. It rebinds the header and list, shows the status
     * dialog when needed, updates the bottom bar and creates the gift panel on the first call; a
     * null user is ignored.
     */
    @Override
    public void onUserLoaded(User user) {
        if (user == null) {
            return;
        }

        adapterHelper.bindUser(recyclerView, topViewLayout, user);
        showTeacherStatusDialog(user);
        updateContactState(user);
        initGiftPanel();
    }

    @Override
    public void onItemChanged(int position) {
        // Redraws one row when the client changes a single item in place.
        adapter.notifyItemChanged(position);
    }

    @Override
    public boolean isVisibleState() {
        // Page visibility comes from BaseLingJiFragment's static page flag, not from this helper's
        // fragment.
        return BaseLingJiFragment.isPageVisible();
    }

    @Override
    public void onRewardList(Bundle bundle) {
        // Opens the reward list with the client's bundle when LiveService is available.
        if (null != liveService) {
            liveService.routerRewardList(bundle);
        }
    }

    public void onPageStart() {
        // Starts page timing under the same page name that onPageEnd closes.
        StatisticsUtils.onPageStart("问大师模块-老师主页-uv");
    }

    public void onPageEnd() {
        StatisticsUtils.onPageEnd("问大师模块-老师主页-uv");
    }

    /**
     * Hands the result to the reward drawer, the general result helper and the pay handler in
     * turn; PayParams.handleResult passes the pay outcome to onPayResult.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        RewardDrawerPresenter drawer = rewardDrawer;
        if (drawer != null) {
            drawer.onActivityResult(requestCode, resultCode, data);
        }

        ActivityResultHelper.handle(requestCode, resultCode, data);
        PayParams.handleResult(requestCode, resultCode, data, this::onPayResult);
    }

    /**
     * Sends the opposite of the user's current follow flag. On success the fan count moves by one:
     * 100 fans while not following becomes 101 with a follow broadcast of true, and the follow
     * guide dialog is shown. A failed response shows a network error toast.
     */
    @Override
    public void onFollowClick(User user) {
        if (user == null) return;
        if (null != mineService) {
            mineService.reqFollow(getActivity(), TAG, Collections.singletonList(user.getId()),
                    !user.isFollow(), new HttpCallback<HttpModel<List<FollowTeaRrequestModel>>>() {
                        @Override
                        public void onSuccess(HttpModel<List<FollowTeaRrequestModel>> data) {
                            if (BaseClient.isSuccess(data)) {
                                Intent intent = new Intent();
                                intent.putExtra("extra_user_id", user.getId());
                                int followNum = user.getFansCount();
                                if (user.isFollow()) {
                                    intent.putExtra("extra_user_is_follow", false);
                                    ToastUtils.showRes(TeacherHomeHelper.this.getActivity(), R.string.ucenter_user_cancel_follow_tip_success);
                                    user.setFansCount(followNum - 1);
                                } else {
                                    FollowGuideDialog.show(TeacherHomeHelper.this.getActivity());
                                    intent.putExtra("extra_user_is_follow", true);
                                    LoginStatistics.reportFollowUser(UserFollowSourceEnum.UCENTER, user.getId());
                                    ToastUtils.showRes(TeacherHomeHelper.this.getActivity(), R.string.ucenter_user_follow_tip_success);
                                    user.setFansCount(followNum + 1);
                                }
                                fansText.setText(NumberFormatUtils.formatCount(user.getFansCount()));
                                BroadcastUtils.send(
                                        "action_modify_follow_user_state", intent);
                                // The flag is flipped only after the count and broadcast, which
                                // read the old flag to choose the direction.
                                user.setFollow(!user.isFollow());
                                updateFollowState(user);
                            } else {
                                ToastUtils.showRes(TeacherHomeHelper.this.getContext(), R.string.base_net_error);
                            }
                        }
                    });
        }
    }

    public void onRewardCoin(IMUserRewardCoinModel data) {
        if (rewardDrawer != null) {
            rewardDrawer.showRewardCoin(data);
        }
    }

    /**
     * Pull-to-refresh re-requests without resetting the page number, unlike onRefreshRequested;
     * onPageChanged stops the refresh spinner.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestTeacherInfo();
    }

    public void onPauseMedia() {
        // Closes the reward drawer when the page stops.
        if (rewardDrawer != null) rewardDrawer.dismissRewardDrawer();
    }

    /**
     * Cancelling stops onFinish from reporting the browse task after the view is gone; clearing
     * the field makes a second call do nothing.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onLiveRoomClick() {
        // Logs the live click for this user id, then goes through enterLiveRoom's checks.
        UCenterStat.onLiveClick(getContext(),
                userId);
        enterLiveRoom();
    }

    @Override
    public void onPageChanged() {
        // Stops the refresh spinner and redraws the whole list after the client has replaced page
        // data.
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // Asks the client for the next page; returns without a request before the client exists.
        if (teaCenterClient == null) return;
        teaCenterClient.loadMore(getContext(), TAG, userId);
    }

    @Override
    public void onLoadMoreRetry() {
        // Retry from the load-more item uses the same request as a normal load-more.
        if (null == teaCenterClient) return;
        teaCenterClient.loadMore(getContext(), TAG, userId);
    }

    public void updateTopList(List<TeacherFansTrackModel> trackModelList) {
        // Shows the fans-track flipper only for a non-empty list and feeds it each model's text in
        // order; an empty list hides it.
        boolean notEmpty = !ListUtils.isEmpty(trackModelList);
        trackLayout.setVisibility(notEmpty ? View.VISIBLE : View.GONE);
        if (notEmpty) {
            trackLayout.setVisibility(View.VISIBLE);
            List<String> dataList = new ArrayList<>();

            for (TeacherFansTrackModel trackModel : trackModelList) {
                dataList.add(trackModel.getText());
            }

            viewFlipper.setData(dataList);
        }
    }

    /**
     * Opens the price bar and fills in the sale price. A discount strictly between 0 and 10 shows
     * a discount label, so 8 shows one and 10 does not. Otherwise a coupon with an amount shows
     * its threshold and amount, and with neither the label is hidden.
     */
    public void showServicePrice(TeacherServerPriceModel data) {
        setPriceLayoutVisible(true);
        String salePrice = PriceUtils.formatPrice(data.getFinalPrice());
        String originPrice = PriceUtils.formatPrice(data.getOrderAmount());
        payPriceFinalText.setText(salePrice);
        if (data.getDiscount() > 0 && data.getDiscount() < 10) {
            payCouponText.setText(activity.getString(R.string.answer_ask_fast_test_ask_need_discount,
                    NumberFormatUtils.formatDiscount(data.getDiscount())));
            payCouponText.setVisibility(View.VISIBLE);
        } else {
            IMServerCardModel.Coupon coupon = data.getCoupon();
            if (coupon != null && !TextUtils.isEmpty(coupon.getCouponAmount())) {
                payCouponText.setVisibility(View.VISIBLE);
                payCouponText.setText(activity.getString(R.string.consultservice_prize_tip,
                        PriceUtils.formatPrice(coupon.getMininum()), PriceUtils.formatPrice(coupon.getCouponAmount())));
            } else {
                payCouponText.setVisibility(View.GONE);
            }
        }
        SpanBuilder spanBuilder = new SpanBuilder();
        spanBuilder.append(activity.getString(R.string.base_call_setmeal_origin));
        spanBuilder.append(originPrice);
        payPriceOriginText.setText(spanBuilder);
        // Paint.setFlags replaces all of the paint's flags with the strike-through flag.
        payPriceOriginText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The struck-through original price is hidden when its formatted text equals the sale
        // price.
        if (salePrice.equals(originPrice)) {
            payPriceOriginText.setVisibility(View.GONE);
        } else {
            payPriceOriginText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLiveRewardSuccess() {
        // Reports the live room reward success statistic for this teacher; rewardDrawer is created
        // by initGiftPanel on the first onUserLoaded.
        rewardDrawer.reportRewardClick(new StatisticsourceModel("V140_live_room_over_reward_succ", "直播间-直播结束-打赏成功"), userId, null,
                0);

    }

    @Override
    public void onNewYearRank(NewYearRankModel data) {
    }

    @Override
    public void onClickReply(int position) {
    }


    // The fragment's calls, under the names it uses for the members above.

    public void start() {
        // Page timing starts when the fragment starts.
        onPageStart();
    }

    public void pause() {
        // Page timing ends when the fragment pauses.
        onPageEnd();
    }

    public void onResume() {
        // Resuming the fragment resumes the audio media.
        onMediaResume();
    }

    public void onStop() {
        // Stopping the fragment closes the reward drawer.
        onPauseMedia();
    }

    public void onDestroyView() {
        // Only the browse timer is stopped when the view is destroyed.
        cancelCountDown();
    }

    public void onDestroy() {
    }

    public boolean onBackPressed() {
        // Always returns false, leaving back handling to the caller.
        return false;
    }

    void onDynamicPosted(TopicAllItemModel model) {
        // A posted dynamic goes through the same insertion as an added topic.
        onTopicAdded(model);
    }

    void onDynamicDeleted(TopicAllItemModel model) {
        // A deleted dynamic goes through the same removal as a removed topic.
        onTopicRemoved(model);
    }

    public void showFansTrack(List<TeacherFansTrackModel> tracks) {
        // Feeds the fans-track flipper through updateTopList.
        updateTopList(tracks);
    }

    /** The sticky tab bar's selection as the client sets it; 0 is where moveIndicator starts. */
    public ServiceTab getServiceTab() {
        // The returned lambda writes the index straight into selectedServiceTab without animating,
        // so the next moveIndicator starts its slide from that tab.
        return position -> selectedServiceTab = position;
    }
}
