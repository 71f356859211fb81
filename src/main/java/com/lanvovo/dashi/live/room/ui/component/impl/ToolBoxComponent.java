/*
 * Drives the live room's tool-box drawer, turning taps on its tools into room actions and keeping
 * the drawer's tool data in step with room state. bindView finds the drawer and initData wraps it
 * in a RoomToolBoxContext, so bindView must run before initData, and initData before any handler
 * here that touches the context. After a first successful login, initToolBoxActions installs a
 * chain of callbacks: RecommendRewardGuard may stop two actions, RoleActionRefresher runs the
 * action and then closes the drawer, and the anonymous callback does the work. Role and mode
 * events pick the presenter the context uses. Mic, camera and countdown events change the
 * context's data model and pass it back through setData.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.room.LiveRoomManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRouter;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserManagerTypeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.contract.component.RoomContract;
import com.lanvovo.dashi.live.room.contract.component.RoomStateContract;
import com.lanvovo.dashi.live.room.core.contract.LiveMediaController;
import com.lanvovo.dashi.live.room.LiveRoomDataStore;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.ui.dialog.BeautifyDialog;
import com.lanvovo.dashi.live.room.ui.dialog.ForbidTypeDialog;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.widget.toolbox.RoomToolBoxContext;
import com.lanvovo.dashi.live.room.widget.toolbox.RoomToolBoxDrawer;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxDataModel;
import com.lanvovo.dashi.live.room.widget.toolbox.roomtool.RoomToolPresenterImpl;
import com.lanvovo.dashi.live.room.widget.toolbox.roomtool.RoomRoleToolPresenter;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxCallback;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoBeautifyFeature;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;

import java.util.List;

public class ToolBoxComponent extends BaseRoomComponent implements RoomContract {
    /**
     * Set in initData. onRoleChanged, bindRoleListener, onMicTypeChanged, setCameraType and both
     * countdown handlers use it without a null check, so they must not run before initData; only
     * resetToolBoxContext guards against null.
     */
    private RoomToolBoxContext toolBoxContext;
    /**
     * Created on the first non-teacher role event and kept, so later role and seat-up updates
     * change this same instance before it is set on the context again.
     */
    private RoomRoleToolPresenter roleToolState;
    private RoomToolBoxDrawer drawer;
    /**
     * The dialog and the option it edits are created together on the first beauty request and then
     * reused, so slider values carry over between openings.
     */
    private BeautifyDialog beautifyDialog;
    private ZegoBeautifyOption beautifyOption;

    /**
     * Shows the drawer if it is hidden and installs the action handlers; only onLoginState calls
     * it, after a first successful login.
     */
    private void initToolBoxActions() {
        if (this.drawer.getVisibility() != View.VISIBLE) {
            this.drawer.setVisibility(View.VISIBLE);
        }

        // Each method of this callback does the real work of one tool; bindRoleListener wraps it
        // so most of them also close the drawer, and two are checked before they run.
        this.bindRoleListener(new ToolBoxCallback() {
            // Built on the first request to choose a forbid type and reused after that.
            private ForbidTypeDialog forbidTypeDialog;

            @Override
            public void onChangeTopicBoard(UserRoleEnum role) {
                // Opens the chat input on the bottom bar component.
                ToolBoxComponent.this.getRoomHost().getBottomBarComponent().showChatInput();
            }

            @Override
            public void onLockTopicBoard(UserRoleEnum role) {
                // Opens the room user dialog with the SEAT_UP_USER manager type.
                LiveRouter.showRoomUserDialog(ToolBoxComponent.this.getActivity(), ToolBoxComponent.this.getRoomInfoIm(), UserManagerTypeEnum.SEAT_UP_USER);
            }

            @Override
            public void onExclusiveRecommend(UserRoleEnum role) {
                LiveRouter.showDefaultRoomUserDialog(ToolBoxComponent.this.getActivity(), ToolBoxComponent.this.getRoomInfoIm());
            }

            @Override
            public void onDeviceDetail(UserRoleEnum role, String forbidType) {
                // forbidType is the current state: for "off" the user picks a new type in the
                // dialog, and for any other value, null included, the type is set back to "off"
                // directly.
                if ("off".equals(forbidType)) {
                    if (this.forbidTypeDialog == null) {
                        this.forbidTypeDialog = new ForbidTypeDialog(ToolBoxComponent.this.getContext(), ToolBoxComponent.this.getLifecycleOwner(), new ForbidTypeDialog.OnTypeSelectListener() {
                            @Override
                            public void onTypeSelected(String type) {
                                ToolBoxComponent.this.setForbidType(type);
                            }
                        });
                    }

                    this.forbidTypeDialog.show();
                } else {
                    ToolBoxComponent.this.setForbidType("off");
                }

            }

            @Override
            public void onSendGift(UserRoleEnum role) {
                ToolBoxComponent.this.openShare();
            }

            @Override
            public void onSwitchCallMode(UserRoleEnum role) {
                // Toggles the notice on the room's animation component.
                ToolBoxComponent.this.getRoomHost().getAnimComponent().toggleNotice();
            }

            @Override
            public void onEarpieceMode(UserRoleEnum role) {
                // The owner is tested with isCameraEnabled and everyone else with isCameraOn; if
                // the tested flag is false only a tip is shown and the camera is not switched.
                LiveMediaController roomStateContract = ToolBoxComponent.this.getRoomHost().getLiveCoreComponent();
                if (ToolBoxComponent.this.isOwner() && !roomStateContract.isCameraEnabled()) {
                    ToolBoxComponent.this.showOpenCameraTips();
                } else if (!ToolBoxComponent.this.isOwner() && !roomStateContract.isCameraOn()) {
                    ToolBoxComponent.this.showOpenCameraTips();
                } else {
                    ToolBoxComponent.this.getRoomHost().getLiveCoreComponent().switchCamera();
                }
            }

            @Override
            public void onMirrorMode(UserRoleEnum role) {
                ToolBoxComponent.this.getRoomHost().getAnimComponent().requestServiceRecommend();
            }

            @Override
            public void onAspectRatio(UserRoleEnum role) {
                // Uses the same camera check as onEarpieceMode, so the beauty dialog opens only
                // while the camera is usable for the current role.
                LiveMediaController roomStateContract = ToolBoxComponent.this.getRoomHost().getLiveCoreComponent();
                if (ToolBoxComponent.this.isOwner() && !roomStateContract.isCameraEnabled()) {
                    ToolBoxComponent.this.showOpenCameraTips();
                } else if (!ToolBoxComponent.this.isOwner() && !roomStateContract.isCameraOn()) {
                    ToolBoxComponent.this.showOpenCameraTips();
                } else {
                    // On first use the option fields are filled from the dialog's getters, so the
                    // first slider change sends those starting values for the two fields it does
                    // not touch.
                    if (ToolBoxComponent.this.beautifyDialog == null) {
                        ToolBoxComponent.this.beautifyDialog = new BeautifyDialog(ToolBoxComponent.this.getContext());
                        ToolBoxComponent.this.beautifyOption = new ZegoBeautifyOption();
                        ToolBoxComponent.this.beautifyOption.polishStep = ToolBoxComponent.this.beautifyDialog.getPolishStep();
                        ToolBoxComponent.this.beautifyOption.sharpenFactor = ToolBoxComponent.this.beautifyDialog.getPolishStep();
                        ToolBoxComponent.this.beautifyOption.whitenFactor = ToolBoxComponent.this.beautifyDialog.getWhitenFactor();
                        ToolBoxComponent.this.beautifyDialog.setListener(new BeautifyDialog.OnBeautifyListener() {
                            @Override
                            public void onBeautifyChanged(int type, float value) {
                                // Types 0, 1 and 2 pick the field to update; any other type
                                // updates nothing but still sends the whole option. The feature
                                // mask is enabled before the option is applied, so moving a slider
                                // also turns beautify back on after it was switched off.
                                if (type == 0) {
                                    ToolBoxComponent.this.beautifyOption.polishStep = value;
                                }

                                if (type == 1) {
                                    ToolBoxComponent.this.beautifyOption.sharpenFactor = value;
                                }

                                if (type == 2) {
                                    ToolBoxComponent.this.beautifyOption.whitenFactor = value;
                                }

                                ZegoExpressEngine.getEngine().enableBeautify(ToolBoxComponent.this.getBeautifyFeatures());
                                ZegoExpressEngine.getEngine().setBeautifyOption(ToolBoxComponent.this.beautifyOption);
                            }

                            @Override
                            public void onBeautifyToggle(boolean enable) {
                                // Off passes the NONE feature value; on restores the full mask
                                // from getBeautifyFeatures and leaves the stored option values
                                // unchanged.
                                if (!enable) {
                                    ZegoExpressEngine.getEngine().enableBeautify(ZegoBeautifyFeature.NONE.value());
                                } else {
                                    ZegoExpressEngine.getEngine().enableBeautify(ToolBoxComponent.this.getBeautifyFeatures());
                                }

                            }

                            @Override
                            public void onDismiss() {
                                // Only the owner's video component is told about the dialog,
                                // matching the true flag that is set when the dialog is shown.
                                if (ToolBoxComponent.this.isOwner()) {
                                    ToolBoxComponent.this.getRoomHost().getVideoComponent().setBeautifyShowing(false);
                                }

                            }
                        });
                    }

                    // show runs on every request, whether the dialog was just built or is being
                    // reused.
                    ToolBoxComponent.this.beautifyDialog.show();
                    if (ToolBoxComponent.this.isOwner()) {
                        ToolBoxComponent.this.getRoomHost().getVideoComponent().setBeautifyShowing(true);
                    }

                }
            }

            @Override
            public void onPermissionSetting(UserRoleEnum role) {
                // Logs a tool event, then opens the image picker with true; onFanCloseMic opens
                // the same picker with false.
                LiveRoomTracker.trackToolEvent("拍照");
                ToolBoxComponent.this.getRoomHost().getImComponent().pickImage(true);
            }

            @Override
            public void onSevenDayCompensation(UserRoleEnum role) {
                // Closes the drawer itself before opening settings; RoleActionRefresher calls
                // close again once this returns.
                ToolBoxComponent.this.refreshDrawer();
                ToolBoxComponent.this.getRoomHost().getRoomMenuComponent().openSetting();
            }

            @Override
            public void onQueueMic(UserRoleEnum role) {
                // Teachers get the gift panel; every other role, null included, gets the reward
                // panel with a null argument.
                if (UserRoleEnum.TEACHER == role) {
                    ToolBoxComponent.this.getRoomHost().getImComponent().showGiftPanel();
                } else {
                    ToolBoxComponent.this.getRoomHost().getImComponent().showRewardPanel(null);
                }

            }

            @Override
            public void onMasterCloseMic(UserRoleEnum role) {
                LiveRoomTracker.trackToolEvent("情感测评");
                // Logs a tool event before opening the assessment page through the router.
                LiveRouter.openAssessLive();
            }

            @Override
            public void onFanCloseMic(UserRoleEnum role) {
                LiveRoomTracker.trackToolEvent("图片");
                ToolBoxComponent.this.getRoomHost().getImComponent().pickImage(false);
            }

            @Override
            public void onFanCloseMicUntilLiveEnd(UserRoleEnum role) {
                LiveRouter.openMyLive();
            }

            @Override
            public void followCard(UserRoleEnum role) {
                ToolBoxComponent.this.getRoomHost().getImComponent().sendFollowCard();
            }

            @Override
            public void baZiPaiPan(UserRoleEnum role) {
                // baZiPaiPan and ziWeiPaiPan both open the same dialog through the room actions.
                ToolBoxComponent.this.getRoomHost().getRoomActions().showBaziDialog();
            }

            @Override
            public void ziWeiPaiPan(UserRoleEnum role) {
                ToolBoxComponent.this.getRoomHost().getRoomActions().showBaziDialog();
            }

            @Override
            public void tarot(UserRoleEnum role) {
                LiveRouter.openTarotUrlDialog();
            }

            @Override
            public void mic(UserRoleEnum role) {
                // Both handlers are empty, so the result of toggleMic and any error it reports are
                // dropped here.
                ToolBoxComponent.this.getRoomHost().getLiveCoreComponent().toggleMic().subscribe(on -> {
                }, error -> {
                });
            }

            @Override
            public void camera(UserRoleEnum role) {
                // Unlike onEarpieceMode, this does not check the camera state first.
                ToolBoxComponent.this.getRoomHost().getLiveCoreComponent().toggleCamera();
            }
        });
    }

    private void showOpenCameraTips() {
        // Reads the tip text from the activity's resources, so getActivity must not be null.
        ToastUtils2.showToast(this.getContext(), this.getActivity().getString(R.string.live_room_open_camera_tips));
    }

    @Override
    public void refresh() {
        // Refreshing the component only refreshes the tool context, and does nothing before
        // initData.
        resetToolBoxContext();
    }

    /**
     * Shares the room (its share link, title, introduction and cover).
     */
    private void openShare() {
        // The room info is used without a null check, so it must be loaded before the share tool
        // is tapped.
        IMRoomInfoModel roomInfo = getRoomInfoIm();
        ShareHelper.shareWebPageNoPath(getActivity(), roomInfo.getGroupShareUrl(), roomInfo.getTitle(), roomInfo.getIntroduction(), roomInfo.getCover(), null);
    }

    private void resetToolBoxContext() {
        if (this.toolBoxContext != null) {
            this.toolBoxContext.refresh();
        }
    }

    /**
     * Returns true only when the current user's uid stays in the seat list's apply list after
     * every seated uid has been removed from it; a null model, list, user or empty uid gives
     * false. Example: apply [a, b], seated [b], current user b: b is removed, leaving [a], so the
     * result is false; for user a it is true.
     */
    private boolean isCurrentUserApplying() {
        RoomInformationModel informationModel = this.getRoomInfo3();
        if (informationModel == null) {
            return false;
        } else {
            IMSeatListModel seatList = informationModel.getSeatList();
            if (seatList == null) {
                return false;
            } else {
                List<String> applyUserList = seatList.getApplyUser();
                if (applyUserList == null) {
                    return false;
                } else {
                    List<IMOutSitModel> outSitModelList = seatList.getSitUserList();
                    if (outSitModelList == null) {
                        return false;
                    } else {
                        // Users already seated no longer count as applying.
                        for (IMOutSitModel model : outSitModelList) {
                            String sitUserId = model.getUid();
                            if (!TextUtils.isEmpty(sitUserId)) {
                                // remove(Object) takes out only the first equal entry, so a uid
                                // that appears twice in the apply list is still present once
                                // afterwards. The removal works on the list returned by
                                // getApplyUser.
                                applyUserList.remove(sitUserId);
                            }
                        }

                        IMSendUserModel currentUser = this.getSendUser();
                        if (currentUser == null) {
                            return false;
                        } else {
                            String currentUserId = currentUser.getUid();
                            if (TextUtils.isEmpty(currentUserId)) {
                                return false;
                            } else {
                                // A plain linear scan; the first equal uid ends it with true.
                                for (String userId : applyUserList) {
                                    if (currentUserId.equals(userId)) {
                                        return true;
                                    }
                                }

                                return false;
                            }
                        }
                    }
                }
            }
        }
    }

    private void refreshCameraState() {
        LiveMediaController roomStateContract = this.getRoomHost().getLiveCoreComponent();
        // Uses the same owner/non-owner split as the camera actions, turning the flag into the
        // "on" or "off" string that setCameraType passes to the second tool.
        boolean isOpened = this.isOwner() ? roomStateContract.isCameraEnabled() : roomStateContract.isCameraOn();
        this.setCameraType(isOpened ? "on" : "off");
    }

    private void refreshDrawer() {
        // Closing the drawer is all this does; RoleActionRefresher calls it after each action it
        // wraps.
        this.drawer.close();
    }

    private int getBeautifyFeatures() {
        // Bitwise OR of the four feature values; enableBeautify receives this mask on every slider
        // change and whenever beautify is switched on.
        return ZegoBeautifyFeature.POLISH.value() | ZegoBeautifyFeature.SHARPEN.value() | ZegoBeautifyFeature.SKIN_WHITEN.value() | ZegoBeautifyFeature.WHITEN.value();
    }

    private int getBasicBeautifyFeatures() {
        return ZegoBeautifyFeature.POLISH.value() | ZegoBeautifyFeature.SHARPEN.value() | ZegoBeautifyFeature.SKIN_WHITEN.value();
    }

    private void setForbidType(String type) {
        // The room id comes from the manager's shared room view model, not from getRoomInfoIm; if
        // that model or its room info is null, the request is skipped without notice.
        RoomInformationModel model = LiveRoomManager.getInstance().getLiveRoomViewModel().getRoomInformationLiveData();
        if (model != null) {
            IMRoomInfoModel roomInfo = model.getRoomInfo();
            if (roomInfo != null) {
                // This component's tag and lifecycle owner go with the request, and type is either
                // the value picked in the dialog or "off".
                this.getRoomViewModel().liveSetForbidType(this.getTag(), this.getLifecycleOwner(), roomInfo.getId(), type);
            }

        }
    }

    private void registerCloseDrawerReceiver() {
        // The registry is built with the lifecycle owner, and the receiver closes the drawer
        // whenever it gets a broadcast registered under "extra_close_drawer".
        new BroadcastRegistry(this.getLifecycleOwner()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ToolBoxComponent.this.drawer.close();
            }
        }, "extra_close_drawer");
    }

    @Override
    protected void initData() {
        // drawer must already be set by bindView; the context gets the drawer and the lifecycle
        // owner and manages the drawer's tool contents.
        this.toolBoxContext = new RoomToolBoxContext(this.getContext(), this.getLifecycleOwner(), this.drawer);
        this.drawer.attachActivity(this.getActivity());
        this.registerCloseDrawerReceiver();
    }

    @Override
    protected void bindView(View rootView) {
        // Only the drawer is looked up here; every other view this component uses is reached
        // through the drawer or the room host.
        this.drawer = rootView.findViewById(R.id.tool_box_drawer);
    }

    @Override
    public void bindDrawerCallback(RoomToolBoxDrawer.ToggleCallback callback) {
        // The adapter passes onOpened and onClosed on to the given callback without change.
        this.drawer.setToggleCallback(new ToolBoxComponent.DrawerCallbackAdapter(callback));
    }

    @Override
    public void onLoginState(LoginStateModel model) {
        // Only a first, successful login installs the actions; a relogin, a failed login or a null
        // model leaves the current handlers as they are.
        if (model != null) {
            if (!model.isRelogin()) {
                if (model.isLoginSuccess()) {
                    this.initToolBoxActions();
                }
            }
        }
    }

    @Override
    public void onMicTypeChanged(String micType) {
        // Acts only when the context has a first tool: the mic type is stored on that tool and the
        // same data model is passed back through setData to apply the change.
        if (this.toolBoxContext.getFirstTool() != null) {
            this.toolBoxContext.getFirstTool().setMicType(micType);
            this.toolBoxContext.setData(this.toolBoxContext.getDataModel());
        }
    }

    @Override
    public void onRoomInfoChanged(RoomInformationModel model) {
        // Any room info change refreshes the tool context and then works out the camera tool's
        // on/off state again from the live core component.
        this.resetToolBoxContext();
        this.refreshCameraState();
    }

    @Override
    public void onUserRole(UserRoleState state) {
        // the role the room shares loads the tools
        onRoleChanged(state);
    }

    @Override
    public void onRoleChanged(UserRoleState state) {
        UserRoleEnum role = state.getRole();
        // Needs a non-null role, room host and room state component; if any is missing, the
        // context keeps its current callback.
        if (role != null && this.getRoomHost() != null && this.getRoomHost().getRoomStateComponent() != null) {
            RoomStateContract toolConfig = this.getRoomHost().getRoomStateComponent();
            switch (role) {
                case TEACHER:
                    // Teachers get a new RoomToolPresenterImpl on every role event, built from the
                    // current live type.
                    this.toolBoxContext.setCallback(new RoomToolPresenterImpl(toolConfig.getLiveType()));
                    break;
                // Normal users and both queue roles share the one kept presenter; its seat-up flag
                // is worked out again from isCurrentUserApplying each time, before setRole runs.
                case NORMAL_USER:
                case SEAT_QUEUE_FIRST_USER:
                case SEAT_QUEUE_USER:
                    if (this.roleToolState == null) {
                        this.roleToolState = new RoomRoleToolPresenter();
                    }

                    if (this.isCurrentUserApplying()) {
                        this.roleToolState.setSeatUp(true);
                    } else {
                        this.roleToolState.setSeatUp(false);
                    }

                    this.roleToolState.setRole(state, toolConfig.getLiveType());
                    this.toolBoxContext.setCallback(this.roleToolState);
                    break;
                case SEAT_UP_USER:
                    // Seated users are handled only when isFeatureEnabled is true; otherwise the
                    // previous callback and its seat-up flag are left unchanged.
                    if (this.isFeatureEnabled()) {
                        if (this.roleToolState == null) {
                            this.roleToolState = new RoomRoleToolPresenter();
                        }

                        this.roleToolState.setRole(state, toolConfig.getLiveType());
                        this.toolBoxContext.setCallback(this.roleToolState);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void bindRoleListener(ToolBoxCallback callback) {
        // The guard is outermost and checks first, then RoleActionRefresher runs the supplied
        // callback and closes the drawer, so a blocked action neither runs nor closes the drawer.
        this.toolBoxContext.setHolder(new RecommendRewardGuard(new ToolBoxComponent.RoleActionRefresher(callback)));
    }

    @Override
    public void onRoomModeChanged(RoomModeEnum mode) {
        // Only teachers react to a mode change, getting a fresh presenter with the current live
        // type; other roles keep their presenter until the next role event.
        UserRoleState state = this.getRoomViewModel().getUserRoleLiveData();
        if (state != null) {
            UserRoleEnum role = state.getRole();
            if (UserRoleEnum.TEACHER == role) {
                RoomStateContract toolConfig = this.getRoomHost().getRoomStateComponent();
                this.toolBoxContext.setCallback(new RoomToolPresenterImpl(toolConfig.getLiveType()));
            }

        }
    }

    @Override
    public void onServerRecommendTime(Long time) {
        // Null or zero means no countdown and is ignored. Otherwise the restore time is stored,
        // the countdown flag is turned on and the model is applied again.
        if (time != null && time != 0L) {
            ToolBoxDataModel model = this.toolBoxContext.getDataModel();
            model.setServerRecommendRestoreTime(time);
            model.setServerRecommendCountDown(true);
            this.toolBoxContext.setData(model);
        }
    }

    @Override
    public void onRewardTime(Long time) {
        // Follows the same steps as onServerRecommendTime, but for the reward countdown fields.
        if (time != null && time != 0L) {
            ToolBoxDataModel model = this.toolBoxContext.getDataModel();
            model.setRewardRestoreTime(time);
            model.setRewardCountDown(true);
            this.toolBoxContext.setData(model);
        }
    }

    @Override
    public String getTag() {
        // The simple class name is also the tag sent with the forbid type request.
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean onBackPressed() {
        // The base class gets the first chance. After that, an open drawer takes the press by
        // closing, and false lets the press go on.
        if (super.onBackPressed()) {
            return true;
        } else if (this.drawer != null && this.drawer.isOpened()) {
            this.drawer.close();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // Registers this component as the data store listener under its own class as the key.
        this.getRoomHelper().setLiveRoomDataStoreListener(this.getClass(), this);
    }

    @Override
    public void toggleDrawer() {
        if (this.drawer.isOpened()) {
            this.drawer.close();
        } else {
            this.drawer.open();
        }

    }

    @Override
    public void setCameraType(String cameraType) {
        // Acts only when the context has a second tool: the "on"/"off" value is stored on that
        // tool and the data model is applied again.
        if (this.toolBoxContext.getSecondTool() != null) {
            this.toolBoxContext.getSecondTool().setCameraType(cameraType);
            this.toolBoxContext.setData(this.toolBoxContext.getDataModel());
        }
    }

    /**
     * Runs the wrapped action and then closes the drawer for the fifteen methods overridden here,
     * even when the action only shows a tip; followCard, baZiPaiPan, ziWeiPaiPan, tarot, mic and
     * camera pass through and leave the drawer open.
     */
    private class RoleActionRefresher extends DelegatingRoleListener {
        public RoleActionRefresher(ToolBoxCallback delegate) {
            super(delegate);
        }

        @Override
        public void onChangeTopicBoard(UserRoleEnum role) {
            super.onChangeTopicBoard(role);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onLockTopicBoard(UserRoleEnum role) {
            super.onLockTopicBoard(role);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onExclusiveRecommend(UserRoleEnum role) {
            super.onExclusiveRecommend(role);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onDeviceDetail(UserRoleEnum role, String forbidType) {
            super.onDeviceDetail(role, forbidType);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onSendGift(UserRoleEnum role) {
            super.onSendGift(role);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onSwitchCallMode(UserRoleEnum role) {
            super.onSwitchCallMode(role);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onEarpieceMode(UserRoleEnum role) {
            super.onEarpieceMode(role);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onMirrorMode(UserRoleEnum role) {
            super.onMirrorMode(role);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onAspectRatio(UserRoleEnum role) {
            super.onAspectRatio(role);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onPermissionSetting(UserRoleEnum role) {
            super.onPermissionSetting(role);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onSevenDayCompensation(UserRoleEnum role) {
            super.onSevenDayCompensation(role);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onQueueMic(UserRoleEnum role) {
            super.onQueueMic(role);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onMasterCloseMic(UserRoleEnum role) {
            super.onMasterCloseMic(role);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onFanCloseMic(UserRoleEnum role) {
            super.onFanCloseMic(role);
            ToolBoxComponent.this.refreshDrawer();
        }

        @Override
        public void onFanCloseMicUntilLiveEnd(UserRoleEnum role) {
            super.onFanCloseMicUntilLiveEnd(role);
            ToolBoxComponent.this.refreshDrawer();
        }
    }

    /**
     * Checks two actions on the room user view model: onMirrorMode goes on only when
     * checkCanSendServerRecommend is true, and onQueueMic only when checkCanSendReward is true. A
     * refused call returns before the inner chain, so nothing runs and the drawer stays open; all
     * other methods pass straight through.
     */
    private class RecommendRewardGuard extends DelegatingRoleListener {
        /**
         * Read from the room helper when the guard is built, which happens in bindRoleListener.
         */
        private final LiveRoomDataStore liveRoomDataStore = ToolBoxComponent.this.getRoomHelper().getDataStore();

        public RecommendRewardGuard(ToolBoxCallback delegate) {
            super(delegate);
        }

        @Override
        public void onMirrorMode(UserRoleEnum role) {
            if (LiveRoomManager.getInstance().getRoomUserViewModel().checkCanSendServerRecommend()) {
                super.onMirrorMode(role);
            }

        }

        @Override
        public void onQueueMic(UserRoleEnum role) {
            if (LiveRoomManager.getInstance().getRoomUserViewModel().checkCanSendReward()) {
                super.onQueueMic(role);
            }

        }
    }

    /**
     * Passes every ToolBoxCallback method unchanged to the delegate, so subclasses override only
     * the methods where they add behaviour.
     */
    private class DelegatingRoleListener implements ToolBoxCallback {
        /**
         * Every forwarding method uses this without a null check, so the delegate passed in must
         * not be null.
         */
        private ToolBoxCallback delegate;

        public DelegatingRoleListener(ToolBoxCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onChangeTopicBoard(UserRoleEnum role) {
            this.delegate.onChangeTopicBoard(role);
        }

        @Override
        public void onLockTopicBoard(UserRoleEnum role) {
            this.delegate.onLockTopicBoard(role);
        }

        @Override
        public void onExclusiveRecommend(UserRoleEnum role) {
            this.delegate.onExclusiveRecommend(role);
        }

        @Override
        public void onDeviceDetail(UserRoleEnum role, String forbidType) {
            this.delegate.onDeviceDetail(role, forbidType);
        }

        @Override
        public void onSendGift(UserRoleEnum role) {
            this.delegate.onSendGift(role);
        }

        @Override
        public void onSwitchCallMode(UserRoleEnum role) {
            this.delegate.onSwitchCallMode(role);
        }

        @Override
        public void onEarpieceMode(UserRoleEnum role) {
            this.delegate.onEarpieceMode(role);
        }

        @Override
        public void onMirrorMode(UserRoleEnum role) {
            this.delegate.onMirrorMode(role);
        }

        @Override
        public void onAspectRatio(UserRoleEnum role) {
            this.delegate.onAspectRatio(role);
        }

        @Override
        public void onPermissionSetting(UserRoleEnum role) {
            this.delegate.onPermissionSetting(role);
        }

        @Override
        public void onSevenDayCompensation(UserRoleEnum role) {
            this.delegate.onSevenDayCompensation(role);
        }

        @Override
        public void onQueueMic(UserRoleEnum role) {
            this.delegate.onQueueMic(role);
        }

        @Override
        public void onMasterCloseMic(UserRoleEnum role) {
            this.delegate.onMasterCloseMic(role);
        }

        @Override
        public void onFanCloseMic(UserRoleEnum role) {
            this.delegate.onFanCloseMic(role);
        }

        @Override
        public void onFanCloseMicUntilLiveEnd(UserRoleEnum role) {
            this.delegate.onFanCloseMicUntilLiveEnd(role);
        }

        @Override
        public void followCard(UserRoleEnum role) {
            this.delegate.followCard(role);
        }

        @Override
        public void baZiPaiPan(UserRoleEnum role) {
            this.delegate.baZiPaiPan(role);
        }

        @Override
        public void ziWeiPaiPan(UserRoleEnum role) {
            this.delegate.ziWeiPaiPan(role);
        }

        @Override
        public void tarot(UserRoleEnum role) {
            this.delegate.tarot(role);
        }

        @Override
        public void mic(UserRoleEnum role) {
            this.delegate.mic(role);
        }

        @Override
        public void camera(UserRoleEnum role) {
            this.delegate.camera(role);
        }
    }

    private class DrawerCallbackAdapter implements RoomToolBoxDrawer.ToggleCallback {
        private RoomToolBoxDrawer.ToggleCallback delegate;

        /**
         * A null callback is accepted here and fails only when the drawer first opens or closes
         * and a method is forwarded.
         */
        public DrawerCallbackAdapter(RoomToolBoxDrawer.ToggleCallback callback) {
            this.delegate = callback;
        }

        @Override
        public void onClosed() {
            this.delegate.onClosed();
        }

        @Override
        public void onOpened() {
            this.delegate.onOpened();
        }
    }
}
