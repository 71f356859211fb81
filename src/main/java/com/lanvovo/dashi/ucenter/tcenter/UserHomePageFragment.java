/*
 * Shows one user's home page inside a lazily loaded pager fragment. onPrepare reads the user id
 * and context keys from the arguments, looks up four routed services and subscribes to dynamic
 * post and delete events. onBindView closes the host activity when there is no user id. onLoadData
 * wires the back and retry clicks and starts the network load. A loaded user picks one of three
 * presenters, or a redirect, by teacher flag and feature switches. Lifecycle, back press, coin
 * reward and activity-result calls are then forwarded to the presenters that exist, and the error
 * state swaps status-bar styling, which refreshIfError undoes before retrying.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.CoinSelectionListener;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.association.AssociationService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UcenterApi;
import com.lanvovo.dashi.ucenter.teacher.TeacherHomePresenter;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.bus.SwitchManager;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import io.reactivex.functions.Consumer;

/**
 * Also acts as the CoinSelectionListener passed into each presenter's constructor, so coin choices
 * come back here and are fanned out by onRewardCoin.
 */
public class UserHomePageFragment extends BaseVpLazyFragment implements CoinSelectionListener {
    /**
     * Used as the request tag passed to UcenterApi.getUserInfo.
     */
    private static final String TAG = "UCenterFragment";
    private String userId;
    private String userSource;
    private StatusView statusView;
    private TopBar topBar;
    private FrameLayout container;
    /**
     * Set when showLoadFailed added status-bar padding and dark text, so refreshIfError undoes
     * that styling once and only when it was applied.
     */
    private boolean errorShown = false;
    /**
     * Backs isPageResumed and is driven only by onRefresh2 and onHide.
     */
    private boolean resumed;
    private UCenterService uCenterService;
    private AssociationService associationService;
    private AnswerService answerService;
    private HomeService homeService;

    private String serviceId;
    private String extraQuest;

    /**
     * At most one of these three is assigned per call to showUserPage, chosen by the loaded user,
     * and all stay null until a user loads or when the redirect path is taken.
     */
    private UserHomePresenter minePresenter;
    private TeacherHomePresenter teacherPresenter;
    private TeacherHomeHelper homePresenter;

    /**
     * The bundle should carry the keys read in onPrepare; without "key_user_id" the page closes
     * itself in onBindView.
     */
    static UserHomePageFragment newInstance(Bundle bundle) {
        UserHomePageFragment fragment = new UserHomePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ucenter_tcenter_fragment;
    }

    @Override
    public void onBindView(View view) {
        // Relies on onPrepare having already filled userId from the arguments; an empty or absent
        // id ends the host activity instead of binding views.
        if (TextUtils.isEmpty(userId)) {
            finishActivity();
            return;
        }
        container = (FrameLayout) view.findViewById(R.id.container);
        statusView = (StatusView) view.findViewById(R.id.base_state_container);
        topBar = (TopBar) view.findViewById(R.id.top_bar);
    }

    @Override
    public void onLoadData() {
        topBar.getBackView().setOnClickListener(this::onTopBarClick);
        statusView.setOnRetryClickListener(this::onRetryClick);
        resetAndLoad();

    }

    @Override
    public boolean onBackPressed() {
        // The new teacher presenter is asked first; the first one that consumes the press stops
        // the chain, and the user presenter is never consulted.
        if (teacherPresenter != null && teacherPresenter.onBackPressed()) {
            return true;
        }
        if (homePresenter != null && homePresenter.onBackPressed()) {
            return true;
        }
        return super.onBackPressed();
    }

    private void onTopBarClick(View view) {
        finishActivity();
    }

    private void onRetryClick(View view) {
        resetAndLoad();
    }

