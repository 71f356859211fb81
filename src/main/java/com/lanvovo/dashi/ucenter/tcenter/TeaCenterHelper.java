/*
 * Builds and drives a teacher's profile page inside a container supplied by a fragment. It
 * inflates the layout, sets up a pull-to-refresh RecyclerView whose RAdapter draws the item list
 * held by a TeaCenterClient, and responds to the client's TeaCenterUI callbacks for user loaded,
 * page changed, item changed and item visible. The constructor resolves services through
 * ServiceRouter, then initContent builds the views, header presenter, adapter and bottom-bar
 * listeners, and registerAndRefresh requests the first data. When the user arrives, onUserLoaded
 * fills the header, picks the bottom action (live room, call, free ask or paid ask) and creates
 * the reward drawer, while the fragment forwards lifecycle, back-press, activity-result and post
 * events through the methods at the end.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.association_enter.EnterSource;
import com.lanvovo.dashi.association_enter.FansGroupEnter;
import com.lanvovo.dashi.comment.tconsult.item.EvaluateTagViewBinder;
import com.lanvovo.dashi.comment.tconsult.item.EvaluateViewBinder;
import com.lanvovo.dashi.comment.tconsult.model.EvaluateTagModel;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel;
import com.lanvovo.dashi.dailyactivity.model.NewYearRankModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.GroupUser;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.mediaplayer.AudioPlayer;
import com.lanvovo.dashi.mediaplayer.AudioPlayerController;
import com.lanvovo.dashi.mediaplayer.AudioPlayerFactory;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.reward.drawer.RewardDrawerPresenter;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.association.AssociationService;
import com.lanvovo.dashi.service.call.CallNavigator;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.UserFollowSourceEnum;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.login.VipModel;
import com.lanvovo.dashi.service.mine.FollowTeaRrequestModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UCenterStatistics;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicItemActionHandler;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicPostViewBinder;
import com.lanvovo.dashi.ucenter.dynamic.item.DynamicRepostViewBinder;
import com.lanvovo.dashi.ucenter.service.item.EvaluateTitleViewBinder;
import com.lanvovo.dashi.ucenter.service.item.SeeMoreEvaluateViewBinder;
import com.lanvovo.dashi.ucenter.service.model.EvaluateTitleModel;
import com.lanvovo.dashi.ucenter.service.model.MoreEvaluateModel;
import com.lanvovo.dashi.ucenter.tcenter.client.TeaCenterClient;
import com.lanvovo.dashi.ucenter.tcenter.client.ui.TeaCenterUI;
import com.lanvovo.dashi.ucenter.tcenter.item.ConsulateServiceViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.CredentialViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.CredentialsViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.ImpressionViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.RewardListViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.TFansGroupItemViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.TeaCenterEmptyViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.TeaIntroductionViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.TeacherInfoViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.UserCommendNoDataViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.UserTopicAnswerViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.UserTopicViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.title.DynamicTitleViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.title.TitleViewBinder;
import com.lanvovo.dashi.ucenter.tcenter.model.ConsulateServiceModel;
import com.lanvovo.dashi.ucenter.tcenter.model.CredentialModel;
import com.lanvovo.dashi.ucenter.tcenter.model.CredentialsModel;
import com.lanvovo.dashi.ucenter.tcenter.model.ImpressionModel;
import com.lanvovo.dashi.ucenter.tcenter.model.RewardListModel;
import com.lanvovo.dashi.ucenter.tcenter.model.TeaCenterEmptyModel;
import com.lanvovo.dashi.ucenter.tcenter.model.TeaIntroductionModel;
import com.lanvovo.dashi.ucenter.tcenter.model.UserCommendNoDataModel;
import com.lanvovo.dashi.ucenter.tcenter.model.title.DynamicTitleModel;
import com.talvavan.lingjidashi.base.lib.account.AccountManager;
import com.talvavan.lingjidashi.base.lib.account.UserInfoHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.BaseCardBottomViewBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.BaseCardTopViewBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardBottomModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardTopModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseTitleModel;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpCallback;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.CustomSpace;
import com.talvavan.lingjidashi.base.lib.list.empty.CustomSpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.LoadMoreModel;
import com.talvavan.lingjidashi.base.lib.list.loadmore.LoadMoreViewBinder;
import com.talvavan.lingjidashi.base.lib.list.loadmore.OnLoadMoreListener;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshHeader;
import com.talvavan.lingjidashi.base.lib.listener.ItemListener;
import com.talvavan.lingjidashi.base.lib.listener.OnNoDoubleClickListener;
import com.talvavan.lingjidashi.base.lib.manager.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.router.ServiceRouter;
import com.talvavan.lingjidashi.base.lib.statistics.PageStatistics;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.LocalBroadcastUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.dialog.CommonTipDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.FollowGuideDialog;
import com.talvavan.lingjidashi.base.lib.view.result.ActivityResultHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.List;

import mmc.image.ImageLoader;

import oms.mmc.widget.OnSafeClickListener;

/**
 * Serves as the TeaCenterUI the client reports to, the reload handler for the load-more footer,
 * the scroll callback that triggers paging, and the pull-to-refresh listener.
 */
