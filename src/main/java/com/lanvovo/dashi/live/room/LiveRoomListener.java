package com.lanvovo.dashi.live.room;

import com.lanvovo.dashi.live.enums.RoomModeEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.model.ApplyCallCursorModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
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
 * 功能：直播间监听接口
 */
public interface LiveRoomListener {

    /**
     * 直播在线人数刷新
     *
     * @param userCount 直播在线人数刷新
     */
    void onUserCountUpdate(Integer userCount);

    /**
     * 直播问题刷新
     */
    void onRoomRefresh();

    /**
     * 直播数据相关刷新
     */
    void onRoomDataRefresh();

    /**
     * 开播状态切换
     *
     * @param liveStatus 直播状态
     */
    void onLiveStatus(LiveStatusEnum liveStatus);

    /**
     * 用户刷新
     *
     * @param loginState 用户状态
     */
    void onLoginState(LoginStateModel loginState);

    /**
     * 直播间信息变更
     *
     * @param roomInfoModel 直播间信息
     */
    void onRoomInfo(RoomInformationModel roomInfoModel);

    /**
     * 礼物列表更新
     *
     * @param announces 礼物列表
     */
    void onRewardCoinList(List<IMUserRewardCoinModel> announces);

    /**
     * 角色转换事件
     *
     * @param userRoleModel 用户状态
     */
    void onUserRole(UserRoleState userRoleModel);

    /**
     * 礼物列表
     *
     * @param rewardListModel 礼物列表
     */
    void onRewardList(IMRewardListModel rewardListModel);

    /**
     * 映射 PB房间result
     *
     * @param pbRoomStateUpdate pbRoomStateUpdate
     */
    void onStateUpdate(IMPbStateUpdateModel pbRoomStateUpdate);

    /**
     * 直播间人气刷新
     *
     * @param imRoomPopularityModel 直播间人气刷新
     */
    void onPopularityUpdate(IMRoomPopularityModel imRoomPopularityModel);

    /**
     * 直播间码率等相关
     *
     * @param pbRoomTimeUpdate 直播间码率等相关
     */
    void onTimeUpdate(IMPbTimeUpdateModel pbRoomTimeUpdate);

    /**
     * 直播间在线人数刷新
     *
     * @param onlineTotal 直播间在线人数刷新
     */
    void onCountUpdate(Integer onlineTotal);

    /**
     * 直播间传送的时间戳
     *
     * @param timestamp 直播间传送的时间戳
     */
    void onTimestampUpdate(Long timestamp);

    /**
     * 直播间展示的广告
     *
     * @param markList 直播间展示的广告
     */
    void onNoticeUpdate(String markList);

    /**
     * 直播间禁言解禁刷新全体用户
     *
     * @param speakEnabled 禁言解禁刷新全体用户
     */
    void onSpeakStateChanged(boolean speakEnabled);

    /**
     * 上下麦状态刷新
     *
     * @param microEnabled 上下麦状态刷新
     */
    void onMicStateChanged(Boolean microEnabled);

    /**
     * 直播间模式更新
     *
     * @param currentRoomMode 直播间模式更新
     */
    void onRoomModeChanged(RoomModeEnum currentRoomMode);

    /**
     * 老师关闭了直播间音频
     *
     * @param audioEnabled 老师关闭了直播间音频
     */
    void onAudioStateChanged(Boolean audioEnabled);

    /**
     * 直播将要结束
     *
     * @param willOverLiveModel 直播将要结束
     */
    void onOverLive(IMOverLiveModel willOverLiveModel);

    /**
     * 判断是否切换为横屏
     */
    void onSeatReset();

    /**
     * 催单倒计时
     *
     * @param time 催单倒计时
     */
    void onTimeLeftUpdate(Long time);

    /**
     * 催单后用户刷新
     *
     * @param mSeatQueueUserList 催单后用户刷新
     */
    void onApplyCallCursor(ApplyCallCursorModel mSeatQueueUserList);

    /**
     * 组件事件
     *
     * @param storeEvent 组件事件
     */
    void onComponentEvent(RoomComponentManager storeEvent);

    /**
     * 登录用户信息刷新
     *
     * @param loginStateModel 登录用户信息刷新
     */
    void onLoginStateRefresh(LoginStateModel loginStateModel);

    /**
     * 控麦切换
     *
     * @param controlMicModel 控麦切换
     */
    void onControlMic(IMControlmicModel controlMicModel);

    /**
     * 礼物实时更新
     *
     * @param sendUserModel 礼物实时更新
     */
    void onSendUser(IMSendUserModel sendUserModel);
}
