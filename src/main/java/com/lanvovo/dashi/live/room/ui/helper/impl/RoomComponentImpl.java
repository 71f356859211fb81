package com.lanvovo.dashi.live.room.ui.helper.impl;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.contract.ComponentProvider;
import com.lanvovo.dashi.reward.drawer.RewardDrawerPresenter;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.ComponentMessage;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentExtKt;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.user.RoomUserViewModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.ConfigOption;
import com.lanvovo.dashi.live.room.ui.helper.impl.RoomComponentBase;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

import java.util.List;

/**
 * Desc room 组件基础实现
 *
 */
public class RoomComponentImpl extends RoomComponentBase implements RoomComponentListener {

    private ComponentProvider dataStoreListener;

    private ValueCallback2<IMUserRewardCoinModel> rewardCoinListener;

    public RoomComponentImpl(View componentView,
                             ConfigOption option,
                             ComponentProvider dataStoreListener,
                             Fragment fragment,
                             ValueCallback2<IMUserRewardCoinModel> rewardCoinListener) {
        // The base class gets the view, option and fragment. The provider and coin callback stay
        // here, and either may be null.
        super(componentView, option, fragment);
        this.rewardCoinListener = rewardCoinListener;
        this.dataStoreListener = dataStoreListener;
        // Registers this instance with the room controller, keyed by its runtime class, so it
        // receives data-store callbacks. Both listener fields are assigned first, so a callback
        // that arrives during registration already sees them.
        getRoomController().setLiveRoomDataStoreListener(getClass(), this);
    }

    @Override
    public void onModelSelected(IMUserRewardCoinModel model) {
        // The reward coin callback is optional. A null listener simply ignores the selection.
        if (rewardCoinListener != null) {
            rewardCoinListener.onValue(model);
        }
    }

    /**
     * Popularity counts are handed straight to the base class's count display.
     */
    @Override
    public void onCountUpdate(Integer popularityModel) {
        updateCount(popularityModel);
    }

    @Override
    public void onRewardSent(String toServerId, IMUserRewardCoinModel model) {
        RewardDrawerPresenter rewardDrawer;
        // The drawer is fetched only when the provider is non-null, because the assignment sits on
        // the right of the short-circuit. With no provider or no drawer, the reward is dropped
        // without notice.
        if (dataStoreListener == null || (rewardDrawer = dataStoreListener.getRewardDrawer()) == null) {
            return;
        }
        rewardDrawer.onRewardSent(toServerId, model);
    }

    /**
     * Notice text is handed to the base class's notice display unchanged.
     */
    @Override
    public void onNoticeUpdate(String notice) {
        updateNotice(notice);
    }

    /**
     * Returns the giving expiry of the first of the two leading reward coin models that is an
     * apply-call entry. The first model wins when both qualify. An empty or null list yields 0,
     * and so does a pair where neither is an apply-call entry.
     */
    @Override
    public long getRewardDuration() {
        List<IMUserRewardCoinModel> coinModels = getRoomController().getLiveRoomViewModel().getRewardCoinModels();
        if (ListUtils.isEmpty(coinModels)) {
            return 0L;
        }

        // Only positions 0 and 1 are ever looked at. Apply-call entries further down the list
        // never affect the result.
        IMUserRewardCoinModel one = coinModels.get(0);
        IMUserRewardCoinModel two = coinModels.get(1);

        if (one.isApplyCall()) {
            return one.getGivingExpiredAt();
        } else if (two.isApplyCall()) {
            return two.getGivingExpiredAt();
        } else {
            return 0;
        }
    }

    /**
     * The interface methods from here down forward to RoomComponentExtKt with this instance as
     * receiver. Their behaviour lives in those extension functions, so changes to room logic
     * belong there and not in this class.
     */
    @Override
    public RoomInformationModel getRoomInformation() {
        return RoomComponentExtKt.getRoomInformation(this);
    }

    @Override
    public UserRoleEnum getUserRole() {
        return RoomComponentExtKt.getUserRole(this);
    }

    @Override
    public boolean isActive() {
        return RoomComponentExtKt.isActive(this);
    }

    @Override
    public Boolean getSwitchState() {
        return RoomComponentExtKt.getSwitchState(this);
    }

    @Override
    public IMSendUserModel getSendUser() {
        return RoomComponentExtKt.getSendUser(this);
    }

    @Override
    public void onOverLive(IMOverLiveModel model) {
        RoomComponentExtKt.onOverLive(this, model);
    }

    @Override
    public void onLoginStateChanged(LoginStateModel model) {
        RoomComponentExtKt.onLoginStateChanged(this, model);
    }

