/*
 * Drives the teacher home page: it inflates one layout into the given container, wires its views,
 * and lets a TeaCenterClient load the teacher's data into an item list that a multi-type
 * RecyclerView adapter renders. The client reports back through the TeacherHomeCallback methods,
 * which refresh the adapter, rebind the header and the bottom contact bar, and recompute the
 * scroll offsets of the service, evaluation and dynamic sections. Those offsets drive two mirrored
 * tab bars inside a NestedScrollView, whose scroll listener fades the top bar in and moves a
 * shared indicator. Selecting a service card shows a price bar whose confirm button creates an
 * order and starts payment. The host fragment forwards lifecycle, activity-result and dynamic-post
 * events through the public methods near the end.
 */
package com.lanvovo.dashi.ucenter.teacher;

import com.lanvovo.dashi.ucenter.tcenter.client.ServiceTab;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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
import com.lanvovo.dashi.mediaplayer.IjkMediaPlayer2;
import com.lanvovo.dashi.mediaplayer.IjkPlayerProvider;
import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.reward.drawer.RewardDrawerPresenter;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.BindOrderTypeEnum;
import com.lanvovo.dashi.service.answer.CancelConsultOrderEnum;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.association.AssociationService;
import com.lanvovo.dashi.service.call.CallRouter;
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
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UcenterApi;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicPostPresenter;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicPostViewBinder;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicRepostViewBinder;
import com.lanvovo.dashi.ucenter.service.item.AdvisoryServiceIntroViewBinder;
import com.lanvovo.dashi.answer.category.model.PreSales;
import com.lanvovo.dashi.ucenter.service.model.TeacherSeniorityModel;
import com.lanvovo.dashi.ucenter.service.model.TeacherServerPriceModel;
import com.lanvovo.dashi.ucenter.tcenter.TeacherProfileHeader;
import com.lanvovo.dashi.ucenter.tcenter.UserHomePageFragment;
import com.lanvovo.dashi.ucenter.tcenter.client.TeaCenterClient;
import com.lanvovo.dashi.ucenter.tcenter.client.callback.TeacherHomeCallback;
import com.lanvovo.dashi.ucenter.tcenter.item.AdvancedServicesViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.ConsulateServiceViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.CredentialsViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.CustomServicesViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.FmViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.ImpressionViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.LoadErrorViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.PhoneServiceViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.TFansGroupItemViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.TeaIntroductionViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.TitleViewBinders;
import com.lanvovo.dashi.ucenter.tcenter.item.UserEvaluationViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.UserTopicAnswerViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.UserTopicViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.model.AdvancedServicesModel;
import com.lanvovo.dashi.ucenter.tcenter.model.ConsulateServiceModel;
import com.lanvovo.dashi.ucenter.tcenter.model.CredentialsModel;
import com.lanvovo.dashi.ucenter.tcenter.model.CustomServicesModel;
import com.lanvovo.dashi.ucenter.tcenter.model.ImpressionModel;
import com.lanvovo.dashi.ucenter.tcenter.model.LoadErrorModel;
import com.lanvovo.dashi.ucenter.tcenter.model.PhoneServiceModel;
import com.lanvovo.dashi.ucenter.tcenter.model.TeaIntroductionModel;
import com.lanvovo.dashi.ucenter.tcenter.model.UserEvaluationModel;
import com.lanvovo.dashi.ucenter.tcenter.model.title.DynamicTitleModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel;
import com.talvavan.lingjidashi.base.lib.click.ClickCallbacks;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.loadmore.FooterModel;
import com.talvavan.lingjidashi.base.lib.list.loadmore.FooterViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.OnLoadMoreListener;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshHeader;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.CountFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProtocolRouter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.CustomViewFlipper;
import com.talvavan.lingjidashi.base.lib.view.DraggableView;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogHelper;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 老师主页UI控制器
 */
public class TeacherHomePresenter implements TeacherHomeCallback, FooterViewBinder.OnRetryListener, OnLoadMoreListener.LoadMoreCallback, OnRefreshListener {
    private static final int TAB_COUNT = 4;
    /**
     * Packed colour int handed to the protocol link's TextPaint in bindViews, replacing the
     * default link colour.
     */
    private static final int LINK_COLOR = -36341;
    /**
     * Tag passed with the API and client requests made here, and with selectService when a new
     * card is picked.
     */
    private static final String SOURCE_TAG = "UCenterTeacherHelper";
    /** 下方联系按钮区 */
    private ConstraintLayout bottomLayout;
    private TextView protocolText;
    private TextView payPriceFinalText;
    private TextView payPriceOriginText;
    private TextView payConfirmText;
    private TextView couponText;
    private TextView chatButton;
    private TextView goLiveRoomText;
    private LinearLayout contactLayout;
    private TextView contactText;
    private View freeCallTipArrow;
    private TextView freeCallTipText;
    private TextView rankText;
    private ImageView rankIcon;
    private TextView vipLevelText;
    private TextView hisServiceText;
    private ConstraintLayout priceLayout;

    private RecyclerView recyclerView;
    /**
     * Created in initRecyclerView. It owns the list the adapter shows, the selected service card
     * and the section indexes used for scrolling. It stays null when userId is empty, which is why
     * loadTeacherInfo checks it.
     */
    private TeaCenterClient teacherClient;

    private ImageView contactPicView;
    /**
     * Made in bindViews and only given views in showPreSales, where it makes the pre-sales entry
     * draggable inside its container.
     */
    private DraggableView<FrameLayout> draggableView;

    private FrameLayout preSalesContainer;
    private FrameLayout preSalesView;
    private LinearLayout preSalesContent;
    private ImageView preSalesClose;
    private TextView preSalesTitle;
    private ImageView preSalesImage;
    private ImageLoader2 imageLoader;
    // 头部关注&和分享按钮
    private ImageView followView;
    private ImageView shareView;
    private TextView fansCountText;

    private SmartRefreshLayout refreshLayout;
    private ConstraintLayout topBar;
    private View topBgView;
    private ImageView topBackView;
    private ImageView scrollToTopView;
    private TextView postText;

    /**
     * Built in initRecyclerView after the player exists; onUserLoaded binds it to the list and top
     * bar, and updateFollowState delegates the follow icon to it.
     */
    private TeacherHeaderHelper headerHelper;

    /**
     * Created lazily by ensureRewardDrawer on the first onUserLoaded, so every method that touches
     * it before then must cope with null.
     */
    private RewardDrawerPresenter rewardDrawer;
    private ConstraintLayout basicInfoLayout;
    private CustomViewFlipper viewFlipper;
    private ConstraintLayout expandLayout;
    private LinearLayout showMoreLayout;
    private ImageView impressionAllowIcon;
    private TextView showText;
    private LinearLayout showLessLayout;
    private NestedScrollView scrollView;
    private TeacherProfileHeader profileHeader;
    private FragmentActivity activity;
    private UserHomePageFragment fragment;
    private RAdapter adapter;
    /**
     * Whole minutes of free call time from the last free-call response. Only when it is above zero
     * do switchProfileDetail and setBottomVisible toggle the free-call tip.
     */
    private int freeCallMinutes;
    private LinearLayout recyclerContainer;
    /**
     * The hover bar is pinned at the top and shown only once the header is scrolled past; the
     * normal bar scrolls with the content. Both are kept in the same selection state.
     */
    private ConstraintLayout hoverTabLayout, normalTabLayout;
    private TextView hoverIndicator, hoverDynamicTab, hoverEvaluateTab, hoverServiceTab, hoverIntroTab;
    private TextView normalIndicator, normalDynamicTab, normalEvaluateTab, normalServiceTab, normalIntroTab;
    private LinearLayout teacherInfoLayout;
    private TextView nameText;
    private RCImageView avatarView;
    private UserEvaluationViewBinder evaluationBinder;
    private AdvancedServicesViewBinder advancedBinder;
    private LifecycleOwner lifecycleOwner;
    private PlayerController playerController;