public class TeaCenterHelper implements TeaCenterUI, LoadMoreViewBinder.OnReloadListener, OnLoadMoreListener.Callback, OnRefreshListener {
    /**
     * Passed as the request tag to every network call made here: the free-call query, the client's
     * page requests and the follow request.
     */
    private static final String TAG = "UCenterTeacherHelper";


    private FragmentActivity activity;
    /**
     * Used to check isResumed before opening a fans-group chat, and as the target of
     * refreshIfNeeded.
     */
    private UCenterFragment fragment;

    private TeaCenterClient teaCenterClient;
    /**
     * Kept as a field, apart from the adapter registration, so that jumpToLiveRoom can read its
     * current user and refreshTeacherCard can push an updated one into it.
     */
    private TeacherInfoViewBinder teacherCardHolder;
    /**
     * The reward drawer. It stays null until the first onUserLoaded, so every reward method checks
     * for null before use.
     */
    private RewardDrawerPresenter adapterHolder;
    /**
     * One audio controller shared by the header presenter and the teacher info binder.
     * initMediaPlayer must create it before either of them is built.
     */
    private AudioPlayerController mediaPlayerHolder;
    private LifecycleOwner lifecycleOwner;

    /**
     * 服务
     */
    private AssociationService associationService;
    /**
     * Looked up by route path in the constructor, before the empty-id check, so these fields are
     * set even when no view is built.
     */
    private MineService mineService;
    private AnswerService answerService;
    private UCenterService ucenterService;
    private LiveService liveInfoHolder;
    private HomeService homeService;
    private FMService fmService;
    private CallService callService;

    /**
     * Header presenter bound to topView. refreshTeacherCard does nothing while it is null.
     */
    private TeacherCenterHeader teaCenterPresenter;
    /**
     * Handles entry into a teacher's fans group. It is created at the end of the constructor, and
     * release() unregisters its IM listener.
     */
    private FansGroupEnter tcenterWrapper;

    /**
     * Wraps the client's own item list (teaCenterClient.getItems()), so onTopicAdded and
     * onTopicRemoved edit the same list the client fills.
     */
    private RAdapter adapter;
    private User user;
    /**
     * Taken from user.getId(). An empty value stops construction before any view, client or
     * adapter is created.
     */
    private String teacherId;
    private String fromSource;

    private View contentView;

    private ConstraintLayout topView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ImageView scrollToTopButton;

    private TextView leftActionText;
    private TextView goLiveRoomButton;
    private TextView contactText;
    private LinearLayout contactLayout;
    private TextView consulateDiscountText;
    private TextView consulateText;
    private FrameLayout consulateLayout;
    private ImageView rankIcon;
    private TextView rankText;
    private FrameLayout rankLayout;
    private View callTipArrow;
    private TextView callFreeTip;
    private ConstraintLayout experienceLayout;
    private TextView vipLevelHolder;
    private TextView postButton;

    /**
     * The first time the list scrolls past the header items, this is cleared instead of showing
     * the scroll-to-top button. The button can appear only from the second such call on.
     */
    private boolean isFirstScroll = true;
    /**
     * Set on the first successful subscription so that later resumes do not subscribe to the play
     * state again.
     */
    private boolean mediaStateSubscribed;

    /**
     * Registered for "action_refresh_teacher_info". It reloads with whatever page the client
     * currently holds, without resetting to page 1.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadData();
        }
    };

    /**
     * Sets fields and services first. It builds the UI only when the teacher id is non-empty, then
     * attaches the fans-group entry handler.
     */
    TeaCenterHelper(FragmentActivity activity, UCenterFragment fragment, FrameLayout container, User user, String fromSource, AssociationService associationService, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.fragment = fragment;
        this.user = user;
        this.teacherId = user.getId();
        this.fromSource = fromSource;
        this.associationService = associationService;
        this.mineService = (MineService) ServiceRouter.getService("/mines/main");
        this.answerService = (AnswerService) ServiceRouter.getService("/answers/main");
        this.ucenterService = (UCenterService) ServiceRouter.getService("/ucenters/main");
        this.liveInfoHolder = (LiveService) ServiceRouter.getService("/lives/main");
        this.homeService = (HomeService) ServiceRouter.getService("/homes/main");
        this.fmService = (FMService) ServiceRouter.getService("/fms/main");
        this.callService = (CallService) ServiceRouter.getService("/calls/main");

        this.lifecycleOwner = lifecycleOwner;

        // With no teacher id the method returns here, and contentView, the adapter and every view
        // field stay null.
        if (TextUtils.isEmpty(teacherId)) {
            return;
        }

        // Because a root is passed, the layout is attached to container and the returned view is
        // container itself, so later findViewById calls search the whole container.
        contentView = LayoutInflater.from(activity).inflate(R.layout.ucenter_tcenter_view_layout, container);
        initContent(contentView);
        // Must come after initContent. reloadData returns without a request while teaCenterClient
        // is null, and initTeacherCenter is what creates the client.
        registerAndRefresh();

        tcenterWrapper = new FansGroupEnter(contentView, fragment, new FansGroupEnter.EnterCallback() {
            @Override
            public void onJoined(String groupId, String uId) {
                // A join that completes after the fragment is no longer resumed does not open the
                // chat room.
                if (associationService == null || !fragment.isResumed()) {
                    return;
                }
                associationService.routerFansGroupChatRoom(groupId, uId);
            }
        }, associationService);
    }

