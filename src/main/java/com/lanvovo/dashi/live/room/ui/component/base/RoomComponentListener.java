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
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;

import java.util.List;

/**
 * Room component contract: LiveRoomListener callbacks plus read access to room and user state,
 * such as view models, role, mode and send user, which components query on demand.
 */
public interface RoomComponentListener extends LiveRoomListener {
    RoomInformationModel getRoomInfo3();

    UserRoleEnum getUserRole();

    boolean isOwner();

    /**
     * Boxed Boolean, so null is a possible third state beside true and false.
     */
    Boolean getLiveFlag();

    IMSendUserModel getSendUser();

    @Override
    void onOverLive(IMOverLiveModel model);

    @Override
    void onLoginState(LoginStateModel model);

    @Override
    void onRoomRefresh();

    @Override
    void onSpeakStateChanged(boolean enabled);

    @Override
    void onPopularityUpdate(IMRoomPopularityModel model);

    @Override
    void onTimeUpdate(IMPbTimeUpdateModel model);

    @Override
    void onCountUpdate(Integer count);

    @Override
    void onStateUpdate(IMPbStateUpdateModel model);

    /**
     * Delivers the component manager to each component when it changes.
     */
    @Override
    void onComponentEvent(RoomComponentManager manager);

    LiveRoomViewModel getRoomViewModel();

    RoomModeEnum getRoomMode();

    UserRoleState getUserRoleState();

    IMRoomInfoModel getRoomInfoIm();

    UserViewModel getUserViewModel();

    @Override
    void onRoomInfo(RoomInformationModel model);

    @Override
    void onLiveStatus(LiveStatusEnum status);

    @Override
    void onRewardCoinUpdate(List<IMUserRewardCoinModel> list);

    @Override
    void onUserRoleChanged(UserRoleState state);

    @Override
    void onAudioStateChanged(Boolean muted);

    @Override
    void onControlMic(IMControlmicModel model);

    @Override
    void onMicStateChanged(Boolean linked);

    @Override
    void onRewardList(IMRewardListModel model);

    @Override
    void onNoticeUpdate(String text);

    @Override
    void onRoomModeChanged(RoomModeEnum mode);

    @Override
    void onTimeLeftUpdate(Long duration);

    @Override
    void onLoginStateRefresh(LoginStateModel model);

    @Override
    void onRoomDataRefresh();

    @Override
    void onStartScreenLive();

    @Override
    void onApplyCallCursor(ApplyCallCursorModel model);

    @Override
    void onSendUser(IMSendUserModel model);

    @Override
    void onUserCountUpdate(Integer type);

    @Override
    void onTimestampUpdate(Long time);

    /**
     * Boxed parameter types in these callbacks, such as Integer, Long and Boolean, allow null, so
     * implementations should not unbox them blindly.
     */
    IMRoomPopularityModel getPopularity2();

    RoomUserViewModel getRoomUserViewModel();

    LiveRoomManager getRoomHelper();
}