    /**
     * screenWidth and paddingPx are read once here and used by switchTab to size the tab indicator
     * movement.
     */
    private int screenWidth;
    private int paddingPx;
    /**
     * Scroll Y positions where each section starts, filled by calcTabPositions and
     * calcScrollThresholds from measured child heights; onScrollChanged and the tab clicks compare
     * against them.
     */
    private int serviceTop;
    private int evaluateTop;
    private int dynamicTop;
    /**
     * Scratch total written by calcContentHeight on each call; only its return value is read.
     */
    private int contentHeight;
    /**
     * Flips on each toggleMoreServices call; true while the expanded service list is in the
     * adapter.
     */
    private boolean moreServicesExpanded;
    /**
     * Section index and scroll position recorded when services expand, so collapsing can put the
     * collapsed items back at the same spot and scroll back to where the user was.
     */
    private int savedTabIndex;
    private int savedScrollY;
    /**
     * One-based index of the tab the indicator sits under; 0 until the first switchTab, so the
     * first animation starts one tab width to the left of the first tab.
     */
    private int currentTab = 0;

    private View rootView;
    /** 粉丝群 */
    private FansGroupEnter fansGroupHelper;

    private boolean initialized = true;

    private AssociationService associationService;
    private String userId;
    private String userSource;
    private String extraQuest;
    private User user;
    private MineService mineService;
    private AnswerService answerService;
    private UCenterService ucenterService;
    private LiveService liveService;
    private HomeService homeService;
    private FMService fmService;
    private CallService callService;
    /**
     * Reloads all teacher data when the "action_refresh_teacher_info" broadcast arrives;
     * registered in initBroadcastAndLoad through a registry tied to the lifecycle owner.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadTeacherInfo();
        }
    };

    public TeacherHomePresenter(FragmentActivity activity,
                                UserHomePageFragment fragment,
                                FrameLayout container,
                                User user, String userSource, String unused, String extralQuest,
                                AssociationService associationService,
                                LifecycleOwner lifecycleOwner) {
        // Stores the collaborators, looks up the module services, and only when the user has an id
        // inflates and loads the page. With an empty id it returns early, so rootView, the views,
        // teacherClient and fansGroupHelper all stay null.
        this.activity = activity;
        this.fragment = fragment;
        this.user = user;
        // user must be non-null here; its id is read immediately and reused by every request
        // below.
        this.userId = user.getId();
        this.userSource = userSource;
        this.extraQuest = extralQuest;
        this.associationService = associationService;
        // Each service is fetched from the router by path; any of them may come back null, which
        // is why most call sites test them before use.
        mineService = (MineService) NavigationHelper.navigate("/mines/main");

        answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
        ucenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
        liveService = (LiveService) NavigationHelper.navigate("/lives/main");
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
        fmService = (FMService) NavigationHelper.navigate("/fms/main");
        callService = (CallService) NavigationHelper.navigate("/calls/main");
        this.lifecycleOwner = lifecycleOwner;

        // 20dp in pixels; at density 3 this is 60px.
        this.screenWidth = DensityUtils.getScreenWidth(activity);
        this.paddingPx = DensityUtils.dpToPx(activity, 20f);

        if (TextUtils.isEmpty(this.userId)) {
            return;
        }
        // 老师主页View初始化
        rootView = LayoutInflater.from(activity).inflate(R.layout.ucenter_dashi_teacher_home_page_layout, container);
        // setupView must run first: it binds the views and creates teacherClient, which
        // initBroadcastAndLoad then asks to load.
        setupView(rootView);
        initBroadcastAndLoad();
        // Built after the first load has been started; the fans-group list item handler uses it to
        // enter a group.
        fansGroupHelper = new FansGroupEnter(rootView, this.fragment,
                new FansGroupEnter.EnterCallback() {
                    @Override
                    public void onJoined(String imGroupId, String groupId) {
                        // Routes to the group chat only while the fragment is resumed, so a join
                        // that finishes after the user has left does not open a new screen.
                        if (TeacherHomePresenter.this.associationService != null && TeacherHomePresenter.this.fragment.isResumed()) {
                            TeacherHomePresenter.this.associationService.routerFansGroupChatRoom(imGroupId, groupId);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Posts the anonymous callback object itself as the event payload.
                        FansGroupEvents.post(this);
                    }
                }, this.associationService);
    }

    private void calcScrollThresholds() {
        // Recomputes only the evaluation and dynamic offsets, each with a +34dp adjustment;
        // serviceTop keeps its last value.
        evaluateTop = calcContentHeight(teacherClient.getEvaluateIndex(), DensityUtils.dpToPx(activity, 34f));
        dynamicTop = calcContentHeight(teacherClient.getDynamicIndex(), DensityUtils.dpToPx(activity, 34f));
    }

    private void showFreeCallTip(String seconds) throws Exception {
        // An empty value hides the tip outright.
        if (TextUtils.isEmpty(seconds)) {
            freeCallTipArrow.setVisibility(View.GONE);
            freeCallTipText.setVisibility(View.GONE);
            return;
        }
        try {
            int secondsInt = Integer.parseInt(seconds);
            // Integer division drops the remainder: "150" gives 2 minutes and shows the tip, "59"
            // gives 0 and leaves the tip's visibility as it was.
            freeCallMinutes = secondsInt / 60;
            if (freeCallMinutes > 0) {
                freeCallTipArrow.setVisibility(View.VISIBLE);
                freeCallTipText.setVisibility(View.VISIBLE);
                freeCallTipText.setText(getFragmentActivity().getResources().getString(R.string.base_free_call_tip, freeCallMinutes));
            }
        } catch (Exception e) {
            freeCallTipArrow.setVisibility(View.GONE);
            freeCallTipText.setVisibility(View.GONE);
        }
    }

    private void showErrorIfFailed(HttpModel httpModel) throws Exception {
        // Used as the success handler of getTeacherInfo: a response that is not successful is
        // shown as a toast with its message.
        if (httpModel == null || !httpModel.success()) {
            ToastUtils2.showToast(getFragmentActivity(), httpModel.getMsg());
        }
    }

    private void calcTabPositions() {
        // The service section uses a -25dp adjustment while evaluation and dynamic use +34dp, so
        // the service target lands a little above the section's start.
        serviceTop = calcContentHeight(teacherClient.getServiceIndex(), -DensityUtils.dpToPx(activity, 25f));
        evaluateTop = calcContentHeight(teacherClient.getEvaluateIndex(), DensityUtils.dpToPx(activity, 34f));
        dynamicTop = calcContentHeight(teacherClient.getDynamicIndex(), DensityUtils.dpToPx(activity, 34f));
    }

    /** 根据滚动位置切换顶部栏样式，并同步tab选中状态 */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The top bar turns solid once the header is scrolled to within 54dp of its bottom. With a
        // 900px header at density 3, 54dp is 162px, so the switch happens at scrollY 738.
        int height = basicInfoLayout.getHeight();
        int threshold = height - DensityUtils.dpToPx(activity, 54f);
        if (scrollY >= threshold) {
            topBgView.setAlpha(1.0f);
            teacherInfoLayout.setAlpha(1.0f);
            topBackView.setImageResource(R.drawable.base_topview_back_black_deep);
            shareView.setImageResource(R.drawable.base_black_share_icon);
            // The solid bar uses the dark follow icons, the transparent bar the light ones; the
            // choice follows the current follow state.
            followView.setImageResource(user.isFollow() ? R.drawable.ucenter_top_concerned_icon
                    : R.drawable.ucenter_top_un_concern_icon);
            followView.setSelected(true);
            StatusBarUtils.setTransparent(activity);
            StatusBarUtils.setLightMode(activity);
            hoverTabLayout.setVisibility(View.VISIBLE);
            // The scroll-to-top button appears only once the service section is reached.
            scrollToTopView.setVisibility(scrollY >= serviceTop ? View.VISIBLE : View.GONE);
            int serviceThreshold = serviceTop;
            // Each section is treated as active from 100px before its start. With serviceTop 1200,
            // evaluateTop 2000 and dynamicTop 3000: scrollY 1050 selects the intro tab, 1500 the
            // service tab, 1950 the evaluation tab and 2950 the dynamic tab.
            if (scrollY < serviceThreshold - 100) {
                updateTabSelection(normalIntroTab);
                switchTab(1);
            } else {
                serviceThreshold -= 100;
                if (scrollY >= serviceThreshold && scrollY < evaluateTop - 100) {
                    updateTabSelection(normalServiceTab);
                    switchTab(2);
                } else if (scrollY >= evaluateTop - 100 && scrollY < dynamicTop - 100) {
                    updateTabSelection(normalEvaluateTab);
                    switchTab(3);
                } else if (scrollY >= dynamicTop - 100) {
                    updateTabSelection(normalDynamicTab);
                    switchTab(4);
                }
            }
        } else {
            // Below the threshold the bar fades in linearly with scroll: scrollY 450 on a 900px
            // header gives alpha 0.5.
            float alpha = scrollY * 1.0f / height;
            topBgView.setAlpha(alpha);
            teacherInfoLayout.setAlpha(alpha);
            StatusBarUtils.setTransparent(activity);
            StatusBarUtils.setDarkMode(activity);
            topBackView.setImageResource(R.drawable.base_topview_back);
            shareView.setImageResource(R.drawable.base_white_share_icon);
            followView.setImageResource(user.isFollow() ? R.drawable.ucenter_concerned_icon : R.drawable.ucenter_un_concern_icon);
            followView.setSelected(false);
            // The pinned tab bar is hidden whenever the header is still partly in view.
            hoverTabLayout.setVisibility(View.GONE);
        }
    }

    private void onLiveRoomClick(View view) {
        // Records the tap and then runs the same entry path that onRefreshLiveClick uses.
        StatisticsHelper.trackEvent("teacher_center_live_room", "老师主页_进入直播间");
        enterLiveRoom();
    }

    private void ensureRewardDrawer() {
        // Builds the drawer only once; later calls are no-ops. It is set to a single gift tab
        // without the free-connect and pb options, and preselects this teacher as the reward
        // target.
        if (rewardDrawer == null) {
            ConfigOption configOption = new ConfigOption();
            configOption.setGiftSingleTab(true).setNeedFreeConntect(false).setNeedPb(false);
            rewardDrawer = new RewardDrawerPresenter(rootView, configOption, fragment);
            rewardDrawer.resetSelectedId(null, null, userId);
        }

    }

    private void initRecyclerView() {
        // Does nothing without an activity, which also leaves teacherClient and adapter null.
        if (getFragmentActivity() == null) {
            return;
        }
        // The post button is only shown when viewing one's own page.
        if (AppConfig.getUid().equals(userId)) {
            postText.setVisibility(View.VISIBLE);
            postText.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View view) {
                    PageEventTracker.trackUserDynamicPost();
                    if (ucenterService != null) {
                        ucenterService.routeDynamicPost();
                    }
                }
            });
        } else {
            postText.setVisibility(View.GONE);
        }
        // The client reports back through this presenter's TeacherHomeCallback methods.
        teacherClient = new TeaCenterClient(this, getLifecycleOwner());
        // The player must exist before headerHelper and bindTeacherInfo, which both take
        // playerController.
        initPlayer();
        headerHelper = new TeacherHeaderHelper(getFragmentActivity(), playerController, userSource, answerService, ucenterService, homeService, this, getLifecycleOwner());
        bindTeacherInfo();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new LRefreshHeader(getAppContext()));
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off in the refresh layout; paging comes from the OnLoadMoreListener scroll
        // listener added below, which calls onLoadMore.
        refreshLayout.setEnableLoadMore(false);

        headerHelper.setFooterListener(topBar);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getAppContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new OnLoadMoreListener(this));

        TeacherHomePresenter presenter = this;
        // The adapter wraps the client's own item list, so code that edits
        // teacherClient.getItems(), such as toggleMoreServices, must notify the adapter
        // afterwards.
        adapter = new RAdapter(teacherClient.getItems());
        // Retrying from the error row resets the client state and reloads everything through
        // resetHoverTabs.
        adapter.register(LoadErrorModel.class, new LoadErrorViewBinder(()->{
            presenter.resetHoverTabs();
        }));
        adapter.register(BaseTitleModel.class, new TitleViewBinders.BaseTitleViewBinder());
        adapter.register(TeaIntroductionModel.class, new TeaIntroductionViewBinder());
        adapter.register(CredentialsModel.class, new CredentialsViewBinder(getLifecycleOwner(),getFragmentActivity()));
        adapter.register(User.FMModel.class, new FmViewBinder(getFragmentActivity(), getLifecycleOwner()));
        adapter.register(ImpressionModel.class, new ImpressionViewBinder(getFragmentActivity()));
        adapter.register(ConsulateServiceModel.class, new ConsulateServiceViewBinder(getFragmentActivity(), userSource, user));
        adapter.register(ServiceIntroModel.class, new AdvisoryServiceIntroViewBinder(getFragmentActivity()));
        // Tapping a custom or advanced service card goes through onServiceCardSelected to select
        // or toggle it.
        adapter.register(CustomServicesModel.class, new CustomServicesViewBinder(user.getId(), (IMServerCardModel item)->{
            presenter.onServiceCardSelected(item);
        }));
        // Kept in a field so toggleMoreServices can tell it where the expand/collapse row now
        // sits.
        advancedBinder = new AdvancedServicesViewBinder(user.getId(),(item)->{
            presenter.onServiceCardSelected(item);
        }, position -> {
            presenter.toggleMoreServices(position);
        });
        adapter.register(AdvancedServicesModel.class, advancedBinder);
        adapter.register(PhoneServiceModel.class, new PhoneServiceViewBinder());
        evaluationBinder = new UserEvaluationViewBinder(getFragmentActivity());
        adapter.register(UserEvaluationModel.class, evaluationBinder);
        adapter.register(DynamicTitleModel.class, new TitleViewBinders.DynamicTitleViewBinder());
        // One model class maps to four binders; the linker picks one by the item's function type.
        adapter.register(TopicAllItemModel.class)
                .to(new UserTopicViewBinder(activity),
                        new UserTopicAnswerViewBinder(activity), new DynamicPostViewBinder(R.layout.topic_dynamic_item_post, activity, new DynamicPostPresenter(FansGroupTracker.PAGE_SOURCE, ucenterService, activity),
                                false,false), new DynamicRepostViewBinder(R.layout.topic_dynamic_item_repost, activity, new DynamicPostPresenter(FansGroupTracker.PAGE_SOURCE, ucenterService, activity),
                                false,false))
                .withLinker((int position, TopicAllItemModel topicAllItemModel) -> {
                    // Unknown function types fall back to index 0, the topic binder, as
                    // "publish_topic" does.
                    if ("publish_topic".equals(topicAllItemModel.getFuncType())) {
                        return 0;
                    } else if ("publish_viewpoint".equals(topicAllItemModel.getFuncType())) {
                        return 1;
                    } else if ("dynamic_publish".equals(topicAllItemModel.getFuncType())) {
                        return 2;
                    } else if ("dynamic_repost".equals(topicAllItemModel.getFuncType())) {
                        return 3;
                    }
                    return 0;
                });
        // Tapping a fans-group row enters that group through fansGroupHelper.
        adapter.register(IMRoomInfoModel.class, new TFansGroupItemViewBinder(getFragmentActivity(), new ClickCallbacks.ItemClickCallback<IMRoomInfoModel>() {
            @Override
            public void onItemClick(IMRoomInfoModel imRoomInfoModel) {
                PageEventTracker.trackUserPageFollow(getAppContext(), imRoomInfoModel.getUid());

                boolean mine = false;
                GroupUser groupUser = imRoomInfoModel.getGroupUserInfo();
                // The user counts as already joined when the group's user record has the current
                // app uid; that sets isJoin to 1, otherwise 0.
                if (groupUser != null && groupUser.getuId().equals(AppConfig.getUid())) {
                    mine = true;
                }
                String imGroupId = imRoomInfoModel.getImGroupId();
                String groupId = imRoomInfoModel.getId();
                String tid = imRoomInfoModel.getUid();
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.setImGroupId(imGroupId);
                groupInfo.setId(groupId);
                groupInfo.setIsJoin(mine ? 1 : 0);
                fansGroupHelper.enter(groupInfo, tid, FansGroupTracker.PAGE_SOURCE);
            }
        }));
        // The footer's retry button calls onRetry, which loads the next page again.
        adapter.register(FooterModel.class, new FooterViewBinder(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The intro tab starts selected in both bars before any scroll has happened.
        hoverIntroTab.setSelected(true);
        normalIntroTab.setSelected(true);
    }

    private void bindClickListeners() {
        // Opens or creates a free consulting room with this teacher.
        chatButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                StatisticsHelper.trackEvent("teacher_center_chat", "老师主页_私聊");
                if (answerService != null) {
                    answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, userId,null);
                }
            }
        });
        this.goLiveRoomText.setOnClickListener(v -> {
            onLiveRoomClick(v);
        });
        this.contactLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // When operations are forbidden a toast is shown and no call starts.
                if (AppConfig.isOperationForbidden()) {
                    ToastUtils2.showToastRes(getAppContext(), R.string.base_no_operate);
                    return;
                }
                PageEventTracker.trackUserPageGroupClick(getAppContext(), userId);
                CallRouter.startCall(getFragmentActivity(), userId);
            }
        });
        scrollToTopView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                // Scrolling to the top also hides the button right away, without waiting for the
                // scroll listener.
                scrollView.smoothScrollTo(0,0);
                scrollToTopView.setVisibility(View.GONE);
            }
        });

        payConfirmText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // Tracking needs a selected card; the payment step itself is run either way.
                IMServerCardModel selectedService = teacherClient.getSelectedService();
                if (selectedService != null) {
                    PageEventTracker.trackPayConfirmClick(getFragmentActivity(), selectedService.getId());
                }
                payConsultRoom();
            }
        });
        // All top bar fading and tab syncing happen in onScrollChanged on each scroll event.
        this.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        hisServiceText.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                StatisticsHelper.trackEvent("teacher_center_ta_serve", "老师主页_TA的服务");
                // Jumps to the service section with no offset, unlike the service tab, which uses
                // serviceTop and its -25dp adjustment.
                scrollToCalcPosition(teacherClient.getServiceIndex(), 0);
            }
        });

        // All eight tabs share one listener; it tells hover and normal copies apart by comparing
        // view references.
        hoverIntroTab.setOnClickListener(tabClickListener);
        hoverServiceTab.setOnClickListener(tabClickListener);
        hoverEvaluateTab.setOnClickListener(tabClickListener);
        hoverDynamicTab.setOnClickListener(tabClickListener);
        normalIntroTab.setOnClickListener(tabClickListener);
        normalServiceTab.setOnClickListener(tabClickListener);
        normalEvaluateTab.setOnClickListener(tabClickListener);
        normalDynamicTab.setOnClickListener(tabClickListener);
    }

    private void switchProfileDetail(boolean isTeacherInfo) {
        // true shows the expanded profile: it disables pull-to-refresh and hides the bottom bar,
        // the list and the free-call tip. false restores them.
        refreshLayout.setEnableRefresh(!isTeacherInfo);
        // The tip is only touched if free minutes were found, so a tip that was never shown stays
        // hidden.
        if (freeCallMinutes > 0) {
            freeCallTipArrow.setVisibility(isTeacherInfo ? View.GONE : View.VISIBLE);
            freeCallTipText.setVisibility(isTeacherInfo ? View.GONE : View.VISIBLE);
        }
        // The pre-sales entry exists only for teacher assistants, so only they have it toggled
        // here.
        if (user.isTeacherAssistant()) {
            preSalesContainer.setVisibility(isTeacherInfo ? View.GONE : View.VISIBLE);
        }
        showLessLayout.setVisibility(isTeacherInfo ? View.VISIBLE : View.GONE);
        showMoreLayout.setVisibility(isTeacherInfo ? View.GONE : View.VISIBLE);
        expandLayout.setVisibility(isTeacherInfo ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(isTeacherInfo ? View.GONE : View.VISIBLE);
        recyclerContainer.setVisibility(isTeacherInfo ? View.GONE : View.VISIBLE);

        // The toggle label shows the close text while the details are open and the expand text
        // otherwise.
        String label1, label2;
        label1 = activity.getResources().getString(R.string.ucenter_close);
        label2 = activity.getResources().getString(R.string.ucenter_expand2);
        showText.setText(isTeacherInfo ? label1 : label2);
    }

    private void toggleMoreServices(int targetSectionIndex) {
        // Each call flips between the expanded and the collapsed service list, editing the shared
        // item list in place.
        moreServicesExpanded = !moreServicesExpanded;
        if (moreServicesExpanded) {
            // 展开操作，保存状态信息
            savedTabIndex = targetSectionIndex;
            savedScrollY = scrollView.getScrollY();
            StatisticsHelper.trackEvent("teacher_center_serve_more", "老师主页_服务_更多服务");
            // 更新Adapter
            teacherClient.getItems().removeAll(teacherClient.getCollapsedServices());
            teacherClient.getItems().addAll(targetSectionIndex - teacherClient.getServiceOffset(), teacherClient.getExpandedServices());
            advancedBinder.setExpandedPosition(targetSectionIndex - teacherClient.getServiceOffset() + teacherClient.getExpandedServices().size());
            adapter.notifyDataSetChanged();
            // 更新后续区块位置
            teacherClient.setServicePosition(targetSectionIndex - teacherClient.getServiceOffset() + teacherClient.getExpandedServices().size() + 1);
            teacherClient.setEvaluatePosition(targetSectionIndex - teacherClient.getServiceOffset() + teacherClient.getExpandedServices().size() + 2);
        } else {
            // 收起操作，更新Adapter
            teacherClient.getItems().removeAll(teacherClient.getExpandedServices());
            // Collapsing reinserts the collapsed items at the spot saved when expanding, then
            // resets the expand row position to 0.
            teacherClient.getItems().addAll(savedTabIndex - teacherClient.getServiceOffset(), teacherClient.getCollapsedServices());
            advancedBinder.setExpandedPosition(0);
            adapter.notifyDataSetChanged();

            // Scrolls back over 500ms to where the user was before expanding.
            scrollView.smoothScrollTo(0, savedScrollY, 500);
            // After collapsing, the service and evaluation positions return to two and three past
            // the saved index, for example 8 and 9 for a saved index of 6.
            teacherClient.setServicePosition(savedTabIndex + 2);
            teacherClient.setEvaluatePosition(savedTabIndex + 3);
        }
        // 延迟重新计算评价、动态区块位置，等待列表刷新完成
        recyclerView.postDelayed(() -> calcScrollThresholds(), 800L);
    }

    private void onServiceCardSelected(IMServerCardModel selectedService) {
        // A different card, or no card yet, is passed to the client to select. Tapping the already
        // selected card toggles its checked flag and the price bar, then refreshes the whole list.
        if (teacherClient.getSelectedService() == null || !teacherClient.getSelectedService().getId().equals(selectedService.getId())) {
            // 统计日志
            StatisticsHelper.trackEvent("teacher_center_serve_Check", "老师主页_服务_勾选");
            teacherClient.selectService(selectedService, SOURCE_TAG);
        } else {
            selectedService.setSelect(!selectedService.isSelect());
            setBottomVisible(selectedService.isSelect());
            adapter.notifyDataSetChanged();
        }
    }

    private void initPlayer() {
        // Wraps the shared player instance for this activity in a controller used by the header
        // and profile views.
        IjkMediaPlayer2 player = IjkPlayerProvider.getInstance(getFragmentActivity());
        playerController = new PlayerController(player);
    }

    public void addTopic(TopicAllItemModel model) {
        // Only posts by this teacher are shown; others are ignored. Nothing happens before the
        // adapter exists.
        if (user != null && adapter != null) {
            if (!model.getUser().getId().equals(user.getId())) {
                return;
            }
            // 插入到列表中第一条动态之前，列表中没有动态时重新加载
            List list = adapter.getItems();
            // Finds the first topic row; the new post goes in just before it, so it becomes the
            // newest entry.
            Iterator iterator = list.iterator();
            int index = -1;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof TopicAllItemModel) {
                    index = list.indexOf(item);
                    break;
                }
            }
            // With no topic row there is no place to insert, so the whole page is reloaded.
            if (index == -1) {
                loadTeacherInfo();
                return;
            }
            list.add(index, model);
            adapter.notifyItemInserted(index);
        }
    }

    public void removeTopic(TopicAllItemModel model) {
        // Removes the first topic row whose id matches; an unmatched id changes nothing.
        if (user != null) {
            MultiTypeAdapter multiTypeAdapter = adapter;
            if (multiTypeAdapter != null) {
                List list = multiTypeAdapter.getItems();
                int index = -1;
                for (Object item : list) {
                    if (item instanceof TopicAllItemModel && ((TopicAllItemModel) item).getId().equals(model.getId())) {
                        index = list.indexOf(item);
                        break;
                    }
                }
                if (index == -1) {
                    return;
                }
                list.remove(index);
                adapter.notifyItemRemoved(index);
            }
        }
    }

    public boolean isRewardDrawerOpen() {
        // False until the drawer has been created on the first user load.
        return rewardDrawer != null && rewardDrawer.isRewardShowing();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is offered to the reward drawer, the share helper and the payment helper;
        // the payment helper calls onPayResult with its outcome.
        if (rewardDrawer != null) {
            rewardDrawer.onActivityResult(requestCode, resultCode, data);
        }
        ShareHelper.onActivityResult(requestCode, resultCode, data);
        PayParams.handleResult(requestCode, resultCode, data, TeacherHomePresenter.this::onPayResult);
    }


    @Override
    public void onItemChanged(int index) {
        // Lets the client refresh a single row without rebinding the whole list.
        adapter.notifyItemChanged(index);
    }

    @Override
    public boolean shouldCheckLogin() {
        // Delegates the login check to the shared fragment helper.
        return BaseLingJiFragment.checkLoginAndRedirect();
    }

    @Override
    public void refreshIfError() {
        if (fragment != null) {
            fragment.refreshIfError();
        }
    }

    public void trackPageEnter() {
        // Paired with trackPageLeave, which ends the same page name.
        StatisticsHelper.onPageStart("问大师模块-老师主页-uv");
    }

    public void trackPageLeave() {
        StatisticsHelper.onPageEnd("问大师模块-老师主页-uv");
    }

    @Override
    public void onRewardList(Bundle bundle) {
        // Opens the reward list with the bundle supplied by the caller.
        if (liveService != null) {
            liveService.routerRewardList(bundle);
        }
    }

    public void showRewardCoin(IMUserRewardCoinModel rewardCoinModel) {
        // Does nothing until the drawer exists.
        if (rewardDrawer != null) {
            rewardDrawer.showRewardCoin(rewardCoinModel);
        }
    }

    public void releaseRewardDrawer() {
        if (rewardDrawer != null) {
            rewardDrawer.release();
        }
    }

    @Override
    public void onItemVisible(int position) {
    }

    public AdvancedServicesViewBinder getAdvancedBinder() {
        // Null until initRecyclerView has run.
        return advancedBinder;
    }

    public void showServicePrice(TeacherServerPriceModel priceModel) {
        // Showing a price always opens the price bar first, which also hides the free-call tip.
        setBottomVisible(true);
        String finalPrice = NumberFormatUtils.formatFloatString(priceModel.getFinalPrice());
        String orderAmount = NumberFormatUtils.formatFloatString(priceModel.getOrderAmount());
        payPriceFinalText.setText(finalPrice);
        // A discount strictly between 0 and 10 is shown as a discount line; any other value,
        // including 0, falls back to the coupon line, and with no coupon amount the line is
        // hidden.
        if (priceModel.getDiscount() > 0 && priceModel.getDiscount() < 10) {
            couponText.setText(activity.getString(R.string.answer_ask_fast_test_ask_need_discount, CountFormatUtils.formatDiscount(priceModel.getDiscount())));
            couponText.setVisibility(View.VISIBLE);
        } else {
            IMServerCardModel.Coupon coupon = priceModel.getCoupon();
            if (coupon != null && !TextUtils.isEmpty(coupon.getCouponAmount())) {
                couponText.setVisibility(View.VISIBLE);
                couponText.setText(activity.getString(R.string.consultservice_prize_tip,
                        NumberFormatUtils.formatFloatString(coupon.getMininum()), NumberFormatUtils.formatFloatString(coupon.getCouponAmount())));
            } else {
                couponText.setVisibility(View.GONE);
            }

        }
        // 设置原始价格
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        spanTextBuilder.append(activity.getString(R.string.base_call_setmeal_origin));
        spanTextBuilder.append(orderAmount);
        payPriceOriginText.setText(spanTextBuilder);
        // The strike-through flag is set on the view's own paint, so it stays for later text too.
        payPriceOriginText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The struck-through original price hides when it equals the final price, compared as
        // formatted strings, and shows again otherwise.
        if (finalPrice.equals(orderAmount)) {
            payPriceOriginText.setVisibility(View.GONE);
        } else {
            payPriceOriginText.setVisibility(View.VISIBLE);
        }
    }

    private void resetHoverTabs() {
        // Passes 3 in limited mode and 1 otherwise to the client, then reloads everything; called
        // from the error row's retry.
        teacherClient.updateState(AppConfig.isLimitedMode() ? 3 : 1);
        loadTeacherInfo();
    }

    /** 初始化视图 */
    private void setupView(View rootView) {
        // An empty id hides the whole page and skips binding.
        if (TextUtils.isEmpty(userId)) {
            rootView.setVisibility(View.GONE);
            return;
        }
        // Records whether the page was opened in visitor mode as a string flag.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("visitor_mode", AppConfig.isVisitorMode() ? "true" : "false");
        StatisticsHelper.trackEventWithParams("teacher_center_uv", "老师主页_uv", map);
        // Views must be bound before initRecyclerView and bindClickListeners, which use them.
        bindViews(rootView);
        initRecyclerView();
        bindClickListeners();
    }

    private void bindViews(View rootView) {
        topBackView = rootView.findViewById(R.id.uc_tea_center_top_back);
        topBar = rootView.findViewById(R.id.uc_tea_center_top_view);
        refreshLayout = rootView.findViewById(R.id.base_refresh_layout);
        recyclerContainer = rootView.findViewById(R.id.ll_rv_container);
        recyclerView = rootView.findViewById(R.id.uc_tea_center_rv);
        scrollToTopView = rootView.findViewById(R.id.uc_tea_center_scroll_to_top);

        chatButton = rootView.findViewById(R.id.uc_tea_center_bottom_action_left);
        goLiveRoomText = rootView.findViewById(R.id.uc_tea_center_bottom_action_go_live_room);
        contactText = rootView.findViewById(R.id.uc_tea_center_bottom_action_contact_txt2);
        contactLayout = rootView.findViewById(R.id.uc_tea_center_bottom_action_contact_layout);
        rankIcon = rootView.findViewById(R.id.teacher_rank_icon);
        rankText = rootView.findViewById(R.id.teacher_rank_text);
        freeCallTipArrow = rootView.findViewById(R.id.call_tip_arrow);
        freeCallTipText = rootView.findViewById(R.id.call_free_tip);
        vipLevelText = rootView.findViewById(R.id.bottom_vip_level);
        postText = rootView.findViewById(R.id.post);

        // Made once here; showPreSales later gives it the container and the view to drag.
        draggableView = new DraggableView<>(getFragmentActivity());
        imageLoader = ImageLoader2.getInstance();
        preSalesContainer = rootView.findViewById(R.id.pre_sales_container);
        preSalesView = rootView.findViewById(R.id.pre_sales);
        preSalesContent = rootView.findViewById(R.id.pre_sales_content);
        preSalesClose = rootView.findViewById(R.id.pre_sales_close);
        preSalesTitle = rootView.findViewById(R.id.pre_sales_title);
        preSalesImage = rootView.findViewById(R.id.pre_sales_image);

        followView = rootView.findViewById(R.id.iv_follow);
        shareView = rootView.findViewById(R.id.iv_share);
        fansCountText = rootView.findViewById(R.id.uc_tea_info_banner_fans);
        contactPicView = rootView.findViewById(R.id.uc_tea_center_bottom_contact_pic);

        basicInfoLayout = rootView.findViewById(R.id.uc_tea_basic_info);
        viewFlipper = rootView.findViewById(R.id.viewFlipper);
        showMoreLayout = rootView.findViewById(R.id.llShowMore);
        impressionAllowIcon = rootView.findViewById(R.id.uc_tea_center_impression_show_allow);
        showText = rootView.findViewById(R.id.uc_tea_center_show_txt);
        expandLayout = rootView.findViewById(R.id.expand_layout);
        showLessLayout = rootView.findViewById(R.id.llHideMore);
        scrollView = rootView.findViewById(R.id.scrollView);
        topBgView = rootView.findViewById(R.id.top_layout_bg);

        bottomLayout = rootView.findViewById(R.id.bottom_layout);
        priceLayout = rootView.findViewById(R.id.price_layout);
        protocolText = rootView.findViewById(R.id.protocol);
        payPriceFinalText = rootView.findViewById(R.id.pay_price_final);
        couponText = rootView.findViewById(R.id.pay_coupon);
        payPriceOriginText = rootView.findViewById(R.id.pay_price_origin);
        payConfirmText = rootView.findViewById(R.id.pay_confirm);
        hisServiceText = rootView.findViewById(R.id.tv_him_service);
        teacherInfoLayout = rootView.findViewById(R.id.ll_teacher_info);
        nameText = rootView.findViewById(R.id.tv_teacher_name);
        avatarView = rootView.findViewById(R.id.iv_teacher_avatar);
        hoverTabLayout = rootView.findViewById(R.id.cl_hovering_function_tab);
        // Both tab bars reuse the same child ids, so each lookup is scoped to its own bar.
        hoverIntroTab = hoverTabLayout.findViewById(R.id.tv_tab_introduction);
        hoverServiceTab = hoverTabLayout.findViewById(R.id.tv_tab_service);
        hoverEvaluateTab = hoverTabLayout.findViewById(R.id.tv_tab_evaluate);
        hoverDynamicTab = hoverTabLayout.findViewById(R.id.tv_tab_dynamic);
        hoverIndicator = hoverTabLayout.findViewById(R.id.tv_indicator);
        normalTabLayout = rootView.findViewById(R.id.cl_normal_function_tab);
        normalIntroTab = normalTabLayout.findViewById(R.id.tv_tab_introduction);
        normalServiceTab = normalTabLayout.findViewById(R.id.tv_tab_service);
        normalEvaluateTab = normalTabLayout.findViewById(R.id.tv_tab_evaluate);
        normalDynamicTab = normalTabLayout.findViewById(R.id.tv_tab_dynamic);
        normalIndicator = normalTabLayout.findViewById(R.id.tv_indicator);

        // Builds the protocol line: plain lead-in text followed by a tappable span that opens the
        // protocol page.
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder(activity.getString(R.string.base_call_setmeal_protocol));
        spanTextBuilder.append(activity.getString(R.string.base_call_setmeal_protocol2), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ProtocolRouter.openCallSetmealProtocol(getFragmentActivity(), getLifecycleOwner());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        });
        // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText.setText(spanTextBuilder);
        contactPicView.setColorFilter(getAppContext().getResources().getColor(R.color.base_text_color_primary));

        // In limited mode the dynamic tab is hidden in both bars, which matches switchTab dividing
        // the width by 3 instead of 4.
        normalDynamicTab.setVisibility(AppConfig.isLimitedMode() ? View.GONE : View.VISIBLE);
        hoverDynamicTab.setVisibility(!AppConfig.isLimitedMode() ? View.VISIBLE : View.GONE);
    }

    private LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    private Context getAppContext() {
        // Returns null when no activity is set.
        return activity == null ? null : activity.getApplicationContext();
    }

    private FragmentActivity getFragmentActivity() {
        return activity;
    }

    private void finishActivity() {
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    private LoginGuardClickListener tabClickListener = new LoginGuardClickListener() {
        @Override
        public void doClick(View v) {
            // Parsed as (evaluation tab and evaluation info present with an empty list) or
            // (dynamic tab and no topics); either case shows a toast and leaves selection and
            // scroll unchanged.
            if (isEvaluateTab(v) &&
                    (teacherClient.getEvaluationInfo() != null && ListUtils.isEmpty(teacherClient.getEvaluationInfo().getTeacherEvaluateModelList()))
                    || isDynamicTab(v) && ListUtils.isEmpty(teacherClient.getTopicList())) {
                ToastUtils2.showToast(activity, "暂无此分类内容");
                return;
            }
            updateTabSelection(v);
            // The intro tab only scrolls to the top; it does not move the indicator.
            if (isIntroTab(v)) {
                StatisticsHelper.trackEvent("teacher_center_screen_introduce", "老师主页_筛选栏_介绍");
                scrollView.smoothScrollTo(0, 0);
            } else if (isServiceTab(v)) {
                StatisticsHelper.trackEvent("teacher_center_screen_service", "老师主页_筛选栏_服务");
                // Moves the indicator before scrolling so it does not wait for the scroll
                // listener.
                switchTab(2);
                scrollView.smoothScrollTo(0, serviceTop);
            } else if (isEvaluateTab(v)) {
                StatisticsHelper.trackEvent("teacher_center_screen_comment", "老师主页_筛选栏_评价");
                switchTab(3);
                scrollView.smoothScrollTo(0, evaluateTop);
            } else if (isDynamicTab(v)) {
                StatisticsHelper.trackEvent("teacher_center_screen_dynamic", "老师主页_筛选栏_动态");
                switchTab(4);
                scrollView.smoothScrollTo(0, dynamicTop);
            }
        }
    };

    private void updateTabSelection(View selectedView) {
        // The same selection is set in both bars so they match whichever one is visible.
        hoverIntroTab.setSelected(isIntroTab(selectedView));
        normalIntroTab.setSelected(isIntroTab(selectedView));
        hoverServiceTab.setSelected(isServiceTab(selectedView));
        normalServiceTab.setSelected(isServiceTab(selectedView));
        hoverEvaluateTab.setSelected(isEvaluateTab(selectedView));
        normalEvaluateTab.setSelected(isEvaluateTab(selectedView));
        hoverDynamicTab.setSelected(isDynamicTab(selectedView));
        normalDynamicTab.setSelected(isDynamicTab(selectedView));
    }

    private boolean isIntroTab(View view) {
        // Compares view references, so it works for a tap on either copy of the tab.
        return view == hoverIntroTab || view == normalIntroTab;
    }

    private boolean isServiceTab(View view) {
        return view == hoverServiceTab || view == normalServiceTab;
    }

    private boolean isEvaluateTab(View view) {
        return view == hoverEvaluateTab || view == normalEvaluateTab;
    }

    private boolean isDynamicTab(View view) {
        return view == hoverDynamicTab || view == normalDynamicTab;
    }

    private int scrollToCalcPosition(int section, int outOffset) {
        // Scrolls to the computed offset and returns it.
        int scrollTo = calcContentHeight(section, outOffset);
        scrollView.smoothScrollTo(0, scrollTo);
        return scrollTo;
    }

    private int calcContentHeight(int endPosition, int outOffset) {
        // Sums the heights of the attached RecyclerView children from the client's first index up
        // to, but not including, endPosition, then adds the header height and the offset. For
        // child heights 300 and 400, offset 102 and a 900px header the result is 1702.
        contentHeight = 0;
        int protraitLayoutHeight = basicInfoLayout.getHeight();
        for (int i = teacherClient.getFirstIndex(); i < endPosition; i++) {
            // getChildAt indexes attached views only; missing children add nothing, so the result
            // depends on what is laid out at call time.
            View child = recyclerView.getChildAt(i);
            if (child != null) {
                String message = "calculateViewHeight index = " + i + " childHeight= "
                        + child.getHeight() + " top = " + child.getTop();
                contentHeight += child.getHeight();
            }
        }
        return contentHeight + outOffset + protraitLayoutHeight;
    }

    private void switchTab(int tabPosition) {
        // One tab's width: on a 1080px screen this is 270px, or 360px in limited mode with three
        // tabs.
        int tabWidth = screenWidth / (AppConfig.isLimitedMode() ? 3 : 4);
        int indicatorOffset = (tabWidth - paddingPx) / 2;
        // The indicator moves from the current tab's left edge to the target tab's. From tab 1 to
        // tab 3 at 270px it goes from 0 to 540; the first switch from the initial 0 starts at
        // -270.
        int fromX = (currentTab - 1) * tabWidth;
        TranslateAnimation translateAnimation = new TranslateAnimation(
                fromX,
                tabWidth * (tabPosition - 1),
                0f, 0f);
        translateAnimation.setInterpolator(new LinearInterpolator());
        // fillAfter keeps the indicator where the animation ends, since the view itself is not
        // moved.
        translateAnimation.setFillAfter(true);
        hoverIndicator.startAnimation(translateAnimation);
        normalIndicator.startAnimation(translateAnimation);
        // Recorded so the next switch starts from here.
        currentTab = tabPosition;
    }

    private void goBackOrHome() {
        // Visitors just leave the page; signed-in users are sent to the home screen's consult tab.
        if (LoginStore.getInstance().isVisitorMode()) {
            activity.finish();
        } else {
            if (homeService != null) {
                homeService.routerHome(HomeTypeEnum.ZIXUN, null);
            }
        }
    }

    private void showTeacherStatusDialog(User user) {
        // Enabled teachers get no dialog.
        if(user.isTeacherEnable()) {
            return;
        }
        ConfirmSingleDialog dialog = new ConfirmSingleDialog(getFragmentActivity(), getLifecycleOwner());
        String teacherName = user.getNickname();
        if (user.isTeacherPause()) {
            // The pause text takes the teacher's name twice, the freeze text once; any other
            // disabled state shows the dialog with no title set.
            dialog.setTitle(getFragmentActivity().getResources().getString(R.string.ucenter_teacher_pause, teacherName, teacherName));
        } else if (user.isTeacherFreeze()) {
            dialog.setTitle(getFragmentActivity().getResources().getString(R.string.ucenter_teacher_freeze, teacherName));
        }
        dialog.setConfirmText(getFragmentActivity().getResources().getString(R.string.base_my_know_the));
        // Confirming leaves the page through goBackOrHome.
        dialog.setOnConfirmListener(()->{
            goBackOrHome();
        });
        dialog.show();
    }

    private void payConsultRoom() {
        // Needs the answer service and a selected service card, which is read below without a null
        // check.
        if (answerService == null) {
            return;
        }
        // The VIP id is the empty string when the card has no VIP model.
        String highServiceVipId = teacherClient.getSelectedService().getVipModel() != null
                ? teacherClient.getSelectedService().getVipModel().getHighServiceVipId() : "";
        answerService.preparePayConsultRoomServer(getFragmentActivity(), SOURCE_TAG, user.getId(), teacherClient.getSelectedService().getId(), OrderSourceEnum.LJDS_SETMEAL_SERVICE.getSource(), null, null,
                highServiceVipId)
                .compose(RxSchedulers.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new HttpObserver<HttpModel<PayConsultRoomServerModel>>(getFragmentActivity(), getLifecycleOwner()) {
                    @Override
                    public void onNext(HttpModel<PayConsultRoomServerModel> httpModel) {
                        super.onNext(httpModel);
                        // Only a successful response continues; the observer's base class receives
                        // every response first.
                        if (BaseClient.isSuccess(httpModel)) {
                            PayConsultRoomServerModel payConsultRoomServerModel = httpModel.getData();
                            String thirdOrderId = payConsultRoomServerModel.getThirdOrderId();

                            Intent extData = new Intent();
                            extData.putExtra("ext_data", thirdOrderId);
                            extData.putExtra("appsource", BindOrderTypeEnum.CONSULT_SERVER);
                            // Broadcasts the new order id before payment starts.
                            BroadcastUtils.sendBroadcast("action_setmeal_order_service", extData);

                            // The payment carries the selected card, the free flag from the server
                            // and this teacher's uid; onPayResult handles the outcome via
                            // onActivityResult.
                            PayParams payParams = PayParams.genPayParams(thirdOrderId, 3)
                                    .setServerCardParams(teacherClient.getSelectedService())
                                    .setFree(payConsultRoomServerModel.isFree())
                                    .setTeacherUid(user.getId());
                            PayParams.startPay(getFragmentActivity(), payParams);
                        }
                    }
                });

    }

    public void initBroadcastAndLoad() {
        // The receiver is registered through a registry bound to the lifecycle owner, which takes
        // care of unregistering it.
        new BroadcastRegistry(getLifecycleOwner())
                .register(refreshReceiver, "action_refresh_teacher_info");
        loadTeacherInfo();
        // Only teacher assistants request pre-sales data; everyone else gets the container hidden.
        if (user.isTeacherAssistant()) {
            loadPreSales();
        } else {
            preSalesContainer.setVisibility(View.GONE);
        }
    }

    /** 绑定老师名字和头像 */
    public void bindTeacherInfo() {
        // Loads the avatar and name shown in the pinned top bar.
        ImageLoader2.getInstance().load(getFragmentActivity(), user.getAvatar(), avatarView, -1);
        nameText.setText(user.getNickname());
        // The profile header renders the banner inside basicInfoLayout, whose height drives the
        // scroll thresholds.
        profileHeader = new TeacherProfileHeader(
                lifecycleOwner,
                activity,
                new TeacherProfileHeader.ProfileActionListener() {
                    @Override
                    public void onEnterLive(String teacherUid) {
                        if (answerService != null) {
                            answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, teacherUid, null);
                        }
                    }

                    @Override
                    public void routerUserFollow(boolean doReq, String originType, String originValue) {
                        if (mineService != null) {
                            mineService.routerUserFollow(false, originType, originValue);
                        }
                    }

                    @Override
                    public void onVoiceClick() {
                    }

                    @Override
                    public void onMoreClick() {
                    }
                },
                playerController,
                homeService
        );
        // Binds the banner with no second argument.
        profileHeader.bindBanner(user, null, basicInfoLayout);

        // The show-more and show-less buttons switch the expanded profile on and off through
        // switchProfileDetail.
        showMoreLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                StatisticsHelper.trackEvent("teacher_center_information", "老师主页_详细资料");
                switchProfileDetail(true);
            }
        });
        showLessLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                switchProfileDetail(false);
            }
        });
    }

    public void bindSeniority(TeacherSeniorityModel model) {
        // Requires bindTeacherInfo to have run, since it creates profileHeader.
        profileHeader.bindSeniorityData(model);
    }

    private void getTeacherInfo() {
        // Fetches the teacher record and only shows a toast if the response is not successful;
        // failures go to the shared throwable handler.
        UcenterApi.getTeacherInfo(getFragmentActivity(), SOURCE_TAG, userSource, user.getId())
                .compose(RxSchedulers.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::showErrorIfFailed, ProviderFactory.createThrowable());
    }

    private void updateFollowState(User user) {
        // Nothing to do without a user or before headerHelper exists.
        if (user == null) {
            return;
        }
        if(headerHelper == null){
            return;
        }
        headerHelper.setFollowState(user.isFollow(),followView);
    }

    private void loadFreeCallTime() {
        // Forbidden operations hide the free-call tip and skip the request.
        if(AppConfig.isOperationForbidden()){
            freeCallTipArrow.setVisibility(View.GONE);
            freeCallTipText.setVisibility(View.GONE);
            return;
        }
        // Bound to the activity's lifecycle; errors are dropped, leaving the tip as it was.
        callService.getRemainFreeCallTime(getFragmentActivity(), SOURCE_TAG)
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(
                        this::showFreeCallTip,
                        throwable -> { }
                );
    }

    private void loadTeacherInfo() {
        // Single entry for the first load, pull-to-refresh, the refresh broadcast, the error-row
        // retry and addTopic's fallback; does nothing before the client exists.
        if(teacherClient == null){
            return;
        }
        teacherClient.loadAllData(getAppContext(), SOURCE_TAG, user, extraQuest);

    }

    private void updateCallButtons(User user) {
        // "TA's service" shows only when the teacher is neither live outside limited mode nor
        // taking calls.
        hisServiceText.setVisibility(user.isLiving() && !AppConfig.isLimitedMode() || user.isEnableCall() ? View.GONE : View.VISIBLE);
        // Live outside limited mode wins over calls; calling shows the per-minute price and
        // fetches free minutes; otherwise both buttons are hidden.
        if (user.isLiving() && !AppConfig.isLimitedMode()) {
            goLiveRoomText.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.GONE);
        } else if (user.isEnableCall()) {
            loadFreeCallTime();
            goLiveRoomText.setVisibility(View.GONE);
            contactLayout.setVisibility(View.VISIBLE);
            contactText.setText(getFragmentActivity().getResources().getString(R.string.ucenter_contact_price, user.getVocMinutePrice()));
        } else {
            goLiveRoomText.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
        }
    }

    private void onPayResult(PayResultInfo pageResult) {
        if (pageResult != null) {
            // Only a result of 1 counts as paid: it shows a toast and opens the consulting room
            // with this teacher.
            if (pageResult.getResult() == 1) {
                ToastUtils2.showToast(activity, activity.getString(R.string.base_pay_success));
                if (answerService != null) {
                    answerService.routerFreeConsultingRoomAutoCreate(lifecycleOwner, user.getId(),null);
                }
            }
        }
    }

    /** 进入直播间 */
    private void enterLiveRoom() {
        User teacher = teacherClient.getUser();
        // Needs the loaded teacher and is blocked in limited mode.
        if (teacher == null || AppConfig.isLimitedMode()) {
            return;
        }
        // 已打开直播间时直接回到该直播间
        if (ActivityStack.getInstance().findActivity(AudioLiveRoomActivity.class) != null) {
            ActivityStack.getInstance().finishActivitiesAbove(AudioLiveRoomActivity.class);
            return;
        }
        // Builds the live entry model from the loaded teacher's status and room info; with no room
        // info nothing happens.
        User.LiveRoominfoModel liveRoominfo = teacher.getLiveRoominfo();
        if (liveRoominfo != null) {
            LiveInfoModel model = new LiveInfoModel();
            model.setStatus(teacher.getStatus());
            model.setUid(userId);
            model.setId(liveRoominfo.getId());
            model.setLiveId(liveRoominfo.getLiveId());
            model.setImGroupId(liveRoominfo.getImGroupId());
            if (liveService != null) {
                liveService.pareToLive(getFragmentActivity(), model);
            }
        }
    }

    private void loadPreSales() {
        // Shows the pre-sales entry only when the response carries data; otherwise the container
        // stays as it is.
        UcenterApi.getPreSales(getFragmentActivity(), SOURCE_TAG, user.getId())
                .compose(RxSchedulers.ioToMain())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<HttpModel<PreSales>>() {
                    @Override
                    public void accept(HttpModel<PreSales> httpModel) throws Exception {
                        if (HttpModel.dataSuccess(httpModel)) {
                            showPreSales(httpModel.getData());
                        }
                    }
                }, ProviderFactory.createThrowable());
    }

    private void showPreSales(PreSales data) {
        // Makes the pre-sales entry visible and draggable inside its container.
        preSalesContainer.setVisibility(View.VISIBLE);
        draggableView.setVisibility(preSalesContainer, preSalesView);
        preSalesClose.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Closing hides only the content block; the draggable entry itself stays.
                preSalesContent.setVisibility(View.GONE);
            }
        });
        // Title and subtitle are shown on two lines.
        preSalesTitle.setText(data.getTitle() + "\n" + data.getSubtitle());
        imageLoader.load(getFragmentActivity(), data.getImages(), preSalesImage, 0);

        LoginGuardClickListener holderClickListener = new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (answerService != null) {
                    // Opens a pre-consulting room, passing the selected card's id or null when
                    // none is chosen.
                    answerService.routerPreConsultingRoomAuto(getLifecycleOwner(), CancelConsultOrderEnum.HOMEP_AGE.getSource(),user.getId(),teacherClient.getSelectedService() == null?null:teacherClient.getSelectedService().getId());
                }
            }
        };
        preSalesView.setOnClickListener(holderClickListener);
    }

    /** 切换底部购买栏状态（展示 VS 隐藏） */
    private void setBottomVisible(boolean selected) {
        // The price bar and the free-call tip are shown one at a time, and the tip only when free
        // minutes exist.
        priceLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (freeCallMinutes > 0) {
            freeCallTipArrow.setVisibility(selected ? View.GONE : View.VISIBLE);
            freeCallTipText.setVisibility(selected ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads everything; onDataChanged ends the spinner.
        loadTeacherInfo();
    }

    @Override
    public void onRefreshLiveClick() {
        // Records the tap with this teacher's id before entering.
        PageEventTracker.trackEnterLiveRoom(getAppContext(), userId);
        enterLiveRoom();
    }

    @Override
    public void onDataChanged() {
        // Ends the refresh spinner and rebinds the list, then waits 800ms for layout before
        // measuring section offsets.
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        recyclerView.postDelayed(() -> calcTabPositions(), 800L);
    }

    @Override
    public void onRetry() {
        // Retry and load-more both fetch the next page; neither runs in limited mode.
        if (teacherClient != null && !AppConfig.isLimitedMode()) {
            teacherClient.loadMore(getAppContext(), SOURCE_TAG, userId);
        }
    }

    @Override
    public void onLoadMore() {
        if (teacherClient != null && !AppConfig.isLimitedMode()) {
            teacherClient.loadMore(getAppContext(), SOURCE_TAG, userId);
        }
    }

    @Override
    public void onLiveRewardSuccess() {
        // Reports a successful reward through the drawer with this teacher's id.
        StatisticsourceModel statisticsourceModel = new StatisticsourceModel("V140_live_room_over_reward_succ", "直播间-直播结束-打赏成功");
        rewardDrawer.reportRewardClick(statisticsourceModel, userId, null, 0);
    }

    @Override
    public void onNewYearRank(NewYearRankModel newYearRankModel) {
    }


    @Override
    public void onUserLoaded(User user) {
        if (user == null) {
            return;
        }
        headerHelper.bind(recyclerView, topBar, user);
        showTeacherStatusDialog(user);
        updateCallButtons(user);
        ensureRewardDrawer();
    }

    @Override
    public void onFollowClick(User user) {
        if (user == null) {
            return;
        }
        if (mineService != null) {
            mineService.reqFollow(getFragmentActivity(), SOURCE_TAG, Collections.singletonList(user.getId()), !user.isFollow(), new HttpSuccessCallback<HttpModel<List<FollowTeaRrequestModel>>>() {
                @Override
                public void onSuccess(HttpModel<List<FollowTeaRrequestModel>> httpModel) {
                    if (BaseClient.isSuccess(httpModel)) {
                        Intent intent = new Intent();
                        intent.putExtra("extra_user_id", user.getId());
                        // Fan count moves by one against the old state: following 10 fans gives
                        // 11, unfollowing gives 9.
                        int newFansCount = user.getFansCount();
                        if (user.isFollow()) {
                            intent.putExtra("extra_user_is_follow", false);
                            ToastUtils2.showToastRes(getFragmentActivity(), R.string.ucenter_user_cancel_follow_tip_success);
                            user.setFansCount(newFansCount - 1);
                        } else {
                            DialogHelper.showLoading(getFragmentActivity());
                            intent.putExtra("extra_user_is_follow", true);
                            LoginStatistics.reportFollowUser(UserFollowSourceEnum.UCENTER, user.getId());
                            ToastUtils2.showToastRes(getFragmentActivity(), R.string.ucenter_user_follow_tip_success);
                            user.setFansCount(newFansCount + 1);
                        }
                        fansCountText.setText(CountFormatUtils.formatCount(user.getFansCount()));
                        // Tells other screens about the new state through the broadcast, with the
                        // user id and the new follow flag.
                        BroadcastUtils.sendBroadcast("action_modify_follow_user_state", intent);
                        // The flag is flipped only after the old state has been read above, then
                        // the icon is updated.
                        user.setFollow(!user.isFollow());
                        updateFollowState(user);
                    } else {
                        ToastUtils2.showToastRes(getAppContext(), R.string.base_net_error);
                    }
                }
            });
        }
    }

    public void releaseFansGroup() {
        // Unregisters the fans-group IM listener when the view is torn down.
        if (this.fansGroupHelper != null) {
            this.fansGroupHelper.unregisterImListener();
        }
    }

    public void subscribeMediaInfo() {
        // Subscribes with an empty consumer, so the media info is requested but its value is not
        // used here.
        if (this.playerController != null) {
            this.playerController.getMediaInfo().subscribe(ProviderFactory.createEmpty());
        }
    }


    // The fragment's calls, under the names it uses for the members above.

    public void start() {
        trackPageEnter();
    }

    public void pause() {
        trackPageLeave();
    }

    public void onResume() {
        subscribeMediaInfo();
    }

    public void onStop() {
    }

    public void onDestroyView() {
        // Called when the fragment view is destroyed; releases the drawer and the fans-group
        // listener.
        releaseRewardDrawer();
        releaseFansGroup();
    }

    public boolean onBackPressed() {
        // Only reports whether the reward drawer is open; it does not close it.
        return isRewardDrawerOpen();
    }

    public void onRewardCoin(IMUserRewardCoinModel model) {
        showRewardCoin(model);
    }

    public void onDynamicPosted(TopicAllItemModel model) {
        addTopic(model);
    }

    public void onDynamicDeleted(TopicAllItemModel model) {
        removeTopic(model);
    }

    public void showSeniority(TeacherSeniorityModel model) {
        bindSeniority(model);
    }

    /** The tab bar's selection as the client sets it; 0 is where the first switch starts. */
    public ServiceTab getServiceTab() {
        // The returned callback only writes currentTab without animating, so the next switchTab
        // starts its slide from that position.
        return position -> currentTab = position;
    }
}
