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
    void onLoginStateChanged(LoginStateModel model);

    @Override
    void onRoomReload();

    @Override
    void onStateSwitched(boolean enabled);

    @Override
    void onPopularityUpdate(IMRoomPopularityModel model);

    @Override
    void onPbTimeUpdate(IMPbTimeUpdateModel model);

    @Override
    void onCountChanged(Integer count);

    @Override
    void onPbStateUpdate(IMPbStateUpdateModel model);

    /**
     * Delivers the component manager to each component when it changes.
     */
    @Override
    void onComponentManagerUpdate(RoomComponentManager manager);

    LiveRoomViewModel getRoomViewModel();

    RoomModeEnum getRoomMode();

    UserRoleState getUserRoleState();

    IMRoomInfoModel getRoomInfoIm();

    UserViewModel getUserViewModel();

    @Override
    void onRoomInformation(RoomInformationModel model);

    @Override
    void onLiveStatusChanged(LiveStatusEnum status);

    @Override
    void onRewardCoinList(List<IMUserRewardCoinModel> list);

    @Override
    void onUserRoleStateChanged(UserRoleState state);

    @Override
    void onMuteStateChanged(Boolean muted);

    @Override
    void onControlMic(IMControlmicModel model);

    @Override
    void onLinkMicStateChanged(Boolean linked);

    @Override
    void onRewardList(IMRewardListModel model);

    @Override
    void onTextMessage(String text);

    @Override
    void onRoomModeChanged(RoomModeEnum mode);

    @Override
    void onDurationChanged(Long duration);

    @Override
    void onLoginStateUpdated(LoginStateModel model);

    @Override
    void onRoomEntered();

    @Override
    void onRoomLeft();

    @Override
    void onApplyCallCursor(ApplyCallCursorModel model);

    @Override
    void onSendUserUpdate(IMSendUserModel model);

    @Override
    void onTypeChanged(Integer type);

    @Override
    void onTimeChanged(Long time);

    /**
     * Boxed parameter types in these callbacks, such as Integer, Long and Boolean, allow null, so
     * implementations should not unbox them blindly.
     */
    IMRoomPopularityModel getPopularity2();

    RoomUserViewModel getRoomUserViewModel();

    LiveRoomManager getRoomHelper();
}
