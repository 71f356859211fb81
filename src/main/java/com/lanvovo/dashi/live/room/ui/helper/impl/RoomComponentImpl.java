/*
 * RoomComponentImpl is a reward drawer presenter that also acts as a room component listener. Its
 * constructor registers it with the room manager. Most room callbacks and getters are forwarded to
 * static helpers in RoomComponentExtKt, with this object as receiver. Only the reward-related
 * members do their own work: a chosen coin model goes to an injected callback, and a sent reward
 * goes to whichever drawer the ComponentProvider holds. Count and notice updates feed the base
 * presenter, and the reward duration is read from the room view model's coin list.
 */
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
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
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
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;

import java.util.List;

/**
 * Desc room 组件基础实现
 *
 */
public class RoomComponentImpl extends RewardDrawerPresenter implements RoomComponentListener {

    /**
     * Supplies the room's reward drawer to onRewardSent; while null, sent rewards are dropped.
     */
    private ComponentProvider dataStoreListener;

    /**
     * Receives each coin model passed to onModelSelected; while null, selections go nowhere.
     */
    private ValueCallback2<IMUserRewardCoinModel> rewardCoinListener;

    public RoomComponentImpl(View componentView,
                             ConfigOption option,
                             ComponentProvider dataStoreListener,
                             Fragment fragment,
                             ValueCallback2<IMUserRewardCoinModel> rewardCoinListener) {
        // If the base constructor calls an overridden method, both fields are still null at that
        // point; onModelSelected and onRewardSent check for null, so such calls do nothing.
        super(componentView, option, fragment);
        this.rewardCoinListener = rewardCoinListener;
        this.dataStoreListener = dataStoreListener;
        // The fields are set before this registration, so any callback that reaches the object
        // afterwards sees both listeners. getClass() is the runtime class, so a subclass registers
        // under its own class.
        getRoomHelper().setLiveRoomDataStoreListener(getClass(), this);
    }

    @Override
    public void onModelSelected(IMUserRewardCoinModel model) {
        // A missing listener is tolerated, and the model is not checked for null.
        if (rewardCoinListener != null) {
            rewardCoinListener.onValue(model);
        }
    }

    @Override
    public void onCountUpdate(Integer popularityModel) {
        // The raw Integer goes to the base presenter unchanged, null included.
        onCountChanged(popularityModel);
    }

    @Override
    public void onRewardSent(String toServerId, IMUserRewardCoinModel model) {
        RewardDrawerPresenter rewardDrawer;
        // The assignment inside the condition saves a second provider call. The cast throws
        // ClassCastException if the provider returns a drawer of another type.
        if (dataStoreListener == null || (rewardDrawer = (RewardDrawerPresenter) dataStoreListener.getRewardDrawer()) == null) {
            return;
        }
        // the room's drawer is this presenter: its base handling, not this override again
        if (rewardDrawer == this) {
            super.onRewardSent(toServerId, model);
            return;
        }
        // If the other drawer is also a RoomComponentImpl, its own override runs and consults its
        // own provider.
        rewardDrawer.onRewardSent(toServerId, model);
    }

    /**
     * The user's coins as the room loaded them (LiveRoomViewModel.shareUserCoinModelLiveData) go to the panel's balance.
     */
    @Override
    public void onNoticeUpdate(String notice) {
        // The string is passed to the base presenter as it is; nothing is parsed here.
        onCoinsLoaded(notice);
    }

    @Override
    public long getRewardDuration() {
        // The list is read fresh on every call, so the result follows whatever the view model last
        // stored.
        List<IMUserRewardCoinModel> coinModels = getRoomHelper().getLiveRoomViewModel().getRewardCoinModels();
        // An empty coin list means no countdown and gives 0.
        if (ListUtils.isEmpty(coinModels)) {
            return 0L;
        }

        // Only the first two entries are looked at, and the first expects a non-null element. For
        // [plain, applyCall expiring at X, applyCall expiring at Y], the result is X, and the
        // third entry is never checked.
        IMUserRewardCoinModel one = coinModels.get(0);
        IMUserRewardCoinModel two = coinModels.size() > 1 ? coinModels.get(1) : null;

        // The first entry wins when both are apply-call models. Its getGivingExpiredAt value is
        // returned without any conversion.
        if (one.isApplyCall()) {
            return one.getGivingExpiredAt();
        } else if (two != null && two.isApplyCall()) {
            return two.getGivingExpiredAt();
        } else {
            // Neither of the first two entries is an apply-call model, so the result is the same 0
            // as for an empty list.
            return 0;
        }
    }

    /**
     * This getter and every callback after it hold no state of their own. Each hands this
     * component to its RoomComponentExtKt counterpart, so behaviour changes belong there.
     */
    @Override
    public RoomInformationModel getRoomInfo3() {
        return RoomComponentExtKt.getRoomInformation(this);
    }

    @Override
    public UserRoleEnum getUserRole() {
        return RoomComponentExtKt.getUserRole(this);
    }

    @Override
    public boolean isOwner() {
        return RoomComponentExtKt.isCurrentUserHost(this);
    }

    @Override
    public Boolean getLiveFlag() {
        // The boxed Boolean comes straight from the helper and may be null, so callers should not
        // unbox it blindly.
        return RoomComponentExtKt.isFollowingHost(this);
    }

    @Override
    public IMSendUserModel getSendUser() {
        return RoomComponentExtKt.getCurrentUser(this);
    }

