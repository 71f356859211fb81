package com.lanvovo.dashi.live.room;

import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleInfo;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentHost;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;

import java.util.List;

/**
 * Room events delivered by RoomDataStore, one listener per key class; each call arrives on the
 * main thread, and an exception thrown by a listener is reported and does not reach the caller.
 */
public interface RoomDataListener {

    /**
     * 加入房间成功
     */
    void onRoomJoined();

    /**
     * 离开房间
     */
    void onRoomLeft();

    /**
     * 数据清除
     */
    void onRoomDataReset();

    /**
     * 组件事件
     *
     * @param host 组件
     */
    void onComponentEvent(RoomComponentHost host);

    /**
     * 业务房间的状态变化
     *
     * @param roomStateEnum 业务房间的状态变化
     */
    void onLiveStatusChanged(LiveStatusEnum roomStateEnum);

    /**
     * 用户送出的礼物有变化
     *
     * @param list 用户送出的礼物
     */
    void onUserRewardCoinsUpdated(List<IMUserRewardCoinModel> list);

    /**
     * Boolean rather than boolean, so a null value can be passed.
     */
    void onPlayStateChanged(Boolean autoPlay);

    /**
     * 邀请用户上麦或者将用户踢下麦位
     */
    void onControlMicMessage(IMControlmicModel model);

    /**
     * 录制状态变更
     */
    void onRecordStateChanged(Boolean isRecord);


    /**
     * 特权列表
     */
    void onRewardListUpdate(IMRewardListModel model);

    /**
     * 通告数据变更
     * @param notice
     */
    void onNoticeUpdate(String notice);

    /**
     * 当前模式
     *
     * @param roomMode
     */
    void onRoomModeChanged(RoomModeEnum roomMode);

    /**
     * 用户id
     *
     * @param userId
     */
    void onUserIdChanged(Long userId);

    /**
     * 登录信息刷新
     *
     * @param loginStateModel
     */
    void onLoginStateRefresh(LoginStateModel loginStateModel);

    /**
     * 登录状态变更
     *
     * @param loginStateModel
     */
    void onLoginStateChanged(LoginStateModel loginStateModel);

    /**
     * 申请登麦列表更新
     *
     * @param applyCallCursorModel
     */
    void onApplyCallCursorChanged(ApplyCallCursorModel applyCallCursorModel);

    /**
     * 申请登麦人数发生变更
     *
     * @param applyCallCount
     */
    void onApplyCountChanged(Integer applyCallCount);

    /**
     * 时间戳更新
     * @param timeStamp
     */
    void onTimestampChanged(Long timeStamp);

    /**
     * 关闭房间
     * @param model
     */
    void onLiveOver(IMOverLiveModel model);

    /**
     * 用来控制有货tab显示状态
     * @param hasGoods
     */
    void onHasGoodsChanged(boolean hasGoods);

    /**
     * 房间人气值
     * @param model
     */
    void onRoomPopularityUpdate(IMRoomPopularityModel model);

    /**
     * pb ： 时间变更
     *
     * @param timeUpdateModel
     */
    void onPbTimeUpdate(IMPbTimeUpdateModel timeUpdateModel);

    /**
     * 用户倒计时变更
     * @param countdown
     */
    void onCountdownChanged(Integer countdown);

    /**
     * pb ： 状态
     * @param pbTimeUpdateModel
     */
    void onPbStateUpdate(IMPbStateUpdateModel pbTimeUpdateModel);

    /**
     * 房间信息变更
     * @param informationModel
     */
    void onRoomInformationUpdate(RoomInformationModel informationModel);

    /**
     * 用户角色信息
     * @param userRoleInfo
     */
    void onUserRoleUpdated(UserRoleInfo userRoleInfo);

    /**
     * 发送消息
     * @param message
     */
    void onSendUserMessage(IMSendUserModel message);
}