    /**
     * Enabled teachers get no dialog. A paused teacher's message is formatted with the nickname
     * twice, and a frozen teacher's message with it once. Confirming runs
     * onTeacherDisabledConfirm.
     */
    private void showTeacherDisabledDialog(User user) {
        if (user.isTeacherEnable()) {
            return;
        }
        CommonTipDialog dialog = new CommonTipDialog(getHostActivity(), getLifecycleOwner());
        String teacherName = user.getNickname();
        if (user.isTeacherPause()) {
            dialog.setContent(getHostActivity().getResources().getString(R.string.ucenter_teacher_pause, teacherName, teacherName));
        } else if (user.isTeacherFreeze()) {
            dialog.setContent(getHostActivity().getResources().getString(R.string.ucenter_teacher_freeze, teacherName));
        }
        dialog.setConfirmText(getHostActivity().getResources().getString(R.string.base_my_know_the));
        dialog.setOnConfirmListener(this::onTeacherDisabledConfirm);
        dialog.show();
    }

    /**
     * Creates the drawer only once. onUserLoaded runs after every load, and later loads reuse the
     * existing presenter. The option flags set a single gift tab, no free connect and no pb.
     */
    private void initRewardDrawer() {
        if (adapterHolder == null) {
            ConfigOption configOption = new ConfigOption();
            configOption.setGiftSingleTab(true)
                    .setNeedFreeConntect(false)
                    .setNeedPb(false);
            adapterHolder = new RewardDrawerPresenter(contentView, configOption, fragment);
            // Selects teacherId as the drawer's third id, with the first two passed as null.
            adapterHolder.resetSelectedId(null, null, teacherId);
        }
    }

    /**
     * Runs before TeacherCenterHeader and TeacherInfoViewBinder are constructed, because both take
     * mediaPlayerHolder.
     */
    private void initMediaPlayer() {
        AudioPlayer ijkPlayer = AudioPlayerFactory.create(getHostActivity());
        mediaPlayerHolder = new AudioPlayerController(ijkPlayer);
    }

    /**
     * Reads the user from the info binder, so a follow change pushed through refreshTeacherCard is
     * reflected. Nothing happens if that user or its live room info is missing.
     */
    private void jumpToLiveRoom() {
        User teacherUser = teacherCardHolder.getUser();
        if (teacherUser == null) {
            return;
        }

        // When an audio live room is already on the activity stack, the app goes back to it rather
        // than opening a second one.
        if (ActivityStackManager.getInstance().findActivity(AudioLiveRoomActivity.class) != null) {
            ActivityStackManager.getInstance().backToActivity(AudioLiveRoomActivity.class);
            return;
        }

        User.LiveRoominfoModel liveRoomInfo = teacherUser.getLiveRoominfo();
        if (liveRoomInfo != null) {
            // Builds the room description from the teacher's status and the room's id, live id and
            // IM group id, then hands it to LiveService.pareToLive.
            LiveInfoModel liveInfoModel = new LiveInfoModel();
            liveInfoModel.setStatus(teacherUser.getStatus());
            liveInfoModel.setUid(teacherId);
            liveInfoModel.setId(liveRoomInfo.getId());
            liveInfoModel.setLiveId(liveRoomInfo.getLiveId());
            liveInfoModel.setImGroupId(liveRoomInfo.getImGroupId());

            if (liveInfoHolder != null) {
                liveInfoHolder.pareToLive(getHostActivity(), liveInfoModel);
            }
        }
    }

