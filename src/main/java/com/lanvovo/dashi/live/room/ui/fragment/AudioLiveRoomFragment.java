/*
 * Hosts one live room, switching between an audio layout and a video layout. onPrepare reads the
 * room and live models from the arguments. onBindView leaves any FM live session and builds the
 * room through the shared RoomComponentManager. Broadcast receivers and RxBus subscriptions, set
 * up in onCreate and bound to the lifecycle, route room events to the matching component.
 * runWhenRoomReady checks the IM group, releases the room and then runs a callback. releaseRoom
 * runs at most once, guarded by isRoomReleased, and onDestroy calls it unless keepRoomAlive is
 * set.
 */
package com.lanvovo.dashi.live.room.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.state.RoomFollowHelper;
import com.lanvovo.dashi.live.room.contract.RoomStateView;
import com.lanvovo.dashi.live.room.ui.helper.impl.RoomUiHelperImpl;
import com.lanvovo.dashi.live.room.contract.RoomSeatApplyView;
import com.lanvovo.dashi.live.room.model.AnnualResultModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
import com.lanvovo.dashi.live.room.ui.dialog.LiveLotteryDialog;
import com.lanvovo.dashi.livestream.util.ImRoomConverter;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.reward.CoinSelectionListener;
import com.lanvovo.dashi.reward.drawer.RewardDrawerActions;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 直播间核心Fragment,包含主要直播间逻辑
 *
 */
