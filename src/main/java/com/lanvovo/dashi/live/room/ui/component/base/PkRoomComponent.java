/*
 * Defines what a room component in PK mode must provide. It receives room updates as a
 * RoomDataListener, with many of those callbacks re-declared here under @Override. It also exposes
 * getters for room, user, popularity and PK-related data that other code can query. The interface
 * holds no state or default bodies, so implementers must supply every callback and every getter.
 */
package com.lanvovo.dashi.live.room.ui.component.base;

import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleInfo;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.RoomDataListener;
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

public interface PkRoomComponent extends RoomDataListener {
    RoomModeEnum getMode();

    /**
     * Re-declaring inherited callbacks keeps them abstract. An implementer owes the same methods
     * it would owe RoomDataListener.
     */
    @Override
    void onLoginStateChanged(LoginStateModel loginStateModel);

    @Override
    void onRoomDataReset();

    @Override
    void onComponentEvent(ComponentEvent event);

    @Override
    void onLiveStatusChanged(LiveStatusEnum liveStatus);

    @Override
    void onRewardListUpdate(IMRewardListModel rewardListModel);

    @Override
    void onNoticeUpdate(String noticeText);

    /**
     * Getters such as this one return whatever the implementer supplies. The interface does not
     * say whether the value may be null.
     */
    RoomUserViewModel getRoomUserViewModel();

    UserRoleEnum getUserRole();

    LiveRoomViewModel getRoomViewModel();

    /**
     * Returns the same UserRoleInfo type that onLiveStateEnum delivers.
     */
    UserRoleInfo getPkState();

    RoomInformationModel getRoomInformation();

    IMRoomPopularityModel getPopularity();

    IMSendUserModel getSendUser();

    @Override
    void onRoomModeChanged(RoomModeEnum roomMode);

    @Override
    void onUserIdChanged(Long userId);

    @Override
    void onLoginStateRefresh(LoginStateModel loginState);

    @Override
    void onApplyCallCursorChanged(ApplyCallCursorModel apply);

    @Override
    void onApplyCountChanged(Integer applyCount);

    @Override
    void onTimestampChanged(Long timestamp);

    @Override
    void onLiveOver(IMOverLiveModel imOverLiveModel);

    @Override
    void onHasGoodsChanged(final boolean hasGoods);

    @Override
    void onRoomPopularityUpdate(IMRoomPopularityModel roomPopularityModel);

    @Override
    void onPbTimeUpdate(IMPbTimeUpdateModel pbTimeUpdateModel);

    @Override
    void onCountdownChanged(Integer newCountdown);

    @Override
    void onUserRewardCoinsUpdated(List<IMUserRewardCoinModel> userRewardCoins);

    @Override
    void onPbStateUpdate(IMPbStateUpdateModel pbState);

    @Override
    void onRoomInformationUpdate(RoomInformationModel roomInfoModel);

    @Override
    void onLiveStateEnum(UserRoleInfo liveState);

    @Override
    void onRoomJoined();

    @Override
    void onRoomLeft();

    @Override
    void onSendUserMessage(IMSendUserModel imSendUserModel);

    /**
     * Returns a boxed Boolean. A caller that unboxes it directly in a condition throws if an
     * implementation returns null.
     */
    Boolean isAnchorAbsent();

    LiveRoomManager getRoomDataHolder();

    /**
     * Unlike isAnchorAbsent, this returns a primitive and so cannot be null.
     */
    boolean isPkRunning();

    IMRoomInfoModel getRoomInfoMessage();

    UserViewModel getUserViewModel();

    @Override
    void onControlMicMessage(final IMControlmicModel controlmicModel);

    /**
     * Both the record and play callbacks take boxed Booleans, so implementers should allow for a
     * null argument before unboxing it.
     */
    @Override
    void onRecordStateChanged(Boolean recordStatus);

    @Override
    void onPlayStateChanged(final Boolean playStatus);
}