    /**
     * Users whose operations are forbidden never see the free-call tip. Otherwise the remaining
     * time is fetched, tied to the activity lifecycle, and any error is ignored so the tip keeps
     * its current state.
     */
    private void loadFreeCallTime() {
        if (UserInfoHelper.isOperateForbidden()) {
            callTipArrow.setVisibility(View.GONE);
            callFreeTip.setVisibility(View.GONE);
            return;
        }
        callService.getRemainFreeCallTime(getHostActivity(), TAG)
                .as(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(freeCallTip -> updateFreeCallTip(freeCallTip), throwable -> {
                });
    }

    /**
     * Needs a non-null user, the info binder and the header presenter. Only the binder receives
     * the new user, and the header is not rebound.
     */
    private void refreshTeacherCard(User targetUser) {
        if (targetUser == null) {
            return;
        }
        if (teacherCardHolder == null) {
            return;
        }
        if (teaCenterPresenter == null) {
            return;
        }
        teacherCardHolder.updateUser(targetUser);
    }

    /**
     * Shows one bottom action in priority order: live room, then voice call, then text ask. For
     * example, a teacher who is live and also accepts calls shows only the live room button.
     */
    private void updateActionButtons(User userInfo) {
        // 1. 优先判断是否在直播
        if (userInfo.isLiving()) {
            goLiveRoomButton.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.GONE);
            consulateLayout.setVisibility(View.GONE);
            return;
        }

        // 2. 判断是否可语音提问
        if (userInfo.isEnableCall()) {
            // The free-call tip is fetched only in the call branch, because it sits beside the
            // contact button.
            loadFreeCallTime();
            goLiveRoomButton.setVisibility(View.GONE);
            contactLayout.setVisibility(View.VISIBLE);
            consulateLayout.setVisibility(View.GONE);

            // The contact label is formatted with the teacher's per-minute voice price.
            contactText.setText(getHostActivity().getResources().getString(R.string.ucenter_contact_price, userInfo.getVocMinutePrice()));
            return;
        }

        // 3. 默认用文本方式提问
        goLiveRoomButton.setVisibility(View.GONE);
        contactLayout.setVisibility(View.GONE);

        VipModel vipModel = userInfo.getVipModel();
        // A viewer whose VIP model offers a free ask experience sees the experience entry with the
        // VIP level instead of the paid-ask button.
        if (vipModel != null && vipModel.hasFreeAskExperience()) {
            vipLevelHolder.setText(getHostActivity().getResources().getString(R.string.base_ask_vip_label, vipModel.getLevel()));
            experienceLayout.setVisibility(View.VISIBLE);
            consulateLayout.setVisibility(View.GONE);
        } else {
            experienceLayout.setVisibility(View.GONE);
            consulateLayout.setVisibility(View.VISIBLE);

            User.NormalAskModel normalAskModel = userInfo.getAsk();
            if (normalAskModel != null) {
                // The paid-ask label uses the final price. The discount badge shows only when the
                // ask is discounted, and its text is the discount description.
                consulateText.setText(getHostActivity().getResources().getString(R.string.ucenter_bug_answer_price, normalAskModel.getFinalPrice()));
                if (normalAskModel.askTeacherIsDiscount()) {
                    consulateDiscountText.setVisibility(View.VISIBLE);
                    consulateDiscountText.setText(normalAskModel.getAskTeacherDiscountDesc());
                } else {
                    consulateDiscountText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Binds the same handler to the paid-ask and free-experience buttons. It is rebound on every
     * user load so the listeners capture the latest userInfo.
     */
    private void bindAskClicks(User userInfo) {
        consulateLayout.setOnClickListener(new OnSafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Forbidden users get a toast, and no statistic or navigation follows.
                if (UserInfoHelper.isOperateForbidden()) {
                    ToastUtil.show(getAppContext(), R.string.ucenter_ask_question_forbid);
                    return;
                }
                UCenterStatistics.trackAskClick(getAppContext(), teacherId);
                if (answerService != null) {
                    // The VIP ask id is null when the user has no VIP model. The ask route
                    // receives the teacher id, that id and the page's source.
                    String normalAskVipId = userInfo.getVipModel() == null ? null : userInfo.getVipModel().getNormalAskVipId();
                    answerService.routerAskNormalQuestion(userInfo.getId(), normalAskVipId, fromSource);
                }
            }
        });
        experienceLayout.setOnClickListener(new OnSafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (UserInfoHelper.isOperateForbidden()) {
                    ToastUtil.show(getAppContext(), R.string.ucenter_ask_question_forbid);
                    return;
                }
                UCenterStatistics.trackAskClick(getAppContext(), teacherId);
                if (answerService != null) {
                    // Same routing as the paid-ask button, so both entries lead to the normal ask
                    // flow.
                    String normalAskVipId = userInfo.getVipModel() == null ? null : userInfo.getVipModel().getNormalAskVipId();
                    answerService.routerAskNormalQuestion(userInfo.getId(), normalAskVipId, fromSource);
                }
            }
        });
    }

    /**
     * Maps single CredentialModel items on the given adapter to a CredentialViewBinder.
     */
    private void registerCardBinders(RAdapter adapter) {
        adapter.register(CredentialModel.class, new CredentialViewBinder(getLifecycleOwner(), getHostActivity()));
    }

    /**
     * Requests data for the client's current page with the teacher user. It does nothing before
     * initTeacherCenter has created the client.
     */
    private void reloadData() {
        if (teaCenterClient == null) {
            return;
        }
        teaCenterClient.requestData(getAppContext(), TAG, user);
    }

    /**
     * Pull-to-refresh, the empty view's retry and the post events all use this to start again from
     * page 1.
     */
    private void reloadFirstPage() {
        if (teaCenterClient == null) {
            return;
        }
        teaCenterClient.setPage(1);
        reloadData();
    }

    /**
     * Only records the see-more statistic for this teacher.
     */
    private void onSeeMoreEvaluateClick(View clickView) {
        UCenterStatistics.trackSeeMoreEvaluate(getHostActivity(), teacherId);
    }

    /**
     * The views are found first because initTeacherCenter and setupBottomListeners both use the
     * fields that setupViews fills.
     */
    private void initContent(View contentView) {
        if (TextUtils.isEmpty(teacherId)) {
            contentView.setVisibility(View.GONE);
            return;
        }
        setupViews(contentView);
        initTeacherCenter();
        setupBottomListeners();
    }

