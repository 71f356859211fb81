/*
 * Shows the screen that follows the end of a live broadcast, with a host layout or a viewer layout
 * inside one content container. onPrepare reads the room, an optional preloaded end-of-live model
 * and the follow flag from the arguments and resolves services. onBindView builds the reward
 * drawer, loading controller and follow helper, and onLoadData loads the end-of-live data and
 * stops the live service. bindOverLive picks an OverView and drives it through inflateLayout,
 * bindViews, reset and bindModel in that order. The nested views share the fragment's roomInfo,
 * followed, overInfo and loadingController fields, and back presses go first to the share helper,
 * then to the reward drawer.
 */
package com.lanvovo.dashi.live.room.ui.fragment;

import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.item.RecommendTeacherViewBinder;
import com.lanvovo.dashi.live.room.state.RoomFollowHelper;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.live.room.ui.helper.impl.OverLiveShareHelper;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.reward.CoinSelectionListener;
import com.lanvovo.dashi.reward.drawer.RewardDrawerPresenter;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.config.ChannelConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxTransformers;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.BaseAppNotifyView;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogHelper;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import me.drakeet.multitype.Items;

import mmc.image.ImageLoader;
import oms.mmc.util.OnDebouncedClickListener;
import oms.mmc.util.AppHelper;

public class LiveOverFragment extends BaseLingJiFragment implements RoomComponentListener, CoinSelectionListener {

    /**
     * Passed as the request tag to requestOverLive.
     */
    private static final String TAG = LiveOverFragment.class.getName();

    private IMRoomInfoModel roomInfo;
    /**
     * Preloaded end-of-live data from the arguments; when non-null, loadOverLive uses it instead
     * of a network request.
     */
    private IMOverLiveModel overLiveModel;
    private RewardDrawerPresenter rewardDrawer;
    /**
     * Nullable on purpose: null means the follow state is unknown, and UserOverView.bindModel then
     * resolves it from the host info and stores it back here.
     */
    private Boolean followed;
    private StatusView statusView;
    private WaitLoadingController loadingController;
    private FrameLayout contentLayout;
    private RoomFollowHelper roomFollowHelper;
    /**
     * Created anew on each successful bind; stays null until the first load succeeds, which
     * onBackPressed and showShare check for.
     */
    private OverLiveShareHelper overHelper;
    /**
     * Written by BaseOverView.bindInfo and read later by the avatar click handler.
     */
    private IMOverLiveModel.InfoModel overInfo;

    /**
     * Set by the ARouter injector from the route path; stays null if injection has not run, which
     * stopLiveService tolerates.
     */
    @Autowired(name = "/homes/main")
    HomeService homeService;

    LoginService loginService;

    FMService fmService;

