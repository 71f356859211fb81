/*
 * Declares one callback for each kind of room IM event, and most take a model type from the
 * livestream model package. The events cover playback time, state and frame updates; live pause,
 * restore and end; seat lists, invitations and leaving a seat; rewards and coins; camera and mic
 * control; the shop cart; paid and free connects; kick-out; and room info. Two callbacks break the
 * pattern: onSeatCount takes a bare count and onRoomRefresh takes nothing.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.livestream.model.IMAlertMsgModel;
import com.lanvovo.dashi.livestream.model.IMBaziAnimationModel;
import com.lanvovo.dashi.livestream.model.IMChannalBroadcastModel;
import com.lanvovo.dashi.livestream.model.IMControlCameraModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMEnterTipModel;
import com.lanvovo.dashi.livestream.model.IMFreeConnectModel;
import com.lanvovo.dashi.livestream.model.IMGroupJoinSuccessModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMKickOutModel;
import com.lanvovo.dashi.livestream.model.IMMoneyNotEnoughModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPaidConnectModel;
import com.lanvovo.dashi.livestream.model.IMPauseLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbFrameUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRestoreLiveModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.lanvovo.dashi.livestream.model.IMToastMsgModel;
import com.lanvovo.dashi.livestream.model.IMUserBuyServerModel;
import com.lanvovo.dashi.livestream.model.IMUserCoinModel;
import com.lanvovo.dashi.livestream.model.IMUserPbModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardModel;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;

public interface RoomImListener {


    /**
     * Time, state and frame updates come through three separate callbacks, each with its own model
     * type.
     */
    void onTimeUpdate(IMPbTimeUpdateModel imModel);

    void onStateUpdate(IMPbStateUpdateModel imModel);

    void onUserCoin(IMUserCoinModel imModel);

    void onOverLive(IMOverLiveModel imModel);

    void onRestoreLive(IMRestoreLiveModel imModel);

    void onUserPb(IMUserPbModel imModel);

    /**
     * Takes a plain int rather than a model, unlike most callbacks here.
     */
    void onSeatCount(int count);

    void onMoneyNotEnough(IMMoneyNotEnoughModel model);

    void onUserBuyServer(IMUserBuyServerModel model);

    void onControlCamera(IMControlCameraModel model);

    void onToastMsg(IMToastMsgModel model);

    void onControlMic(IMControlmicModel model);

    void onChannelBroadcast(IMChannalBroadcastModel model);

    void onRewardList(IMRewardListModel model);

    /**
     * Receives only the card model, while RoomActionView.showServerCard also needs a room id with
     * it.
     */
    void onServerCard(IMServerCardModel model);

    /**
     * Takes no argument, so it signals a refresh without carrying any room data.
     */
    void onRoomRefresh();

    void onServiceReservation(IMServiceReservationModel model);

    void onInviteSit(IMInviteSitModel model);

    void onOutSit(IMOutSitModel model);

    /**
     * Receives the coin-reward model type that RoomSeatApplyView.sendCall and
     * RoomActionView.showRewardCoin also take.
     */
    void onUserRewardCoin(IMUserRewardCoinModel model);

    void onSeatList(IMSeatListModel model);

    void onRoomInfo(IMRoomInfoModel model);

    /**
     * 八字动画
     */
    void onBaziAnimation(IMBaziAnimationModel model);

    /**
     * 进群成功
     */
    void onGroupJoinSuccess(IMGroupJoinSuccessModel model);

    /**
     * Takes a string next to the user model, much as RoomActionView.sendMessage pairs an
     * IMSendUserModel with a string.
     */
    void onSendUser(IMSendUserModel model, String switchInfo);

    void onPbFrameUpdate(IMPbFrameUpdateModel imModel);

    void onEnterTip(IMEnterTipModel imModel);

    void onKickOut(IMKickOutModel kickOutModel);

    void onUserReward(IMUserRewardModel model);

    void onPauseLive(IMPauseLiveModel model);

    /**
     * Takes the same statistics model that RoomActionView.reportStatistics accepts.
     */
    void onStatistics(StatisticsourceModel statisticsourceModel);

    void onAlertMsg(IMAlertMsgModel imAlertMsgModel);

    void onPopularityUpdate(IMRoomPopularityModel model);

    void onPaidConnect(IMPaidConnectModel model);

    /**
     * Receives the whole cart model; RoomActionView.updateShopCart takes an action type and one of
     * its nested QuestionModel entries.
     */
    void onShopCartReceived(IMShopCartModel model);

    void onFreeConnect(IMFreeConnectModel imFreeConnectModel);

}