    /**
     * 显示出错信息
     */
    private void showLoadFailed() {
        if (statusView != null) {
            statusView.showError();
            errorShown = true;
            // The error view sits under a transparent status bar, so the container gets top
            // padding and dark status text; the top bar is shown so the user can still leave the
            // page.
            container.setBackgroundColor(getResources().getColor(R.color.base_list_divider));
            StatusBarUtils.setTransparentStatusBar(getHostActivity());
            StatusBarUtils.setPaddingTop(getHostActivity(), container);
            StatusBarUtils.setStatusBarTextDark(getHostActivity());
            topBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重置状态并重新加载
     */
    private void resetAndLoad() {
        // The top bar stays hidden during loading and on success, and reappears only through
        // showLoadFailed.
        topBar.setVisibility(View.GONE);
        loadUserInfo();

    }

    private void subscribeDynamicDelete() {
        // The subscription is bound to the fragment lifecycle, and each deleted dynamic goes to
        // the first non-null presenter in the order teacher presenter, helper, user presenter;
        // events before any presenter exists are dropped.
        RxBus.getDefault()
                .toObservable("key_dynamic_del", TopicAllItemModel.class)
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<TopicAllItemModel>() {
                    @Override
                    public void accept(TopicAllItemModel model) throws Exception {
                        if (teacherPresenter != null) {
                            teacherPresenter.onDynamicDeleted(model);
                        } else if (homePresenter != null) {
                            homePresenter.onDynamicDeleted(model);
                        } else if (minePresenter != null){
                            minePresenter.onDynamicDeleted(model);
                        }
                    }
                }, RxClickUtils.errorConsumer());
    }

    private void subscribeDynamicPost() {
        // Same routing order as subscribeDynamicDelete, applied to newly posted dynamics.
        RxBus.getDefault()
                .toObservable("key_dynamic_post", TopicAllItemModel.class)
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<TopicAllItemModel>() {
                    @Override
                    public void accept(TopicAllItemModel model) throws Exception {
                        if (teacherPresenter != null) {
                            teacherPresenter.onDynamicPosted(model);
                        } else if (homePresenter != null) {
                            homePresenter.onDynamicPosted(model);
                        }  else if (minePresenter != null){
                            minePresenter.onDynamicPosted(model);
                        }
                    }
                }, RxClickUtils.errorConsumer());
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("key_user_id");
            userSource = bundle.getString("key_user_source");
            serviceId = bundle.getString("key_service_id");
            extraQuest = bundle.getString("extra_quest");
        }
        // Lookups may return null; showUserPage checks homeService and answerService before use,
        // while the association and ucenter services are handed to presenters as they are.
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        associationService = (AssociationService) NavigationHelper.getService("/associations/main");
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        homeService = (HomeService) NavigationHelper.getService("/homes/main");
        // Subscribing here, before any user loads, means events that arrive early fall through the
        // null checks.
        subscribeDynamicPost();
        subscribeDynamicDelete();
    }

    private void showUserPage(User user) {
        if (user.isTeacher()) {
            // When opened from this source, a teacher page also starts the ask flow: tarot
            // teachers go to their ask link through homeService, and all others go to a normal
            // question through answerService, with the vip id null when the user has no vip model.
            if ("ask_normal_question_from_h5".equals(userSource)) {
                if ((user.getAttributeType() == TeacherTypeEnum.TAROT.getType())) {
                    if (homeService != null && user.getAttributeAsk() != null && !TextUtils.isEmpty(user.getAttributeAsk().getAskLink())) {
                        homeService.routerUrl(user.getAttributeAsk().getAskLink());
                    }
                } else {
                    if (answerService != null) {
                        String vipId = user.getVipModel() == null ? null : user.getVipModel().getNormalAskVipId();
                        answerService.routerAskNormalQuestion(user.getId(), vipId, userSource);
                    }
                }

            }

            StatisticsHelper.onEvent("melterio_teacher_homepage", "老师主页");
            PageEventTracker.trackTeacherHome(getHostActivity(), userId);
            StatusBarUtils.setTransparentStatusBar(getHostActivity());
            // Switch off builds the TeacherHomeHelper, switch on builds the TeacherHomePresenter;
            // either is started right away and started again on each onVisible.
            if (!SwitchManager.getInstance().isNewTeacherHomeEnabled()) {
                homePresenter = new TeacherHomeHelper(getHostActivity(), this, statusView, user, userSource, extraQuest, serviceId, associationService, this);
                homePresenter.start();
            } else {
                teacherPresenter = new TeacherHomePresenter(getHostActivity(), this, statusView, user, userSource, extraQuest, serviceId, associationService, this);
                teacherPresenter.start();
            }
        } else {
            // A non-teacher is sent to an external user page only when the redirect switch is on
            // and a router is set; the activity then finishes and no presenter is created.
            if (SwitchManager.getInstance().isUserPageRedirectEnabled()) {
                if (SwitchManager.getInstance().getUserPageRouter() != null) {
                    SwitchManager.getInstance().getUserPageRouter().openUserPage(getHostActivity(), userId);
                    finishActivity();
                    return;
                }
            }
            StatisticsHelper.onEvent("melterio_mine_homepage", "我的主页");
            PageEventTracker.trackUserHome(user.getId());
            StatusBarUtils.setTransparentStatusBar(getHostActivity());
            // This presenter is built but not started here, and it receives dynamic events, coin
            // rewards and onDestroyView, but not the visibility, resume, stop or activity-result
            // calls.
            minePresenter = new UserHomePresenter(uCenterService, associationService, getHostActivity(), this, statusView, user, this);
        }
    }

    private void loadUserInfo() {
        // The loading view is shown first; the request is adapted by the provider factory and
        // bound to the lifecycle, so a result arriving after teardown is not delivered.
        statusView.showLoading();
        UcenterApi.getUserInfo(getHostActivity(), TAG, userId)
                .compose(ProviderFactory.createAdapter())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(model -> {
                    onUserLoaded(model);
                }, e -> {
                    onUserLoadError(e);
                });
    }

    private void onUserLoaded(HttpModel<User> model) throws Exception {
        User user = model.getData();
        // A successful response with no user data is treated the same as a network failure.
        if (user == null) {
            showLoadFailed();
            return;
        }
        showUserPage(user);
    }

    private void onUserLoadError(Throwable throwable) throws Exception {
        showLoadFailed();
    }

    @Override
    public void onRefresh2() {
        super.onRefresh2();
        resumed = true;
    }

    @Override
    public void onHide() {
        super.onHide();
        resumed = false;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Restarts the teacher presenters when the pager page becomes visible again; the user
        // presenter is not restarted.
        if (teacherPresenter != null) {
            teacherPresenter.start();
        }
        if (homePresenter != null) {
            homePresenter.start();
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        if (teacherPresenter != null) {
            teacherPresenter.pause();
        }
        if (homePresenter != null) {
            homePresenter.pause();
        }
    }

    public void refreshIfError() {
        // Acts only when the status view reports a nonzero status; the padding and light text are
        // reset before the status view retries.
        if (statusView != null && statusView.getViewStatus() != 0) {
            if (errorShown) {
                errorShown = false;
                StatusBarUtils.setTransparentStatusBar(getHostActivity());
                StatusBarUtils.clearPaddingTop(container);
                StatusBarUtils.setStatusBarTextLight(getHostActivity());
            }
            statusView.performRetry();
        }
    }

    /**
     * True after onRefresh2 and false again after onHide.
     */
    public boolean isPageResumed() {
        return resumed;
    }

    @Override
    public void onRewardCoin(IMUserRewardCoinModel coinModel) {
        // Every created presenter gets the reward, not just the first one as with dynamic events.
        if (teacherPresenter != null) {
            teacherPresenter.onRewardCoin(coinModel);
        }
        if (homePresenter != null) {
            homePresenter.onRewardCoin(coinModel);
        }
        if (minePresenter != null) {
            minePresenter.onRewardCoin(coinModel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (teacherPresenter != null) {
            teacherPresenter.onActivityResult(requestCode, resultCode, data);
        }
        if (homePresenter != null) {
            homePresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // Presenters release their views before the base class tears down its own view.
        if (teacherPresenter != null) {
            teacherPresenter.onDestroyView();
        }
        if (homePresenter != null) {
            homePresenter.onDestroyView();
        }
        if (minePresenter != null) {
            minePresenter.onDestroyView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the TeacherHomeHelper gets an onDestroy callback.
        if (homePresenter != null) {
            homePresenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and stop are forwarded only to the two teacher presenters.
        if (teacherPresenter != null) {
            teacherPresenter.onResume();
        }
        if (homePresenter != null) {
            homePresenter.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (teacherPresenter != null) {
            teacherPresenter.onStop();
        }
        if (homePresenter != null) {
            homePresenter.onStop();
        }
    }
}