    UCenterService uCenterService;

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle arguments = getArguments();
        // Without arguments the host activity is finished unless already gone, but the services
        // below are still resolved.
        if (arguments == null) {
            if (!AppHelper.isActivityGone(getHostActivity())) {
                getHostActivity().finish();
            }
        } else {
            roomInfo = (IMRoomInfoModel) arguments.getSerializable("extra_room_info");
            overLiveModel = (IMOverLiveModel) arguments.getSerializable("extra_over_live_info");
            // getBoolean returns false when the key is absent, so followed is non-null after this
            // branch and stays null only when there were no arguments.
            followed = arguments.getBoolean("extra_follow_host");
        }
        loginService = ServiceRouter.getLoginService();
        fmService = (FMService) RouterUtils.getService("/fms/main");
        uCenterService = (UCenterService) RouterUtils.getService("/ucenters/main");
    }

    @Override
    public void onBindView(View rootView) {
        // Views must be found first because initViews attaches the retry listener to statusView.
        findViews(rootView);
        initViews();
    }

    /**
     * Requires roomInfo to be non-null, meaning the arguments carried the room info entry.
     */
    private void initViews() {
        if (AppConfig.getInstance().isCustomStyleEnabled()) {
            StatusBarHelper.applyStatusBar(getHostActivity());
        }
        String uid = roomInfo.getUid();
        ConfigOption config = new ConfigOption();
        config.setGiftSingleTab(true);
        // The fragment itself is passed as the CoinSelectionListener, and the single-tab option
        // limits the drawer to one gift tab.
        rewardDrawer = new RewardDrawerPresenter(getView(), config, this);
        rewardDrawer.resetSelectedId(roomInfo.getId(), roomInfo.getLiveId(), uid);

        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the whole load, including showing the loading state again.
                loadOverLive();
            }
        });

        // Shared by the nested UserOverView, whose follow request shows and dismisses it.
        loadingController = new WaitLoadingController(getHostActivity(), this);
        roomFollowHelper = new RoomFollowHelper();
    }

    private void findViews(View rootView) {
        statusView = rootView.findViewById(R.id.base_state_container);
        contentLayout = rootView.findViewById(R.id.content_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_over_layout;
    }

    @Override
    public void onRewardCoin(IMUserRewardCoinModel model) {
        // The drawer is only built in initViews, so a coin event arriving earlier is dropped.
        if (rewardDrawer != null) {
            rewardDrawer.showRewardCoin(model);
        }
    }

    @Override
    public void onLoadData() {
        loadOverLive();
        // Runs right after loadOverLive returns, without waiting for the load result.
        stopLiveService();
    }

    @Override
    public boolean onBackPressed() {
        // The share panel gets the first chance to consume the back press, then the reward drawer;
        // true from either stops the fragment's default handling.
        if (overHelper != null) {
            if (overHelper.onBackPressed()) {
                return true;
            }
        }

        if (rewardDrawer != null) {
            if (rewardDrawer.dismissRewardDrawer()) {
                return true;
            }
        }

        return super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the drawer and to ShareHelper so results started from either flow reach
        // their handler.
        if (rewardDrawer != null) {
            rewardDrawer.onActivityResult(requestCode, resultCode, data);
        }
        ShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    private void loadOverLive() {
        // A detached fragment has no host, so nothing is loaded or shown.
        if (getHostActivity() == null) {
            return;
        }

        Observable.just(getHostActivity())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on each subscription, so a retry also switches the status view back
                        // to loading.
                        statusView.showLoading();
                    }
                })
                .flatMap(new Function<FragmentActivity, ObservableSource<IMOverLiveModel>>() {
                    @Override
                    public ObservableSource<IMOverLiveModel> apply(FragmentActivity activity) throws Exception {
                        // A model from the arguments skips the network; a fetched result is never
                        // written back here, so each retry without arguments requests again.
                        if (overLiveModel != null) {
                            return Observable.just(overLiveModel);
                        }
                        return requestOverLive(TAG, roomInfo.getId(), roomInfo.getLiveId())
                                .flatMap(new Function<HttpModel<IMOverLiveModel>, ObservableSource<IMOverLiveModel>>() {
                                    @Override
                                    public ObservableSource<IMOverLiveModel> apply(HttpModel<IMOverLiveModel> model) throws Exception {
                                        // A missing body or data becomes an error, which reaches
                                        // the error consumer and shows the retry state instead of
                                        // binding null.
                                        if (model == null || model.getData() == null) {
                                            return Observable.error(new IllegalStateException("数据有误"));
                                        }
                                        return Observable.just(model.getData());
                                    }
                                });
                    }
                })
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<IMOverLiveModel>() {
                    @Override
                    public void accept(IMOverLiveModel model) throws Exception {
                        // Bind happens before showContent, so the content is filled when it
                        // becomes visible.
                        bindOverLive(model);
                        statusView.showContent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        statusView.showError();
                    }
                });
    }

    /**
     * The bundle should carry the room info, the optional end-of-live model and the follow flag
     * under the keys read in onPrepare.
     */
    public static LiveOverFragment newInstance(Bundle bundle) {
        LiveOverFragment fragment = new LiveOverFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindOverLive(IMOverLiveModel model) {
        // A fresh share helper is created per bind, replacing any earlier one that onBackPressed
        // would consult.
        overHelper = new OverLiveShareHelper(getHostActivity(), getLifecycleOwner());
        overHelper.bindViews(getView());
        overHelper.showOverLive(model);

        // Clears a layout inflated by an earlier successful load, so retries do not stack views.
        contentLayout.removeAllViews();

        // The host gets the teacher layout; everyone else gets the audience layout.
        OverView overView;
        // Host detection needs a logged-in user and host info; any missing piece falls to the
        // viewer layout. Example: logged-in uid "42" with host uid "42" gives TeacherOverView,
        // while uid "7" gives UserOverView plus the conclusion banner. Logged-out viewers get no
        // banner.
        if (loginService != null && loginService.login() && roomInfo.getHostInfo() != null) {
            String uid = loginService.getUid();
            // The host uid must be non-null since equals is called on it.
            if (roomInfo.getHostInfo().getUid().equals(uid)) {
                overView = new TeacherOverView(getHostActivity(), this);
            } else {
                overView = new UserOverView(getHostActivity(), this);
                showLiveConclusion(model.getInfo());
            }
        } else {
            overView = new UserOverView(getHostActivity(), this);
        }

        // Order matters: bindViews needs the inflated children, reset uses the bound views and
        // sets up the list, and bindModel fills views and list after that.
        overView.inflateLayout(LayoutInflater.from(getContext()), contentLayout);
        overView.bindViews(contentLayout);
        overView.reset();
        overView.bindModel(model);
    }

    private void stopLiveService() {
        if (homeService != null) {
            // Only this call ends the live; it is skipped when the home service was not injected.
            homeService.stopLive();
        }
    }

    private void showLiveConclusion(IMOverLiveModel.InfoModel info) {
        // No conclusion text means no banner and no tracking event; info must be non-null.
        if (TextUtils.isEmpty(info.getLiveConclusion())) {
            return;
        }
        // The event is recorded when the banner is shown, before any click.
        LiveRoomTracker.trackLiveOverFreeConsultClick(getHostActivity(), info.getId());
        BaseAppNotifyView.show(getHostActivity(), info.getLiveConclusion(), info.getAvatar(), new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                AnswerService answersService = (AnswerService) RouterUtils.getService("/answers/main");
                if (answersService != null) {
                    // A tap opens a free consultation room with the user whose uid is in the
                    // end-of-live info, if the answer service resolves.
                    answersService.routerFreeConsultingRoomAutoCreate(LiveOverFragment.this.getLifecycleOwner(), info.getUid(), null);
                }
            }
        });
    }

    public Observable<HttpModel<IMOverLiveModel>> requestOverLive(String tag, String id, String liveId) {
        // Uses the fragment's current context, so it is meant to be called while attached.
        return LiveRoomApi.fetchOverLiveInfo(getContext(), tag, id, liveId);
    }

    public void showShare(boolean show) {
        if (overHelper != null) {
            // The teacher layout's share button calls this with true; the helper decides what
            // enabling means.
            overHelper.setBackEnabled(show);
        }
    }

    /**
     * Implementations are driven in the order inflateLayout, bindViews, reset, bindModel by
     * bindOverLive.
     */
    private interface OverView {
        void bindViews(View rootView);

        void reset();

        void bindModel(IMOverLiveModel overLive);

        void inflateLayout(LayoutInflater inflater, ViewGroup parent);
    }

    /**
     * Holds the view references common to both layouts and binds the shared end-of-live info;
     * subclasses add their own views and behaviour in reset and bindModel.
     */
    private abstract class BaseOverView implements OverView {

        private FragmentActivity activity;
        private LifecycleOwner lifecycleOwner;

        public BaseOverView(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
            this.activity = activity;
            this.lifecycleOwner = lifecycleOwner;
        }

        /**
         * These ids must exist in both the host and viewer layouts, since findViewById is run for
         * both.
         */
        protected TextView followButton;

        protected ImageView closeButton;

        protected TextView liveDurationView;

        protected TextView watchCountView;

        protected TextView fansView;

        protected ImageView avatarView;

        protected TextView nameView;

        protected LifecycleOwner getLifecycleOwner() {
            return lifecycleOwner;
        }

        protected FragmentActivity getActivity() {
            return activity;
        }

        @Override
        public void bindViews(View rootView) {
            closeButton = rootView.findViewById(R.id.close);
            followButton = rootView.findViewById(R.id.follow);
            avatarView = rootView.findViewById(R.id.avatar);
            nameView = rootView.findViewById(R.id.name);
            liveDurationView = rootView.findViewById(R.id.live_duration);
            watchCountView = rootView.findViewById(R.id.watch_count);
            fansView = rootView.findViewById(R.id.fans_count);
        }

        @Override
        public void reset() {

        }

        @Override
        public void bindModel(IMOverLiveModel overLive) {
            bindInfo(overLive);
        }

        private void bindInfo(IMOverLiveModel overLive) {
            // Writes the outer fragment's overInfo, which the avatar click reads later.
            overInfo = overLive.getInfo();
            ImageLoader.getInstance().loadImage(getActivity(), overInfo.getAvatar(), avatarView, R.drawable.base_avatar_round);
            nameView.setText(overInfo.getNickname());
            String duration = overInfo.getLiveDuration();
            // An empty duration hides the line; otherwise it is shown through the formatted string
            // resource.
            if (TextUtils.isEmpty(duration)) {
                liveDurationView.setVisibility(View.GONE);
            } else {
                liveDurationView.setVisibility(View.VISIBLE);
                liveDurationView.setText(getActivity().getResources().getString(R.string.live_room_over_duration, duration));
            }
            watchCountView.setText(overInfo.getOnlineNumMax());
            fansView.setText(overInfo.getFollows());
            avatarView.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    // The click does nothing if the user center service did not resolve.
                    if (uCenterService != null && overInfo != null) {
                        uCenterService.goUCenter(overInfo.getUid(), OrderSourceEnum.LJDS_ZBJS.getSource(),null);
                    }
                }
            });
        }

        /**
         * Hides the button once followed; null counts as not followed. Only UserOverView calls
         * this, through its override.
         */
        void updateFollowButton(Boolean followed) {
            if (followButton == null) {
                return;
            }
            boolean realFollowed = followed == null ? false : followed;
            if (realFollowed) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
                followButton.setText(R.string.live_room_add_follow);
            }
        }
    }

    /**
     * Layout for the broadcaster: no close or follow button, with share and back-to-home actions.
     */
    private class TeacherOverView extends BaseOverView {

        public TeacherOverView(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
            super(activity, lifecycleOwner);
        }

        private TextView shareLive;

        private TextView backToHome;

        @Override
        public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
            inflater.inflate(R.layout.live_room_over_teacher_layout, container, true);
        }

        @Override
        public void bindViews(View rootView) {
            super.bindViews(rootView);
            shareLive = rootView.findViewById(R.id.share_live);
            backToHome = rootView.findViewById(R.id.back_to_home);
        }

        @Override
        public void reset() {
            super.reset();
            // Hidden because the host cannot follow themselves; base updateFollowButton is never
            // called for this view.
            closeButton.setVisibility(View.GONE);
            followButton.setVisibility(View.GONE);
            // When sharing is disabled for the channel the button is only hidden; its click
            // subscription below is still set up.
            if (ChannelConfig.isShareDisabled()) {
                shareLive.setVisibility(View.GONE);
            }
            RxClickUtils.clicks(shareLive)
                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Enables the share helper's back handling via showShare.
                            showShare(true);
                        }
                    });
            RxClickUtils.clicks(backToHome)
                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Finishing the activity leaves the end screen; skipped if the
                            // activity is already going away.
                            if (!AppHelper.isActivityGone(getActivity())) {
                                getActivity().finish();
                            }
                        }
                    });
        }

        @Override
        public void bindModel(IMOverLiveModel overLive) {
            super.bindModel(overLive);
        }
    }

    /**
     * Layout for viewers: follow or consult button, close button and an optional two-column list
     * of recommended teachers.
     */
    private class UserOverView extends BaseOverView {
        UserOverView(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
            super(activity, lifecycleOwner);
        }

        @Override
        public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
            inflater.inflate(R.layout.live_room_over_user_layout, container, true);
        }

        private RecyclerView recyclerView;

        private RAdapter adapter;
        private Items items;

        private Group recommendGroup;

        @Override
        public void bindViews(View rootView) {
            super.bindViews(rootView);
            recyclerView = rootView.findViewById(R.id.recommend_list);
            recommendGroup = rootView.findViewById(R.id.recommend_group);
        }

        /**
         * Must run before showRecommendTeachers, since that method uses items and adapter; both
         * are gated by the same recommend-teacher flag.
         */
        private void setupRecyclerView() {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

            items = new Items();
            adapter = new RAdapter(items);
            adapter.registerBinder(IMOverLiveModel.RecommendTeacherModel.class,
                    new RecommendTeacherViewBinder(getActivity(), getLifecycleOwner()));
            recyclerView.setAdapter(adapter);
        }

        /**
         * Mirrors the last value passed to updateFollowButton and decides what a follow button
         * click does.
         */
        private boolean followedState;

        // Once the host is followed, the button turns into a private consultation entry.
        @Override
        void updateFollowButton(Boolean followed) {
            if (followButton == null) {
                return;
            }
            boolean realFollowed = followed == null ? false : followed;
            if (realFollowed) {
                followedState = true;
                followButton.setText(R.string.live_room_im_consult_teacher);
            } else {
                followedState = false;
                followButton.setText(R.string.live_room_im_follow_title);
            }
        }

        @Override
        public void reset() {
            super.reset();

            if (AppConfig.getInstance().isShowCloseButton()) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                closeButton.setVisibility(View.INVISIBLE);
            }

            followButton.setVisibility(View.VISIBLE);
            RxClickUtils.clicks(closeButton)
                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!AppHelper.isActivityGone(getActivity())) {
                                getActivity().finish();
                            }
                        }
                    });

            if (AppConfig.getInstance().isShowRecommendTeacher()) {
                setupRecyclerView();
            }

            followButton.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // Already following means the click opens a private consultation with the
                    // host; the tracking event fires only if the answer service resolved.
                    if (followedState) {
                        AnswerService answersService = (AnswerService) RouterUtils.getService("/answers/main");
                        if (answersService != null) {
                            LiveRoomTracker.trackLiveEndPageEvent("私聊老师");
                            answersService.routerFreeConsultingRoomAutoCreate(LiveOverFragment.this, roomInfo.getHostInfo().getUid(), null);
                        }
                    } else {
                        // Not following yet means the click sends a follow request.
                        LiveRoomTracker.trackLiveEndPageEvent("关注老师");

                        // Wrapping the request in just(1).flatMap lets the lifecycle binding cover
                        // the request and its loading indicator.
                        Observable.just(1)
                                .flatMap(new Function<Object, ObservableSource<Boolean>>() {
                                    @Override
                                    public ObservableSource<Boolean> apply(Object o) throws Exception {
                                        return roomFollowHelper.requestFollow(UserOverView.this.getActivity(), roomInfo)
                                                .compose(RxTransformers.applySchedulers())
                                                .doOnSubscribe(new Consumer<Disposable>() {
                                                    @Override
                                                    public void accept(Disposable disposable) throws Exception {
                                                        // The loading dialog appears when the request is
                                                        // subscribed, and both outcome callbacks dismiss it.
                                                        loadingController.show();
                                                    }
                                                });
                                    }
                                })
                                .as(LifecycleTransformers.bindLifecycle(UserOverView.this.getLifecycleOwner()))
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean succeeded) throws Exception {
                                        loadingController.dismiss();
                                        if (succeeded) {
                                            showFollowSuccess();
                                            // The new label comes from the host info in roomInfo
                                            // rather than from succeeded, so it only switches if
                                            // that flag reads true.
                                            boolean followState = roomInfo.getHostInfo().isFollow();
                                            updateFollowButton(followState);
                                        } else {
                                            ToastUtils2.showToast(LiveOverFragment.this.getContext(), R.string.base_follow_fail);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Errors only dismiss the loading dialog; no toast is
                                        // shown, unlike a false result.
                                        loadingController.dismiss();
                                    }
                                });
                    }
                }
            });
        }

        private void showRecommendTeachers(List<IMOverLiveModel.RecommendTeacherModel> list) {
            // An empty or null list hides the whole recommend group.
            if (list == null || list.isEmpty()) {
                recommendGroup.setVisibility(View.GONE);
            } else {
                recommendGroup.setVisibility(View.VISIBLE);
                // Items are appended; each bind builds a new UserOverView with a fresh list, so
                // there are no duplicates.
                items.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }

        private void showFollowSuccess() {
            DialogHelper.show(getActivity());
        }

        @Override
        public void bindModel(IMOverLiveModel overLive) {
            super.bindModel(overLive);
            List<IMOverLiveModel.RecommendTeacherModel> list = overLive.getRecommendTeacherList();

            // The flag from the arguments wins; host info is consulted only when the fragment had
            // no arguments.
            if (followed == null) {
                followed = roomInfo.getHostInfo().isFollow();
            }
            updateFollowButton(followed);

            // Same gate as in reset, so items and adapter exist before they are used.
            if (AppConfig.getInstance().isShowRecommendTeacher()) {
                showRecommendTeachers(list);
            }
        }
    }
}
