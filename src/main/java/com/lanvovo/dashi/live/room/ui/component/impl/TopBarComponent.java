/*
 * Builds and drives the live room's top bar: an optional close button, a share-icon button that
 * toggles the tool box drawer, and an info area for the host, popularity, follow state and fan
 * group. `onLifecycleCreate` registers the component as a room data-store listener. Room-data
 * callbacks (room info, seat reset, popularity, mic control, start and stop, login) then arrive
 * here and are forwarded into `infoAreaView`. That view exists only after `initData`, so most
 * callbacks null-check it first. `refreshInfoArea` records `hostUid` for later reward tips, and
 * `refreshHostUser` caches the fetched host profile in `currentUser` before showing it in a card
 * dialog.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.service.login.persistence.LoginUserRepository;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanvovo.dashi.association_enter.FansGroupFragment;
import com.lanvovo.dashi.association_enter.FansGroupTracker;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.dialog.LoadingDialog;
import com.lanvovo.dashi.live.room.contract.SeatInfoView;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.TeacherInfoDialog;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.widget.infoview.RoomInfoAreaModel;
import com.lanvovo.dashi.live.room.widget.infoview.RoomInfoAreaView;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.drawer.RewardDrawerActions;
import com.lanvovo.dashi.service.association.AssociationService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;

/**
 * 直播间顶部Bar
 */
public class TopBarComponent extends BaseRoomComponent implements SeatInfoView {

    /**
     * Created in `initData`; every method that touches it first checks for null, since callbacks
     * may arrive earlier.
     */
    private RoomInfoAreaView infoAreaView;
    private TopBar topBar;

    private static final String CLASS_NAME = TopBarComponent.class.getName();
    /**
     * Host profile cached by `refreshHostUser`; `showUserCardDialog` reads it without a null
     * check, so it must be set first.
     */
    private User currentUser;
    /**
     * Last host uid seen in `refreshInfoArea`; the fan-group reward callback passes it to
     * `showRewardTip`.
     */
    private String hostUid = "";

    /**
     * Must run before `initData`, which adds its buttons and info area to `topBar`.
     */
    @Override
    protected void bindView(View parentView) {
        topBar = parentView.findViewById(R.id.top_bar);
    }

    /**
     * 更改关注数据
     *
     * @param follow true关注，false未关注
     */
    private void setFollowing(boolean follow) {
        // Ignored until `initData` has created the info area.
        if (infoAreaView != null) {
            infoAreaView.updateFollow(follow);
        }
    }

    /**
     * Pushes the host follow state to the room view model (which shares it with the listeners).
     * It does nothing when the feature is off.
     */
    private void syncFollowState(boolean fromPull, boolean micState) {
        if (!isFeatureEnabled()) {
            return;
        }
        // The synced state can become true only when both flags are false; otherwise it is forced
        // to false.
        boolean shouldSync = !fromPull && !micState;
        // Example: `syncFollowState(true, true)` from `initData` gives `shouldSync` false, so
        // false is stored. With (false, false), the stored value is true only if the view model's
        // follow state is exactly `Boolean.TRUE`; null counts as false.
        boolean followState = shouldSync ? Boolean.TRUE.equals(getRoomViewModel().getFollowHostState()) : shouldSync;
        getRoomViewModel().setHostFollowState(followState);
    }