    /**
     * When the app's main activity exists, the host is finished. Otherwise home is opened with
     * HomeTypeEnum.ZIXUN.
     */
    private void onTeacherDisabledConfirm() {
        if (AccountManager.getInstance().hasMainActivity()) {
            activity.finish();
        } else if (homeService != null) {
            homeService.routerHome(HomeTypeEnum.ZIXUN, null);
        }
    }

    /**
     * The value is in seconds and is cut to whole minutes by integer division. For example, "150"
     * becomes 2 and shows the tip, while "45" becomes 0 and leaves the tip untouched. Empty or
     * non-numeric values hide it.
     */
    private void updateFreeCallTip(String freeCallTime) throws Exception {
        if (!TextUtils.isEmpty(freeCallTime)) {
            try {
                // seconds to minutes
                int minutes = Integer.parseInt(freeCallTime) / 60;
                // The tip also stays unchanged when the account has free-call tips disabled.
                if (minutes > 0 && !AccountManager.getInstance().isFreeCallTipDisabled()) {
                    callTipArrow.setVisibility(View.VISIBLE);
                    callFreeTip.setVisibility(View.VISIBLE);
                    callFreeTip.setText(getHostActivity().getResources().getString(R.string.base_free_call_tip, minutes));
                }
            } catch (Exception e) {
                callTipArrow.setVisibility(View.GONE);
                callFreeTip.setVisibility(View.GONE);
            }
        } else {
            callTipArrow.setVisibility(View.GONE);
            callFreeTip.setVisibility(View.GONE);
        }
    }

    /**
     * Records the statistic before navigating, using the same path as onLiveRoomClosed.
     */
    private void onLiveRoomClick(View view) {
        UCenterStatistics.trackGoLiveRoom(getAppContext(), teacherId);
        jumpToLiveRoom();
    }

    /**
     * Each id is looked up in the inflated layout, and an id the layout lacks leaves its field
     * null.
     */
    private void setupViews(View contentView) {
        topView = contentView.findViewById(R.id.uc_tea_center_top_view);
        refreshLayout = contentView.findViewById(R.id.base_refresh_layout);
        recyclerView = contentView.findViewById(R.id.uc_tea_center_rv);
        scrollToTopButton = contentView.findViewById(R.id.uc_tea_center_scroll_to_top);

        leftActionText = contentView.findViewById(R.id.uc_tea_center_bottom_action_left);
        goLiveRoomButton = contentView.findViewById(R.id.uc_tea_center_bottom_action_go_live_room);
        contactText = contentView.findViewById(R.id.uc_tea_center_bottom_action_contact_txt2);
        contactLayout = contentView.findViewById(R.id.uc_tea_center_bottom_action_contact_layout);
        consulateDiscountText = contentView.findViewById(R.id.uc_tea_center_bottom_action_consulate_discount);
        consulateText = contentView.findViewById(R.id.uc_tea_center_bottom_action_consulate);
        consulateLayout = contentView.findViewById(R.id.uc_tea_center_bottom_action_consulate_layout);
        rankIcon = contentView.findViewById(R.id.teacher_rank_icon);
        rankText = contentView.findViewById(R.id.teacher_rank_text);
        rankLayout = contentView.findViewById(R.id.teacher_rank_layout);
        callTipArrow = contentView.findViewById(R.id.call_tip_arrow);
        callFreeTip = contentView.findViewById(R.id.call_free_tip);
        experienceLayout = contentView.findViewById(R.id.new_teacher_experience_layout);
        vipLevelHolder = contentView.findViewById(R.id.bottom_vip_level);
        postButton = contentView.findViewById(R.id.post);
    }

    private LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    private Context getAppContext() {
        // Returns null when no activity is held. The callers pass it straight on to toasts,
        // statistics and requests.
        return activity == null ? null : activity.getApplicationContext();
    }

    private FragmentActivity getHostActivity() {
        return activity;
    }

    /**
     * Finishes the host activity when one is held.
     */
    private void finishHost() {
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    /**
     * Creates the client, audio controller, header presenter and adapter, in that order, because
     * the adapter wraps the client's list and the binders share the controller. The post button
     * appears only when the logged-in user is this teacher.
     */
    private void initTeacherCenter() {
        if (getHostActivity() == null) {
            return;
        }
        if (UserInfoHelper.getUserId().equals(teacherId)) {
            postButton.setVisibility(View.VISIBLE);
            postButton.setOnClickListener(new OnSafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    UCenterStatistics.trackPostDynamic();
                    if (ucenterService != null) {
                        ucenterService.routeDynamicPost();
                    }
                }
            });
        } else {
            postButton.setVisibility(View.GONE);
        }

        teaCenterClient = new TeaCenterClient(this, getLifecycleOwner());
        initMediaPlayer();
        teaCenterPresenter = new TeacherCenterHeader(
                getHostActivity(),
                mediaPlayerHolder,
                fromSource,
                answerService,
                ucenterService, homeService,
                this,
                getLifecycleOwner()
        );
        // The refresh layout handles only pull-to-refresh. Paging comes from the
        // OnLoadMoreListener added to the RecyclerView, which calls onLoadMore.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new LRefreshHeader(getAppContext()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        teaCenterPresenter.bindViews(topView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        recyclerView.addOnScrollListener(new OnLoadMoreListener(this));