    @Override
    public void onRoomUpdate() {
        RoomComponentExtKt.onRoomUpdate(this);
    }

    @Override
    public void onEnableChanged(boolean enabled) {
        RoomComponentExtKt.onEnableChanged(this, enabled);
    }

    @Override
    public void onPopularityUpdate(IMRoomPopularityModel model) {
        RoomComponentExtKt.onPopularityUpdate(this, model);
    }

    @Override
    public void onPbTimeUpdate(IMPbTimeUpdateModel model) {
        RoomComponentExtKt.onPbTimeUpdate(this, model);
    }

    @Override
    public void onPbStateUpdate(IMPbStateUpdateModel model) {
        RoomComponentExtKt.onPbStateUpdate(this, model);
    }

    @Override
    public void onComponentMessage(ComponentMessage message) {
        RoomComponentExtKt.onComponentMessage(this, message);
    }

    @Override
    public LiveRoomViewModel getLiveRoomViewModel() {
        return RoomComponentExtKt.getLiveRoomViewModel(this);
    }

    @Override
    public RoomModeEnum getRoomMode() {
        return RoomComponentExtKt.getRoomMode(this);
    }

    @Override
    public UserRoleState getUserRoleState() {
        return RoomComponentExtKt.getUserRoleState(this);
    }

    @Override
    public IMRoomInfoModel getRoomInfo() {
        return RoomComponentExtKt.getRoomInfo(this);
    }

    @Override
    public UserViewModel getUserViewModel() {
        return RoomComponentExtKt.getUserViewModel(this);
    }

    @Override
    public void onRoomInformationUpdate(RoomInformationModel model) {
        RoomComponentExtKt.onRoomInformationUpdate(this, model);
    }

    @Override
    public void onLiveStatusChanged(LiveStatusEnum status) {
        RoomComponentExtKt.onLiveStatusChanged(this, status);
    }

    @Override
    public void onListChanged(List list) {
        RoomComponentExtKt.onListChanged(this, list);
    }

    @Override
    public void onUserRoleStateChanged(UserRoleState state) {
        RoomComponentExtKt.onUserRoleStateChanged(this, state);
    }

    @Override
    public void onStateChanged(Boolean state) {
        RoomComponentExtKt.onStateChanged(this, state);
    }

    @Override
    public void onControlMic(IMControlmicModel model) {
        RoomComponentExtKt.onControlMic(this, model);
    }

    @Override
    public void onOptionChanged(Boolean option) {
        RoomComponentExtKt.onOptionChanged(this, option);
    }

    @Override
    public void onRewardListUpdate(IMRewardListModel model) {
        RoomComponentExtKt.onRewardListUpdate(this, model);
    }

    @Override
    public void onRoomModeChanged(RoomModeEnum mode) {
        RoomComponentExtKt.onRoomModeChanged(this, mode);
    }

    @Override
    public void onDurationUpdate(Long duration) {
        RoomComponentExtKt.onDurationUpdate(this, duration);
    }

    @Override
    public void onLoginStateUpdate(LoginStateModel model) {
        RoomComponentExtKt.onLoginStateUpdate(this, model);
    }

    @Override
    public void onRoomShow() {
        RoomComponentExtKt.onRoomShow(this);
    }

    @Override
    public void onRoomHide() {
        RoomComponentExtKt.onRoomHide(this);
    }

    @Override
    public void onApplyCallCursorUpdate(ApplyCallCursorModel model) {
        RoomComponentExtKt.onApplyCallCursorUpdate(this, model);
    }

    @Override
    public void onSendUserUpdate(IMSendUserModel model) {
        RoomComponentExtKt.onSendUserUpdate(this, model);
    }

    @Override
    public void onAmountUpdate(Integer amount) {
        RoomComponentExtKt.onAmountUpdate(this, amount);
    }

    @Override
    public void onTimestampUpdate(Long timestamp) {
        RoomComponentExtKt.onTimestampUpdate(this, timestamp);
    }

    @Override
    public IMRoomPopularityModel getPopularity() {
        return RoomComponentExtKt.getPopularity(this);
    }

    @Override
    public RoomUserViewModel getRoomUserViewModel() {
        return RoomComponentExtKt.getRoomUserViewModel(this);
    }

    /**
     * The controller comes from the extension helper on every call and is not cached here. The
     * constructor and getRewardDuration both go through this method, so whatever it returns
     * decides where registration and reward lookup happen.
     */
    @Override
    public LiveRoomManager getRoomController() {
        return RoomComponentExtKt.getRoomController(this);
    }

}