    /**
     * Fills a `TeacherInfoDialog` from `currentUser` and handles the tag the user taps. It is
     * reached only from `refreshHostUser`, after `currentUser` is set.
     */
    private void showUserCardDialog() {
        final TeacherInfoDialog teacherInfoDialog = new TeacherInfoDialog(getContext(), getLifecycleOwner());
        String userId = currentUser.getId();
        // Followed stays false unless the view model already holds a follow state. In that case
        // the live flag wins, and the profile's own follow flag is used only when the live flag is
        // null.
        boolean follow = false;
        if (getRoomViewModel().getFollowHostState() != null) {
            Boolean followState = getLiveFlag();
            follow = followState != null ? followState : currentUser.isFollow();
        }
        // The card is editable only when the sending user has a non-empty uid equal to the card
        // owner's id.
        boolean notSelf = getSendUser() == null || TextUtils.isEmpty(getSendUser().getUid()) || !getSendUser().getUid().equals(userId);
        TeacherInfoDialog.TeacherInfo teacherInfo = new TeacherInfoDialog.TeacherInfo();
        teacherInfo
                .setTeacherId(currentUser.getId())
                .setSex(currentUser.getSex())
                .setAvatar(currentUser.getAvatar())
                .setName(currentUser.getNickname())
                .setFollowCount(String.valueOf(currentUser.getCareCount()))
                .setFansCount(String.valueOf(currentUser.getFansCount()))
                .setLiveCount(String.valueOf(currentUser.getLiveCount()))
                .setSolveQuestionCount(String.valueOf(currentUser.getAnswerCount()))
                .setDesc(currentUser.getJobTitle())
                .setEditable(!notSelf)
                .setFollowed(follow);

        // The subscription is tied to the lifecycle owner, so a tap that arrives after the owner
        // ends is not handled.
        teacherInfoDialog
                .setTeacherInfo(teacherInfo)
                .showAsync()
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(dialogTag -> {
                    teacherInfoDialog.dismiss();
                    String text = dialogTag.getText();
                    // The dialog is dismissed before any branch, so a bold tag just closes it.
                    if (dialogTag.isBold()) {
                        return;
                    }
                    // A clickable tag asks to follow the host. The dialog's follow state is
                    // refreshed only on a true result with a non-null live flag.
                    if (dialogTag.isClickable()) {
                        getRoomHost().getNavigator().followHost()
                                .compose(ProviderFactory.create())
                                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            ToastUtils2.showToast(getContext(), R.string.live_room_follow_success2);
                                            Boolean followState = getLiveFlag();
                                            //当返回成功的时候再设置弹窗 关注状态
                                            if (followState != null) {
                                                teacherInfoDialog.setFollowedState(followState);
                                            }
                                        }
                                    }
                                }, RxClickUtils.errorHandler());
                    } else if (dialogTag.isNotice()) {
                        // Notice tags carry a URL and highlight tags a user id; both travel in the
                        // tag text.
                        getRoomHost().getNavigator().openUrl(text);
                    } else if (dialogTag.isHighlight()) {
                        getRoomHost().getNavigator().goUCenter(text);
                    }
                });
    }


    /**
     * 更新房间信息
     */
    private void refreshInfoArea() {
        // Needs both the IM room info and the send user; if either is missing, nothing is updated.
        IMRoomInfoModel roomInfo = getRoomInfoIm();

        // A null live flag counts as "not started".
        boolean gotStartedStatus = false;
        if (getLiveFlag() != null) {
            gotStartedStatus = getLiveFlag();
        }
        if (roomInfo != null && getSendUser() != null) {
            IMSendUserModel hostInfo = roomInfo.getHostInfo();
            // Stored in the field so later callbacks, such as the reward tip, use the host of the
            // latest room info.
            hostUid = hostInfo.getUid();
            int popularity = roomInfo.getPopularity();
            //更新缓存的人气对象
            IMRoomPopularityModel lastPopularity = getPopularity2();
            // The cached popularity model is reused when present. Only its popularity and online
            // count are overwritten, so any other fields keep their earlier values before it is
            // shared.
            if (lastPopularity == null) {
                //初次加载，需要赋初始值
                lastPopularity = new IMRoomPopularityModel();
            }
            lastPopularity.setPopularity(popularity);
            lastPopularity.setOnlineNum(roomInfo.getOnlineNum());
            getRoomViewModel().sharePopularityCount(lastPopularity);

            // Passed with the role check so the info area can tell a teacher viewer and the host
            // viewer apart.
            boolean teacher = getSendUser().teacher();

            RoomInfoAreaModel infoAreaModel = new RoomInfoAreaModel(
                    teacher,
                    hostUid,
                    roomInfo.getId(),
                    roomInfo.getLiveId(),
                    hostInfo.getAvatar(),
                    hostInfo.getNickname(),
                    String.valueOf(popularity),
                    roomInfo.getOnlineNum(),
                    roomInfo.getStatus(),
                    gotStartedStatus,
                    "host".equals(getSendUser().getRole()),
                    roomInfo.getGroupInfo()
            );

            if (infoAreaView != null) {
                infoAreaView.setData(getActivity(), infoAreaModel);
            }
        }
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Registration is keyed by this class, so the data store routes room events to this
        // component.
        getRoomHelper().setLiveRoomDataStoreListener(this.getClass(), this);
    }

    @Override
    protected void initData() {
        // The close button exists only when the config enables it, and its icon follows the theme.
        if (ConfigHolder.getInstance().isRoomCloseEnabled()) {
            int iconResId = ConfigHolder.getInstance().isDashiTheme() ? R.drawable.live_dashi_room_close_room : R.drawable.live_room_close_room;
            RxClickUtils.clicks(topBar.addRightImageButton(iconResId, R.id.live_room_close_room), getActivity())
                    .flatMap(new Function<Activity, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(Activity activity) throws Exception {
                            return getRoomHost().getNavigator().confirmClose();
                        }
                    }).as(LifecycleTransformers.bindLifecycle(getLifecycleOwner())).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                getActivity().finish();
                            }
                        }
                    });
            // Video rooms shrink the close button to a 32dp square with a 15dp right margin and a
            // rounded background. This relies on the top bar placing its buttons in a
            // `RelativeLayout`.
            if (getRoomHelper().isVideoLive()) {
                View closeBtnView = topBar.findViewById(R.id.live_room_close_room);
                RelativeLayout.LayoutParams layoutParamsClose = (RelativeLayout.LayoutParams) closeBtnView.getLayoutParams();
                layoutParamsClose.width = DensityUtils.dp2px(getContext(), 32f);
                layoutParamsClose.height = DensityUtils.dp2px(getContext(), 32f);
                layoutParamsClose.rightMargin = DensityUtils.dp2px(getContext(), 15f);
                closeBtnView.setBackgroundResource(R.drawable.live_room_video_common_bg);
            }

        }
        int resId = ConfigHolder.getInstance().isDashiTheme() ? R.drawable.live_dashi_room_info_share_icon : R.drawable.live_room_info_share_icon;
        // The share-icon button always exists, whatever the config, and toggles the tool box
        // drawer.
        RxClickUtils.clicks(topBar.addRightImageButton(resId, R.id.live_room_notice))
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getRoomHost().getToolBoxComponent().toggleDrawer();
                    }
                }, RxClickUtils.errorConsumer());

        infoAreaView = new RoomInfoAreaView(getContext(), getLifecycleOwner());
        // After the view is added, the follow state in the view model is reset to false via
        // `syncFollowState(true, true)`.
        topBar.addCustomView(infoAreaView, R.id.live_room_area_info);
        //先清除一次关注状态 后面再判断
        syncFollowState(true, true);

    }

    @Override
    public void onSeatReset() {
        // A seat reset rebuilds the info area from the current room info.
        refreshInfoArea();
    }

    @Override
    public void setInfoAreaCallback(RoomInfoAreaView.Callback callback) {
        if (infoAreaView != null) {
            infoAreaView.setCallback(callback);
        }
    }

    @Override
    public void updateLiveStatus(boolean isOnMic, boolean isFollowSynced, boolean changeFromPull) {
        if (infoAreaView != null) {
            infoAreaView.updateState(isOnMic, isFollowSynced, changeFromPull);
            // The flags are passed on as (`fromPull`, `micState`) = (`isFollowSynced`,
            // `changeFromPull`), so the stored follow state becomes true only when both are false.
            syncFollowState(isFollowSynced, changeFromPull);
        }
    }

    @Override
    public void clearInfoArea() {
        if (infoAreaView != null) {
            infoAreaView.stopPolling();
        }
    }


    @Override
    public void onLoginState(LoginStateModel loginStateModel) {
        // Null and re-login events are ignored, and a failed login changes nothing, so the
        // callback is installed only after a first successful login.
        if (loginStateModel == null) {
            return;
        }
        if (loginStateModel.isRelogin()) {
            return;
        }
        if (loginStateModel.isLoginSuccess()) {
            if (topBar.getVisibility() != View.VISIBLE) {
                topBar.setVisibility(View.VISIBLE);
            }
            // The info area's avatar, name, follow and fan-group actions have no handler until
            // this runs.
            setInfoAreaCallback(new RoomInfoAreaView.Callback() {
                @Override
                public void onAvatarClick() {
                    refreshHostUser();
                }

                @Override
                public void onNameClick() {
                    refreshHostUser();
                }

                @Override
                public void onFollowChanged(boolean hostNotify) {
                    // Logs a follow event before the request, so it is recorded even if the follow
                    // fails.
                    HashMap<String, String> statisticsMarker = new HashMap<>();
                    statisticsMarker.put("action", "顶部关注");
                    StatisticsHelper.onEvent("liveroom_follow", "直播间_关注", statisticsMarker);
                    getRoomHost().getNavigator().followHost()
                            .compose(ProviderFactory.create())
                            .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        // Marks the cached host as followed only when the
                                        // navigator reports success.
                                        getRoomInfoIm().getHostInfo().setFollow(true);
                                        ToastUtils2.showToast(getContext(), R.string.live_room_follow_success2);
                                    }
                                }
                            }, RxClickUtils.errorHandler());
                }

                @Override
                public void onUnfollowClick(String url) {
                    getRoomHost().getNavigator().openUrl(url);
                }

                @Override
                public void onJoinGroupClick(GroupInfo groupInfo, String appid, String activityId) {
                    // A member goes straight to the fan-group chat, provided the association
                    // service resolves; a non-member sees the join dialog.
                    if (groupInfo.getIsJoin()) {
                        // 直播间粉丝团入口，已加入，直接去粉丝团群聊
                        AssociationService service = (AssociationService) NavigationHelper.navigate("/associations/main");
                        if (service != null) {
                            service.routerFansGroupChatRoom(groupInfo.getId(), groupInfo.getImGroupId());
                        }
                    } else {
                        // The click is tracked with the room id before the join dialog opens.
                        LiveRoomTracker.trackFansGroupJoinClick(getRoomInfoIm().getId());
                        FansGroupFragment fansGroupFragment = new FansGroupFragment();
                        fansGroupFragment.setData(new FansGroupFragment.FansGroupCallback() {
                            @Override
                            public void onDismissRequest() {
                                // Closing the join dialog also toggles the tool box drawer.
                                fansGroupFragment.dismiss();
                                getRoomHost().getToolBoxComponent().toggleDrawer();
                            }

                            @Override
                            public void onRewardJoin(final IMUserRewardCoinModel rewardCoinModel) {
                                // 打赏
                                fansGroupFragment.dismiss();
                                RewardDrawerActions rewardDrawer = getRoomHost().getRewardDrawer();
                                // With a reward model, a successful reward is reported under a
                                // fixed statistics key. Without one, a reward tip for the host
                                // from the last `refreshInfoArea` is shown instead.
                                if (rewardCoinModel != null) {
                                    rewardDrawer.reportReward(
                                            new StatisticsourceModel("V140_live_room_bottom_bar_reward_succ", "直播间-底部打赏按钮-打赏成功"),
                                            rewardCoinModel
                                    );
                                } else {
                                    rewardDrawer.showRewardTip(hostUid);
                                }
                            }

                            @Override
                            public void onActionSelected(ActionModel action) {
                                HomeService service = (HomeService) NavigationHelper.navigate("/homes/main");
                                if (service != null) {
                                    // Hands the action and its content text to the home service,
                                    // if that service resolves.
                                    service.msgHandle(action.getAction(), action.getActionContent().toString());
                                }
                            }
                        }, groupInfo, appid, activityId, FansGroupTracker.TYPE_LIVEROOM);
                        fansGroupFragment.showDialog(getFragment().getChildFragmentManager());
                    }
                }
            });
        }
    }

    @Override
    public void refreshHostUser() {
        // Shadows the field: it reads the uid straight from the current IM room info.
        final String hostUid = getRoomInfoIm().getHostInfo().getUid();

        // A cached profile for the same host is reused without a network call.
        if (currentUser != null && hostUid.equals(currentUser.getId())) {
            showUserCardDialog();
        } else {
            // The loading dialog is shown here and again on subscribe. It is dismissed on error or
            // completion, so a non-success response simply closes it.
            final LoadingDialog loadingDialog = new LoadingDialog(getContext(), getLifecycleOwner());
            loadingDialog.show();
            new LoginUserRepository()
                    .getUserByUid(CLASS_NAME, hostUid)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            loadingDialog.show();
                        }
                    })
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            loadingDialog.dismiss();
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            loadingDialog.dismiss();
                        }
                    })
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel<User>>() {
                        @Override
                        public void accept(HttpModel<User> userHttpModel) throws Exception {
                            // Only a successful response replaces the cached profile and opens the
                            // card.
                            if (BaseClient.isSuccess(userHttpModel)) {
                                currentUser = userHttpModel.getData();
                                showUserCardDialog();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // Any stream error shows the generic network-error prompt.
                            BaseClient.showNetError();
                        }
                    });
        }
    }

    @Override
    public void onRoomInfo(RoomInformationModel roomInformationModel) {
        // Every room-info event rebuilds the info area in full.
        refreshInfoArea();
    }

    @Override
    public void onMicStateChanged(Boolean onlineNum) {
        // A non-null value is forwarded as the follow flag to the info area; null is ignored.
        if (onlineNum != null) {
            setFollowing(onlineNum);
        }
    }

    @Override
    public void onControlMic(IMControlmicModel controlMicModel) {
        if (controlMicModel == null) {
            return;
        }
        // Only events about the current host change the live status; other users' mic events are
        // ignored.
        IMSendUserModel hostInfo = getRoomInfoIm().getHostInfo();
        if (hostInfo != null) {
            String hostUid = hostInfo.getUid();
            if (TextUtils.isEmpty(hostUid)) {
                return;
            }
            if (hostUid.equals(controlMicModel.getUid())) {
                // Each event sets at most one flag. For example, "on" gives (true, false, false),
                // so `syncFollowState` copies the view model's follow state, while "off_line"
                // forces it to false.
                boolean onLineState = "on".equals(controlMicModel.getEvent());
                boolean offlineState = "off_line".equals(controlMicModel.getEvent());
                boolean reConnectState = controlMicModel.getEvent().equals("reconntect");
                updateLiveStatus(onLineState, offlineState, reConnectState);
            }
        }
    }

    @Override
    public void onPopularityUpdate(IMRoomPopularityModel popularityModel) {
        // Popularity pushes are forwarded only once the info area exists.
        if (infoAreaView != null) {
            infoAreaView.updatePopularity(popularityModel);
        }
    }

    @Override
    public void onRoomStopped() {
        if (infoAreaView != null) {
            // A stopped room hides the info area's animation, and a started one shows it again.
            infoAreaView.hideAnimation();
        }
    }

    @Override
    public void onRoomStarted() {
        if (infoAreaView != null) {
            infoAreaView.showAnimation();
        }
    }

    @Override
    public String getTag() {
        // The simple class name serves as the component tag.
        return getClass().getSimpleName();
    }
}