        // Every item type the client may put into the list needs a binder registered below, before
        // the adapter is set on the RecyclerView.
        adapter = new RAdapter(teaCenterClient.getItems());
        // setup empty view binder
        adapter.register(TeaCenterEmptyModel.class, new TeaCenterEmptyViewBinder(this::reloadFirstPage));
        adapter.register(CustomSpace.class, new CustomSpaceViewBinder(getHostActivity(), 5f));
        // setup user profile binders
        teacherCardHolder = new TeacherInfoViewBinder(getHostActivity(), mediaPlayerHolder, ucenterService, homeService, fmService, mineService, answerService, this, getLifecycleOwner());
        adapter.register(User.class, teacherCardHolder);

        adapter.register(CredentialsModel.class, new CredentialsViewBinder(getLifecycleOwner(), getHostActivity()));
        adapter.register(TeaIntroductionModel.class, new TeaIntroductionViewBinder());
        adapter.register(RewardListModel.class, new RewardListViewBinder(getHostActivity(), this));
        adapter.register(ImpressionModel.class, new ImpressionViewBinder(getHostActivity()));
        adapter.register(ConsulateServiceModel.class, new ConsulateServiceViewBinder(getHostActivity(), fromSource, user));
        adapter.register(EvaluateTitleModel.class, new EvaluateTitleViewBinder());
        adapter.register(BaseTitleModel.class, new TitleViewBinder());
        // Tag clicks with an empty key or value are ignored. Otherwise the teacher's evaluation
        // page opens, filtered by the tag key.
        adapter.register(EvaluateTagModel.class, new EvaluateTagViewBinder(new EvaluateTagViewBinder.OnTagClickListener() {
            @Override
            public void onTagClick(String key, String value) {
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    return;
                }
                if (answerService != null) {
                    answerService.routerTeacherEvaluation(user.getId(), key);
                }
            }
        }));
        adapter.register(TeacherEvaluateModel.EvaluateItem.class, new EvaluateViewBinder(getHostActivity()));
        adapter.register(UserCommendNoDataModel.class, new UserCommendNoDataViewBinder());
        adapter.register(MoreEvaluateModel.class, new SeeMoreEvaluateViewBinder(this::onSeeMoreEvaluateClick));

        // card end binders
        adapter.register(BaseCardTopModel.class, new BaseCardTopViewBinder());
        adapter.register(BaseCardBottomModel.class, new BaseCardBottomViewBinder());

        // setup dynamic card item binders
        adapter.register(DynamicTitleModel.class, new DynamicTitleViewBinder());
        UserTopicAnswerViewBinder item = new UserTopicAnswerViewBinder(getHostActivity());
        // One model class maps to four binders, and the linker returns an index into the to(...)
        // list based on funcType. For example, "dynamic_repost" gives 3 and the repost binder,
        // while an unknown or null funcType falls back to 0, the topic binder.
        adapter.register(TopicAllItemModel.class)
                .to(
                        new UserTopicViewBinder(getHostActivity()),
                        item,
                        new DynamicPostViewBinder(R.layout.topic_dynamic_item_post, getHostActivity(),
                                new DynamicItemActionHandler(EnterSource.TEACHER_CENTER, ucenterService, getHostActivity()),
                                false,
                                false),
                        new DynamicRepostViewBinder(R.layout.topic_dynamic_item_repost, getHostActivity(),
                                new DynamicItemActionHandler(EnterSource.TEACHER_CENTER, ucenterService, getHostActivity()),
                                false,
                                false)
                )
                .withLinker((position, item1) -> {
                    if ("publish_topic".equals(item1.getFuncType())) {
                        return 0;
                    } else if ("publish_viewpoint".equals(item1.getFuncType())) {
                        return 1;
                    } else if ("dynamic_publish".equals(item1.getFuncType())) {
                        return 2;
                    } else if ("dynamic_repost".equals(item1.getFuncType())) {
                        return 3;
                    }
                    return 0;
                });
        // Treats the viewer as already joined when the group's user info belongs to the logged-in
        // user. It builds a GroupInfo with join flag 1 or 0 and passes it to the fans-group
        // handler along with the item's uid.
        adapter.register(IMRoomInfoModel.class, new TFansGroupItemViewBinder(getHostActivity(), new ItemListener.OnItemClickListener<IMRoomInfoModel>() {
            @Override
            public void onItemClick(IMRoomInfoModel item) {
                GroupUser groupUserInfo = item.getGroupUserInfo();
                boolean isJoin = groupUserInfo != null && groupUserInfo.getuId().equals(UserInfoHelper.getUserId());
                String groupId = item.getImGroupId();
                String tId = item.getId();
                String uId = item.getUid();

                GroupInfo groupInfo = new GroupInfo();
                groupInfo.setImGroupId(groupId);
                groupInfo.setId(tId);
                groupInfo.setIsJoin(isJoin ? 1 : 0);
                tcenterWrapper.enter(groupInfo, uId, EnterSource.TEACHER_CENTER);
            }
        }));
        // status regions
        adapter.register(LoadMoreModel.class, new LoadMoreViewBinder(this));

        // The adapter is set only after every binder is registered. notifyDataSetChanged then
        // draws whatever the client already holds.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Wires the left service button, the live-room button, the call button and scroll-to-top. The
     * ask buttons are bound later in bindAskClicks, once a user is loaded.
     */
    private void setupBottomListeners() {
        leftActionText.setOnClickListener(new OnSafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                UCenterStatistics.trackTeacherService(getAppContext(), teacherId);
                if (ucenterService != null) {
                    ucenterService.goTeaService(teacherId, null, fromSource);
                }
            }
        });
        goLiveRoomButton.setOnClickListener(this::onLiveRoomClick);
        contactLayout.setOnClickListener(new OnSafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Forbidden users get a toast. Otherwise the call statistic is recorded and
                // CallNavigator opens the call page for this teacher.
                if (UserInfoHelper.isOperateForbidden()) {
                    ToastUtil.show(getAppContext(), R.string.base_no_operate);
                    return;
                }
                UCenterStatistics.trackCallClick(getAppContext(), teacherId);
                CallNavigator.startCallPageChecked(getHostActivity(), teacherId);
            }
        });
        scrollToTopButton.setOnClickListener(new OnSafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onNewYearRank(NewYearRankModel model) {
        rankLayout.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadImage(getHostActivity(), model.getCover(), rankIcon, 0);
        int rank = model.getRank();
        if (model.isStar()) {
            String rankResult = "第" + rank + "名";
            rankText.setText(rankResult);
            rankText.setVisibility(View.VISIBLE);
        } else {
            rankText.setVisibility(View.GONE);
        }
        rankLayout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (homeService != null) {
                    homeService.msgHandle(model.getAction(), model.getActionContent().toString());
                }
            }
        });
    }

    @Override
    public void refreshIfNeeded() {
        if (fragment != null) {
            fragment.refreshIfNeeded();
        }
    }

    /**
     * Called on every resume, with the flag ensuring only one subscription to the play state.
     */
    public void subscribeMediaState() {
        if (mediaPlayerHolder != null && !mediaStateSubscribed) {
            mediaStateSubscribed = true;
            mediaPlayerHolder.observePlayState().subscribe(RxUtil.emptyObserver());
        }
    }

    /**
     * Listens for teacher-info refresh broadcasts through a registry built with the lifecycle
     * owner, then requests the current page.
     */
    public void registerAndRefresh() {
        new BroadcastRegistry(getLifecycleOwner()).register(refreshReceiver, "action_refresh_teacher_info");
        reloadData();
    }

    /**
     * Only the fans-group IM listener is unregistered here.
     */
    public void release() {
        if (tcenterWrapper != null) {
            tcenterWrapper.unregisterImListener();
        }
    }

    /**
     * Opens the page-view statistic, which trackMainPageUvSecond ends under the same event name.
     */
    public void trackMainPageUv() {
        PageStatistics.onPageStart("问大师模块-老师主页-uv");
    }

    public void trackMainPageUvSecond() {
        PageStatistics.onPageEnd("问大师模块-老师主页-uv");
    }

    /**
     * Reward coins that arrive before the first user load are dropped, because the drawer does not
     * exist yet.
     */
    public void dispatchReward(IMUserRewardCoinModel imUserRewardCoinModel) {
        if (adapterHolder != null) {
            adapterHolder.showRewardCoin(imUserRewardCoinModel);
        }
    }

    public void onRewardFinish() {
        if (adapterHolder != null) {
            adapterHolder.dismissRewardDrawer();
        }
    }

    /**
     * False until the drawer exists.
     */
    boolean isRewardShowing() {
        return adapterHolder != null && adapterHolder.isRewardShowing();
    }

    /**
     * The drawer sees the result first, and ActivityResultHelper is called in every case.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (adapterHolder != null) {
            adapterHolder.onActivityResult(requestCode, resultCode, data);
        }
        ActivityResultHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUserLoaded(User userInfo) {
        if (userInfo == null) {
            return;
        }
        teaCenterPresenter.bindTeacher(recyclerView, topView, userInfo);
        showTeacherDisabledDialog(userInfo);
        updateActionButtons(userInfo);
        initRewardDrawer();
        bindAskClicks(userInfo);
    }

    @Override
    public void onItemChanged(int changePosition) {
        adapter.notifyItemChanged(changePosition);
    }

    @Override
    public boolean isVisibleState() {
        return BaseLingJiFragment.isVisibleState();
    }

    @Override
    public void onRewardList(Bundle bundle) {
        if (liveInfoHolder != null) {
            liveInfoHolder.routerRewardList(bundle);
        }
    }

    @Override
    public void onFollowClick(User userInfo) {
        if (userInfo == null) {
            return;
        }
        if (mineService != null) {
            mineService.reqFollow(
                    getHostActivity(),
                    TAG,
                    Collections.singletonList(userInfo.getId()),
                    !userInfo.isFollow(),
                    new HttpCallback<HttpModel<List<FollowTeaRrequestModel>>>() {
                        @Override
                        public void onSuccess(HttpModel<List<FollowTeaRrequestModel>> request) {
                            if (BaseClient.isSuccess(request)) {
                                Intent intent = new Intent();
                                intent.putExtra("extra_user_id", userInfo.getId());
                                if (userInfo.isFollow()) {
                                    intent.putExtra("extra_user_is_follow", false);
                                    ToastUtil.show(getHostActivity(), R.string.ucenter_user_cancel_follow_tip_success);
                                } else {
                                    FollowGuideDialog.show(getHostActivity());
                                    intent.putExtra("extra_user_is_follow", true);
                                    LoginStatistics.reportFollowUser(UserFollowSourceEnum.UCENTER, userInfo.getId());
                                    ToastUtil.show(getHostActivity(), R.string.ucenter_user_follow_tip_success);
                                }
                                // Broadcasts the user id and the new follow state so that other
                                // screens can update.
                                LocalBroadcastUtil.send("action_modify_follow_user_state", intent);
                                userInfo.setFollow(!userInfo.isFollow());
                                refreshTeacherCard(userInfo);
                            } else {
                                // A response that is not a success shows the network error toast
                                // and leaves the follow flag unchanged.
                                ToastUtil.show(getAppContext(), R.string.base_net_error);
                            }
                        }
                    });
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    @Override
    public void onLiveRoomClosed() {
        UCenterStatistics.trackEnterLiveRoom(getAppContext(), teacherId);
        jumpToLiveRoom();
    }

    /**
     * Handles only topics authored by this teacher. The new item goes just before the first topic
     * in the list, so it leads that section. For example, [User, title, topicA] gives position 2.
     */
    void onTopicAdded(TopicAllItemModel item) {
        if (user == null || adapter == null || !item.getUser().getId().equals(user.getId())) {
            return;
        }
        int position = -1;
        List items = adapter.getItems();
        for (Object object : items) {
            if (object instanceof TopicAllItemModel) {
                position = items.indexOf(object);
                break;
            }
        }

        // With no topic item present, the section position is unknown, so the current page is
        // reloaded instead.
        if (position == -1) {
            reloadData();
            return;
        }

        items.add(position, item);
        adapter.notifyItemInserted(position);
    }

    /**
     * Finds the topic with the same id and removes it. A topic that is not in the list is ignored.
     */
    void onTopicRemoved(TopicAllItemModel item) {
        if (user == null || adapter == null) {
            return;
        }
        List items = adapter.getItems();
        int position = -1;
        for (Object object : items) {
            if (object instanceof TopicAllItemModel) {
                if (((TopicAllItemModel) object).getId().equals(item.getId())) {
                    position = items.indexOf(object);
                    break;
                }
            }
        }
        if (position == -1) {
            return;
        }
        items.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onPageChanged() {
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemVisible(int lastChildPosition) {
        if (teaCenterClient == null) {
            return;
        }
        if (lastChildPosition > teaCenterClient.getTopItemCount()) {
            if (scrollToTopButton.getVisibility() == View.GONE) {
                if (!isFirstScroll) {
                    scrollToTopButton.setVisibility(View.VISIBLE);
                } else {
                    isFirstScroll = false;
                }
            }
        } else {
            if (scrollToTopButton.getVisibility() == View.VISIBLE) {
                scrollToTopButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDataReload() {
        if (teaCenterClient == null) {
            return;
        }
        teaCenterClient.loadMore(getAppContext(), TAG, teacherId);
    }

    @Override
    public void onLoadMore() {
        if (teaCenterClient == null) {
            return;
        }
        teaCenterClient.loadMore(getAppContext(), TAG, teacherId);
    }

    @Override
    public void onLiveRewardSuccess() {
        adapterHolder.reportRewardClick(
                new StatisticsourceModel("V140_live_room_over_reward_succ", "直播间-直播结束-打赏成功"),
                teacherId, null, 0
        );
    }


    // The fragment's calls, under the names it uses for the members above.

    public void onVisible() {
        // Becoming visible starts the page-view statistic, and becoming invisible ends it.
        trackMainPageUv();
    }

    public void onInvisible() {
        trackMainPageUvSecond();
    }

    public void onResume() {
        // Resuming starts the one-time media play-state subscription.
        subscribeMediaState();
    }

    public void onStop() {
    }

    public void onRewardCoin(IMUserRewardCoinModel model) {
        // Forwards the coin event to the reward drawer, if it exists.
        dispatchReward(model);
    }

    /** An open reward drawer closes first; otherwise the back press is not used here. */
    public boolean onBackPressed() {
        if (isRewardShowing()) {
            onRewardFinish();
            return true;
        }
        return false;
    }

    /** A post was published or deleted: the master's list is loaded again. */
    public void onDynamicPost(TopicAllItemModel model) {
        // Restarts from page 1 rather than inserting the model as onTopicAdded does. The model
        // itself is not used.
        reloadFirstPage();
    }

    public void onDynamicDelete(TopicAllItemModel model) {
        // Restarts from page 1 rather than removing the model as onTopicRemoved does.
        reloadFirstPage();
    }
}