    @Override
    public void onOverLive(IMOverLiveModel model) {
        // The end-of-live model is passed on without inspection, and any reaction happens in the
        // helper.
        RoomComponentExtKt.onOverLive(this, model);
    }

    @Override
    public void onLoginState(LoginStateModel model) {
        RoomComponentExtKt.onLoginStateChanged(this, model);
    }

    @Override
    public void onRoomRefresh() {
        RoomComponentExtKt.onRoomRefresh(this);
    }

    @Override
    public void onSpeakStateChanged(boolean enabled) {
        RoomComponentExtKt.onSpeakStateChanged(this, enabled);
    }

    @Override
    public void onPopularityUpdate(IMRoomPopularityModel model) {
        RoomComponentExtKt.onPopularityUpdate(this, model);
    }

    @Override
    public void onTimeUpdate(IMPbTimeUpdateModel model) {
        RoomComponentExtKt.onTimeUpdate(this, model);
    }

    @Override
    public void onStateUpdate(IMPbStateUpdateModel model) {
        RoomComponentExtKt.onStateUpdate(this, model);
    }

    @Override
    public void onComponentEvent(RoomComponentManager message) {
        // Component messages pass through untouched, so routing on message content happens in the
        // helper.
        RoomComponentExtKt.onComponentEvent(this, message);
    }

    @Override
    public LiveRoomViewModel getRoomViewModel() {
        return RoomComponentExtKt.getLiveRoomViewModel(this);
    }

    @Override
    public RoomModeEnum getRoomMode() {
        return RoomComponentExtKt.getRoomMode(this);
    }

    @Override
    public UserRoleState getUserRoleState() {
        return RoomComponentExtKt.getUserRoleLiveData2(this);
    }

    @Override
    public IMRoomInfoModel getRoomInfoIm() {
        return RoomComponentExtKt.getRoomInfo2(this);
    }

    @Override
    public UserViewModel getUserViewModel() {
        return RoomComponentExtKt.getUserViewModel(this);
    }

    @Override
    public void onRoomInfo(RoomInformationModel model) {
        RoomComponentExtKt.onRoomInfo(this, model);
    }

    @Override
    public void onLiveStatus(LiveStatusEnum status) {
        RoomComponentExtKt.onLiveStatus(this, status);
    }

    /**
     * The raw List carries no element type, so the helper receives it unchecked.
     */
    @Override
    public void onRewardCoinList(List list) {
        RoomComponentExtKt.onRewardCoinList(this, list);
    }

    @Override
    public void onUserRole(UserRoleState state) {
        // Role changes reach the helper as the full UserRoleState, not just the enum returned by
        // getUserRole.
        RoomComponentExtKt.onUserRoleChanged(this, state);
    }

    @Override
    public void onAudioStateChanged(Boolean state) {
        RoomComponentExtKt.onAudioStateChanged(this, state);
    }

    @Override
    public void onControlMic(IMControlmicModel model) {
        RoomComponentExtKt.onControlMic(this, model);
    }

    @Override
    public void onMicStateChanged(Boolean option) {
        RoomComponentExtKt.onMicStateChanged(this, option);
    }

    @Override
    public void onRewardList(IMRewardListModel model) {
        RoomComponentExtKt.onRewardList(this, model);
    }

    @Override
    public void onRoomModeChanged(RoomModeEnum mode) {
        RoomComponentExtKt.onRoomModeChanged(this, mode);
    }

    @Override
    public void onTimeLeftUpdate(Long duration) {
        // The boxed Long may be null, and the helper receives it as is.
        RoomComponentExtKt.onTimeLeftUpdate(this, duration);
    }

    @Override
    public void onLoginStateRefresh(LoginStateModel model) {
        RoomComponentExtKt.onLoginStateRefresh(this, model);
    }

    @Override
    public void onRoomDataRefresh() {
        RoomComponentExtKt.onRoomDataRefresh(this);
    }

    @Override
    public void onSeatReset() {
        RoomComponentExtKt.onSeatReset(this);
    }

    @Override
    public void onApplyCallCursor(ApplyCallCursorModel model) {
        // The apply-call cursor is forwarded unread, and getRewardDuration does not consult it.
        RoomComponentExtKt.onApplyCallCursor(this, model);
    }

    @Override
    public void onSendUser(IMSendUserModel model) {
        RoomComponentExtKt.onSendUser(this, model);
    }

    @Override
    public void onUserCountUpdate(Integer amount) {
        RoomComponentExtKt.onUserCountUpdate(this, amount);
    }

    @Override
    public void onTimestampUpdate(Long timestamp) {
        // The timestamp is handed over boxed, and nothing here compares it with earlier values.
        RoomComponentExtKt.onTimestampUpdate(this, timestamp);
    }

    @Override
    public IMRoomPopularityModel getPopularity2() {
        return RoomComponentExtKt.getPopularityModel(this);
    }

    @Override
    public RoomUserViewModel getRoomUserViewModel() {
        return RoomComponentExtKt.getRoomUserViewModel(this);
    }

    /**
     * The constructor and getRewardDuration both depend on this call. The manager is looked up
     * through RoomComponentExtKt on every call rather than stored in a field.
     */
    @Override
    public LiveRoomManager getRoomHelper() {
        return RoomComponentExtKt.getLiveRoomManager(this);
    }

    /**
     * Topic commands for the room (the manager's handleCommand; "66" means a free consult card was used). The
     * drawer keeps the listener; nothing in this drawer sends a topic yet.
     */
    private ValueCallback2<String> topicListener;

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnTopicListener(ValueCallback2<String> topicListener) {
        this.topicListener = topicListener;
    }
}