public class AudioLiveRoomFragment extends BaseLingJiFragment implements
        RoomComponentListener, CoinSelectionListener {

    /**
     * Target room stored by setLiveInfoToPare and handed to the live service by goToLive; it stays
     * null until the setter is called.
     */
    private LiveInfoModel liveInfoToPare;
    /**
     * When true, onDestroy skips releaseRoom, so the shared component manager keeps its components
     * after this fragment is destroyed.
     */
    protected boolean keepRoomAlive;
    /**
     * Set only in onPrepare, from liveInfo; it stays false when no live info was passed. It picks
     * the layout in getLayoutId and gates cameraSwitchReceiver.
     */
    private boolean isVideoLive;

    /**
     * The bundle should carry extra_room_info and/or extra_live_info, which onPrepare reads back;
     * with no arguments at all, onPrepare finishes the activity.
     */
    public static AudioLiveRoomFragment newInstance(Bundle bundle) {
        AudioLiveRoomFragment fragment = new AudioLiveRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resolved through the router in onPrepare and may be null, which onBindView checks before
     * using it.
     */
    private FMService fmService;

    /**
     * Read from the arguments and may be null; initComponents converts it into the IM room model
     * and copies its video and camera flags.
     */
    private LiveInfoModel liveInfo;
    //原始数据model
    private IMRoomInfoModel roomInfo;

    /**
     * Taken from RoomComponentManager.getInstance(), so its components are shared beyond this
     * fragment. It is null until initComponents runs, which is why most handlers check it first.
     */
    protected RoomComponentManager roomComponent;
    /**
     * Created at the end of initComponents; until then onRewardTeacher returns without reporting.
     */
    private RoomFollowHelper rewardPresenter;
    /**
     * Makes releaseRoom run releaseAll only once, for example when runWhenRoomReady has already
     * released and onDestroy calls it again.
     */
    private boolean isRoomReleased = false;

    /**
     * 注册广播
     */
    private void registerReceivers() {
        // The receiver fields used below are set by their field initializers during construction,
        // so they are non-null when onCreate calls this method.
        BroadcastRegistry registry = new BroadcastRegistry(getLifecycleOwner());
        registry.register(userInfoReceiver, "action_update_user_info");
        registry.register(userOperateReceiver, "action_show_user_operate_dialog");
        registry.register(followStateReceiver, "action_modify_follow_user_state");
        registry.register(payServiceReceiver, "action_pay_service");
        registry.register(cameraSwitchReceiver, "extra_camera_switch");
        registry.register(freeAskReceiver, "action_free_ask");
        registry.register(statusReceiver, "action_publish");

        //登录成功后
        registry.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // After a login the core component reloads the room with true; nothing happens
                // when the core component is absent.
                if (AudioLiveRoomFragment.this.roomComponent.getLiveCoreComponent() != null) {
                    AudioLiveRoomFragment.this.roomComponent.getLiveCoreComponent().reloadRoom(true);
                }
            }
        }, "action_login_success");

        //刷新元宝
        registry.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //请求元宝数目
                getRoomViewModel().requestIngot(getTag(), getLifecycleOwner());
            }
        }, "action_update_ingot");

        //遭遇开奖结果广播
        registry.register(anniversaryReceiver, "anniversary_action");

        //确定关闭房间
        RxBus.getInstance()
                .toObservable("action_close_live_room", String.class)
                .compose(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(this::onCloseRoomAction, this::onCloseRoomError);

        //打赏老师成功后,上报打赏结果
        RxBus.getInstance().toObservable("action_reward_teacher", Integer.class)
                .compose(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(this::onRewardTeacher, RxClickUtils.errorConsumer());

    }

    private void onRewardTeacher(Integer integer) throws Exception {
        // Returns until room info exists and initComponents has created rewardPresenter.
        if (getRoomInfo3() == null || rewardPresenter == null) {
            return;
        }

        // Reports with the current reward drawer, a fixed statistics source, the IM room info and
        // the event's integer value.
        rewardPresenter.reportReward(roomComponent.getRewardDrawer(),
                new StatisticsourceModel("V140_live_room_contribution_reward_succ",
                        "\u76f4\u64ad\u95f4-\u4e0a\u5ea7\u7528\u6237\u4e0b\u5ea7-\u6253\u8d4f\u6210\u529f"),
                getRoomInfoIm(), integer);
    }

    private void onCloseRoomError(Throwable throwable) throws Exception {
        finishActivity();
    }

    /**
     * If roomComponent or its room component is not yet created, runWhenRoomReady drops the
     * callback and the close event has no effect.
     */
    private void onCloseRoomAction(String s) throws Exception {
        runWhenRoomReady(this::closeRoom);
    }

    private void closeRoom() {
        finishActivity();
    }


    /**
     * Because the manager is a singleton, a non-empty component map means components from an
     * earlier room are still held, so they are released before this room's data is loaded.
     */
    protected void initComponents(View rootView) {
        roomComponent = RoomComponentManager.getInstance();
        Map componentMap = roomComponent.getComponentMap();
        if (componentMap != null && !componentMap.isEmpty()) {
            //重置房间数据
            roomComponent.releaseAll();
        }
        //房间初始化信息
        IMRoomInfoModel convert = ImRoomConverter.convert(liveInfo);
        // When the live info cannot be converted, the serialized room info from the arguments is
        // used as the base, and the video and camera flags below are taken from liveInfo when present.
        if (convert == null) {
            convert = roomInfo;
        }
        if (liveInfo != null) {
            convert.setIsVideo(liveInfo.getIsVideo());
            convert.setEnableCamera(liveInfo.isEnableCamera());
        }
        // Initializes the components with the resolved room model, then shares the manager through
        // the view model so other parts can reach the same components.
        roomComponent.init(getSelf3(), getHostActivity(), getLifecycleOwner(), rootView, convert);
        getRoomViewModel().shareComponentProvider(roomComponent);
        rewardPresenter = new RoomFollowHelper();
    }

    /**
     * 推流状态广播
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        // extra_status defaults to true, so an intent without it stops the local preview; only an
        // explicit false starts it.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (roomComponent == null) {
                return;
            }
            boolean isPublish = intent.getBooleanExtra("extra_status", true);
            if (!isPublish) {
                roomComponent.getLiveCoreComponent().startLocalPreview();
            } else {
                roomComponent.getLiveCoreComponent().stopLocalPreview();
            }
        }
    };

    /**
     * 用户信息改变后更新当前用户
     */
    private BroadcastReceiver userInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The update is applied only when the intent carries a user. Avatar, default-avatar
            // flag, nickname and sex are copied onto the current sender, which is then shared
            // again through the view model.
            if (intent.getSerializableExtra("extra_user_info") != null) {
                User user = (User) intent.getSerializableExtra("extra_user_info");
                IMSendUserModel sendUser = getSendUser();
                sendUser.setDefaultAvatar(user.isDefaultAvatar());
                sendUser.setNickname(user.getNickname());
                sendUser.setSex(user.getSex());
                sendUser.setAvatar(user.getAvatar());
                getRoomViewModel().shareCurrentUser(sendUser);
            }
        }
    };

    /**
     * 查看用户信息
     */
    private BroadcastReceiver userOperateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (roomComponent == null) {
                return;
            }
            String uid = intent.getStringExtra("extra_u_id");
            boolean isSecret = intent.getBooleanExtra("extra_is_secret", false);
            // Blocked only when all of these hold: the viewer is neither admin nor host, the
            // target is secret, and the uid is not the viewer's own. For example, a normal user
            // opening their own secret profile still passes.
            if (!getSendUser().isAdminRole() && !getSendUser().isHostRole() && isSecret && !getSendUser().getUid().equals(uid)) {
                ToastUtils2.showToast(getHostActivity(), getHostActivity().getString(R.string.live_room_can_not_view_info));
                return;
            }
            // The boolean result is ignored; the subscription only triggers the user info request
            // with false, and errors are printed.
            roomComponent.getRoomTipComponent().requestUserInfo(uid, false)
                    .compose(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            e.printStackTrace();
                            e.getMessage();
                        }
                    });

        }
    };

    /**
     * 用户关注状态
     */
    private BroadcastReceiver followStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only follow changes for the room's host matter. The new state goes both to the view
            // model and to the view component.
            if (intent == null) {
                return;
            }
            try {
                String uid = intent.getStringExtra("extra_user_id");
                if (getRoomInfo3() == null) {
                    return;
                }
                if (uid.equals(getRoomInfoIm().getHostInfo().getUid())) {
                    boolean isFollowed = intent.getBooleanExtra("extra_user_is_follow", false);
                    getRoomViewModel().shareHostFollowState(isFollowed);
                    roomComponent.getViewComponent().onFollowStateChanged(isFollowed);
                }
            } catch (NullPointerException e) {

            }
        }
    };


    private BroadcastReceiver freeAskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The question's title becomes the seat application text. Tracking happens first, so
            // when there is no apply component the click is still tracked.
            IMShopCartModel.QuestionModel model =
                    (IMShopCartModel.QuestionModel) intent.getSerializableExtra("extra_server_question");
            if (getRoomInfo3() == null) {
                return;
            }
            IMRoomInfoModel roomInfoModel = getRoomInfoIm();
            LiveRoomTracker.trackBagQuestionServiceBuyClick(getContext(), roomInfoModel.getLiveId(),
                    roomInfoModel.getHostInfo().getUid(), roomInfoModel.getId());
            RoomSeatApplyView roomSeatApplyView = roomComponent.getApplySeatComponent();
            if (roomSeatApplyView != null) {
                roomSeatApplyView.applyOnSeat(model.getTitle());
            }
        }
    };

    /**
     * 创建订单
     */
    private BroadcastReceiver payServiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            IMServerCardModel serverCardModel =
                    (IMServerCardModel) intent.getSerializableExtra("extra_server_card_info");
            // Passes the card from the intent to the pay component with order source LJDS_ZBGWDXD.
            roomComponent.getPayComponent().requestPay(serverCardModel, OrderSourceEnum.LJDS_ZBGWDXD);
        }
    };

    /**
     * 更新相机推流状态
     */
    private BroadcastReceiver cameraSwitchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Audio rooms ignore camera broadcasts. When extra_camera_enable holds its own key
            // string, the camera is enabled later directly. Otherwise the current state decides:
            // enabled leads to enableCameraLater, disabled marks the sender's camera as off.
            if (!isVideoLive) {
                return;
            }
            if (intent.getStringExtra("extra_camera_enable") != null &&
                    intent.getStringExtra("extra_camera_enable").equals("extra_camera_enable")) {
                roomComponent.getLiveCoreComponent().enableCameraLater();
            } else {
                // 更新推流视频状态
                if (roomComponent.getLiveCoreComponent().isCameraEnabled()) {
                    roomComponent.getLiveCoreComponent().enableCameraLater();
                } else {
                    roomComponent.getLiveCoreComponent().setUserCameraState(false, getSendUser().getUid());
                }
            }
        }
    };

    /**
     * 遭遇开奖结果广播
     */
    private BroadcastReceiver anniversaryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = "onReceive action = " + intent.getAction();
            // The lottery dialog is shown only when the KEY_ZNQ extra holds a result.
            if (intent.getSerializableExtra("KEY_ZNQ") != null) {
                AnnualResultModel annualResultModel = (AnnualResultModel) intent.getSerializableExtra("KEY_ZNQ");
                if (annualResultModel != null) {
                    LiveLotteryDialog.show(getContext(), annualResultModel);
                }
            }
        }
    };

    /**
     * 加载房间状态
     */
    private ObservableSource<Boolean> loadRoomState(Boolean aBoolean) throws Exception {
        // Ignores its argument and emits the IM group validity check from the room component.
        return roomComponent.getRoomComponent().checkImGroupValid();
    }

    /**
     * 释放房间后执行回调
     */
    private void onRoomCheckResult(VoidCallback callback, Boolean aBoolean) throws Exception {
        // Releases the room whatever the check emitted, then runs the callback, so the callback
        // always sees a released room.
        releaseRoom();
        callback.call();
    }

    @Override
    public void onPrepare() {
        // Reading the models here, before the view is bound, gives getLayoutId and initComponents
        // the data they need.
        Bundle bundle = getArguments();
        if (null == bundle) {
            // bundle为空
            finishActivity();
            return;
        } else {
            roomInfo = (IMRoomInfoModel) bundle.getSerializable("extra_room_info");
            liveInfo = (LiveInfoModel) bundle.getSerializable("extra_live_info");
            if (liveInfo != null) {
                this.isVideoLive = liveInfo.isVideoLive();
            }
        }
        fmService = (FMService) NavigationHelper.navigate("/fms/main");
    }

    /**
     * 仅当房间准备就绪时才执行操作
     */
    public void runWhenRoomReady(final VoidCallback callback) {
        // Silently drops the callback if the components have not been created yet.
        if (roomComponent == null || roomComponent.getRoomComponent() == null) {
            return;
        }
        // The chain runs true, then the IM group check, then the ProviderFactory transformer, then
        // the lifecycle binding, then release and callback. An error goes to the shared consumer,
        // and the callback is not run.
        Observable.just(true)
                .flatMap(this::loadRoomState)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(aBoolean -> onRoomCheckResult(callback, aBoolean), RxClickUtils.errorConsumer());
    }

    @Override
    public int getLayoutId() {
        // A video room uses live_room_video_fragment; an audio room or missing live info uses
        // live_room_fragment.
        return isVideoLive ? R.layout.live_room_video_fragment : R.layout.live_room_fragment;
    }

    /**
     * The room's components load their own data once initComponents has created them.
     */
    @Override
    public void onLoadData() {
    }

    @Override
    public void onBindView(View rootView) {
        // Any FM live session is exited before this room's components are built.
        if (fmService != null) {
            fmService.exitFMLive(getHostActivity());
        }
        initComponents(rootView);
    }

    /**
     * Resets the room state view first, then releases all components. The flag is set only when
     * roomComponent exists, so a call before initComponents does not block a later release.
     */
    private void releaseRoom() {
        if (isRoomReleased) {
            return;
        }
        if (roomComponent != null) {
            RoomStateView actionView = roomComponent.getRoomState();
            if (actionView != null) {
                actionView.onStateReset();
            }
            roomComponent.releaseAll();
            isRoomReleased = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receivers and the CALL_ALERT subscription are registered once per fragment creation; the
        // call alert stream is bound to this fragment's lifecycle.
        registerReceivers();

        RxBus.getInstance().toObservable("CALL_ALERT", IMUserVocCallInstructModel.class)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(this::onCallInstruct, RxClickUtils.errorConsumer());
    }


    private void onCallInstruct(IMUserVocCallInstructModel vocCallInstructModel) throws Exception {
        // A call instruction is handled only when the room component exists.
        RoomUiHelperImpl inviteSeatView = roomComponent.getRoomComponent();
        if (inviteSeatView != null) {
            inviteSeatView.handleCallInstruct(vocCallInstructModel);
        }
    }

    @Override
    public void onDestroy() {
        // Releasing before super.onDestroy lets the components reset while the fragment is still
        // in its destroy callback.
        if (!keepRoomAlive) {
            this.releaseRoom();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (roomComponent != null) {
            // Forwards the hidden flag as-is to every component the manager dispatches to.
            roomComponent.dispatchVisibility(hidden);
        }
    }

    @Override
    public void onRewardCoin(IMUserRewardCoinModel rewardCoinModel) {
        // Coin selections from CoinSelectionListener are shown through the reward drawer.
        roomComponent.getRewardDrawer().showRewardCoin(rewardCoinModel);
    }

    @Override
    public boolean onBackPressed() {
        if (roomComponent != null) {
            RewardDrawerActions rewardDrawer = roomComponent.getRewardDrawer();
            // An open reward drawer consumes back presses first, then the components get a chance;
            // only if neither handles it does the base fragment decide.
            if (rewardDrawer != null && rewardDrawer.isRewardShowing()) {
                return true;
            }
            if (roomComponent.onBackPressed()) {
                return true;
            }
        }
        return super.onBackPressed();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (roomComponent != null) {
            // Results go to the manager first and then to the reward drawer, so both can react to
            // the same request code.
            roomComponent.onActivityResult(requestCode, resultCode, data);
            if (roomComponent.getRewardDrawer() != null) {
                roomComponent.getRewardDrawer().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public LiveInfoModel getLiveInfo() {
        return liveInfo;
    }

    /**
     * 前往直播间
     */
    public void goToLive() {
        // The room is released before navigating, so it stays released even if the live service
        // cannot be resolved. The current activity from AppConfig is cast to FragmentActivity, and
        // liveInfoToPare is passed as set, possibly null.
        releaseRoom();
        LiveService liveService = (LiveService) NavigationHelper.navigate("/lives/main");
        if (liveService == null) {
            return;
        }
        liveService.pareToLive((FragmentActivity) AppConfig.getInstance().getCurrentActivity(), liveInfoToPare);
    }

    /**
     * 设置要进入的直播间参数
     */
    public void setLiveInfoToPare(LiveInfoModel liveInfoToPare) {
        this.liveInfoToPare = liveInfoToPare;
    }

    /**
     * Must be set before onDestroy runs to keep the shared components from being released.
     */
    public void setKeepRoomAlive(boolean keepRoomAlive) {
        this.keepRoomAlive = keepRoomAlive;
    }
}
