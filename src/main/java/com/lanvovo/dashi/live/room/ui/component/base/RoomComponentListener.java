/*
 * Defines the room listener that components implement, giving each member a default body; all but
 * the last two pass the listener itself to a RoomComponentExtKt helper. Members marked @Override
 * are callbacks inherited from LiveRoomListener, while the unmarked getters are added here so a
 * component reads room, user and view-model state through the same helpers. An implementer can
 * override any single member while the rest keep the shared behavior. The two service-card hooks
 * at the end have empty bodies, so they do nothing unless overridden.
 */
package com.lanvovo.dashi.live.room.ui.component.base;

import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomListener;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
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
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;

import java.util.List;

public interface RoomComponentListener extends LiveRoomListener {
    /**
     * Passing this lets the helper resolve the room information for the calling listener; the
     * interface itself holds nothing.
     */
    default RoomInformationModel getRoomInfo3() {
        return RoomComponentExtKt.getRoomInformation(this);
    }

    default UserRoleEnum getUserRole() {
        return RoomComponentExtKt.getUserRole(this);
    }

    /**
     * Reports whatever isCurrentUserHost decides for this listener.
     */
    default boolean isOwner() {
        return RoomComponentExtKt.isCurrentUserHost(this);
    }

    /**
     * The result is a boxed Boolean from isFollowingHost; unboxing it directly in a condition
     * would throw NullPointerException if it were null.
     */
    default Boolean getLiveFlag() {
        return RoomComponentExtKt.isFollowingHost(this);
    }

    default IMSendUserModel getSendUser() {
        return RoomComponentExtKt.getCurrentUser(this);
    }

    /**
     * Callback defaults forward each event unchanged to the helper with this listener, so
     * overriding one replaces the shared handling for that event only, unless the override calls
     * the helper itself.
     */
    @Override
    default void onOverLive(IMOverLiveModel model) {
        RoomComponentExtKt.onOverLive(this, model);
    }

    @Override
    default void onLoginState(LoginStateModel model) {
        RoomComponentExtKt.onLoginStateChanged(this, model);
    }

    @Override
    default void onRoomRefresh() {
        RoomComponentExtKt.onRoomRefresh(this);
    }

    @Override
    default void onSpeakStateChanged(boolean enabled) {
        RoomComponentExtKt.onSpeakStateChanged(this, enabled);
    }

    @Override
    default void onPopularityUpdate(IMRoomPopularityModel model) {
        RoomComponentExtKt.onPopularityUpdate(this, model);
    }

    @Override
    default void onTimeUpdate(IMPbTimeUpdateModel model) {
        RoomComponentExtKt.onTimeUpdate(this, model);
    }

    @Override
    default void onCountUpdate(Integer count) {
        RoomComponentExtKt.onCountUpdate(this, count);
    }

    @Override
    default void onStateUpdate(IMPbStateUpdateModel model) {
        RoomComponentExtKt.onStateUpdate(this, model);
    }

    /**
     * Receives the RoomComponentManager itself rather than a data model and passes it on with this
     * listener.
     */
    @Override
    default void onComponentEvent(RoomComponentManager manager) {
        RoomComponentExtKt.onComponentEvent(this, manager);
    }

    default LiveRoomViewModel getRoomViewModel() {
        return RoomComponentExtKt.getLiveRoomViewModel(this);
    }

    default RoomModeEnum getRoomMode() {
        return RoomComponentExtKt.getRoomMode(this);
    }

    /**
     * Returns the UserRoleState from getUserRoleLiveData2, the same type onUserRole receives, not
     * the UserRoleEnum that getUserRole returns.
     */
    default UserRoleState getUserRoleState() {
        return RoomComponentExtKt.getUserRoleLiveData2(this);
    }

    /**
     * IM-side room info, distinct from the RoomInformationModel that getRoomInfo3 returns.
     */
    default IMRoomInfoModel getRoomInfoIm() {
        return RoomComponentExtKt.getRoomInfo2(this);
    }

    default UserViewModel getUserViewModel() {
        return RoomComponentExtKt.getUserViewModel(this);
    }

    @Override
    default void onRoomInfo(RoomInformationModel model) {
        RoomComponentExtKt.onRoomInfo(this, model);
    }

    @Override
    default void onLiveStatus(LiveStatusEnum status) {
        RoomComponentExtKt.onLiveStatus(this, status);
    }

    @Override
    default void onRewardCoinList(List<IMUserRewardCoinModel> list) {
        RoomComponentExtKt.onRewardCoinList(this, list);
    }

    /**
     * The new role state goes to onUserRoleChanged unchanged.
     */
    @Override
    default void onUserRole(UserRoleState state) {
        RoomComponentExtKt.onUserRoleChanged(this, state);
    }

    @Override
    default void onAudioStateChanged(Boolean muted) {
        RoomComponentExtKt.onAudioStateChanged(this, muted);
    }

    @Override
    default void onControlMic(IMControlmicModel model) {
        RoomComponentExtKt.onControlMic(this, model);
    }

    @Override
    default void onMicStateChanged(Boolean linked) {
        RoomComponentExtKt.onMicStateChanged(this, linked);
    }

    @Override
    default void onRewardList(IMRewardListModel model) {
        RoomComponentExtKt.onRewardList(this, model);
    }

    @Override
    default void onNoticeUpdate(String text) {
        RoomComponentExtKt.onNoticeUpdate(this, text);
    }

    @Override
    default void onRoomModeChanged(RoomModeEnum mode) {
        RoomComponentExtKt.onRoomModeChanged(this, mode);
    }

    @Override
    default void onTimeLeftUpdate(Long duration) {
        RoomComponentExtKt.onTimeLeftUpdate(this, duration);
    }

    @Override
    default void onLoginStateRefresh(LoginStateModel model) {
        RoomComponentExtKt.onLoginStateRefresh(this, model);
    }

    @Override
    default void onRoomDataRefresh() {
        RoomComponentExtKt.onRoomDataRefresh(this);
    }

    @Override
    default void onSeatReset() {
        RoomComponentExtKt.onSeatReset(this);
    }

    @Override
    default void onApplyCallCursor(ApplyCallCursorModel model) {
        RoomComponentExtKt.onApplyCallCursor(this, model);
    }

    @Override
    default void onSendUser(IMSendUserModel model) {
        RoomComponentExtKt.onSendUser(this, model);
    }

    @Override
    default void onUserCountUpdate(Integer type) {
        RoomComponentExtKt.onUserCountUpdate(this, type);
    }

    @Override
    default void onTimestampUpdate(Long time) {
        RoomComponentExtKt.onTimestampUpdate(this, time);
    }

    /**
     * Yields the same IMRoomPopularityModel type that onPopularityUpdate receives.
     */
    default IMRoomPopularityModel getPopularity2() {
        return RoomComponentExtKt.getPopularityModel(this);
    }

    default RoomUserViewModel getRoomUserViewModel() {
        return RoomComponentExtKt.getRoomUserViewModel(this);
    }

    /**
     * Last delegating member; the two payment hooks after it can be invoked on any listener and
     * have no effect unless a component overrides them.
     */
    default LiveRoomManager getRoomHelper() {
        return RoomComponentExtKt.getLiveRoomManager(this);
    }

    /**
     * A service card's payment failed.
     */
    default void showPayFailed(IMServerCardModel serverCard) {
    }

    /**
     * A service card was paid for.
     */
    default void tooSimple(IMServerCardModel serverCard) {
    }
}
