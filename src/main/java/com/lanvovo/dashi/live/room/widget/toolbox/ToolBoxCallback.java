package com.lanvovo.dashi.live.room.widget.toolbox;

import com.lanvovo.dashi.live.enums.UserRoleEnum;

/**
 * Actions fired from the room tool box. Each receives the role of the user acting so one
 * implementation can serve several roles.
 */
public interface ToolBoxCallback {

    /**
     * 大师 换题板
     *
     * @param role 角色
     */
    void onChangeTopicBoard(UserRoleEnum role);

    /**
     * 大师 锁定题板
     *
     * @param role 角色
     */
    void onLockTopicBoard(UserRoleEnum role);

    /**
     * 大师 专属推荐
     *
     * @param role 角色
     */
    void onExclusiveRecommend(UserRoleEnum role);

    /**
     * 大师 设备详情
     *
     * @param role           角色
     * @param deviceNickname 设备昵称
     */
    void onDeviceDetail(UserRoleEnum role, String deviceNickname);

    /**
     * 大师 赠送礼物
     *
     * @param role 角色
     */
    void onSendGift(UserRoleEnum role);

    /**
     * 大师 切换通话模式
     *
     * @param role 角色
     */
    void onSwitchCallMode(UserRoleEnum role);

    /**
     * 大师 听筒模式
     *
     * @param role 角色
     */
    void onEarpieceMode(UserRoleEnum role);

    /**
     * 大师 镜像模式
     *
     * @param role 角色
     */
    void onMirrorMode(UserRoleEnum role);

    /**
     * 大师 画面比例
     *
     * @param role 角色
     */
    void onAspectRatio(UserRoleEnum role);

    /**
     * 大师 权限设置
     *
     * @param role 角色
     */
    void onPermissionSetting(UserRoleEnum role);

    /**
     * 大师 七天包赔
     *
     * @param role 角色
     */
    void onSevenDayCompensation(UserRoleEnum role);

    /**
     * 大师 排麦
     *
     * @param role 角色
     */
    void onQueueMic(UserRoleEnum role);

    /**
     * 大师 关麦(直播结束TA所有权限)
     *
     * @param role 角色
     */
    void onMasterCloseMic(UserRoleEnum role);

    /**
     * 小饭 关麦
     *
     * @param role 角色
     */
    void onFanCloseMic(UserRoleEnum role);

    /**
     * 小饭 关麦(直播结束TA所有权限)
     *
     * @param role 角色
     */
    void onFanCloseMicUntilLiveEnd(UserRoleEnum role);

    /**
     * 工具箱 关注卡片（RoomToolViewBinder 的工具项）
     *
     * @param role 角色
     */
    void followCard(UserRoleEnum role);

    /**
     * 工具箱 八字排盘（RoomToolViewBinder 的工具项）
     *
     * @param role 角色
     */
    void baZiPaiPan(UserRoleEnum role);

    /**
     * 工具箱 紫微排盘（RoomToolViewBinder 的工具项）
     *
     * @param role 角色
     */
    void ziWeiPaiPan(UserRoleEnum role);

    /**
     * 工具箱 塔罗（RoomToolViewBinder 的工具项）
     *
     * @param role 角色
     */
    void tarot(UserRoleEnum role);

    /**
     * 工具箱 麦克风（RoomToolViewBinder 的工具项）
     *
     * @param role 角色
     */
    void mic(UserRoleEnum role);

    /**
     * 工具箱 摄像头（RoomToolViewBinder 的工具项）
     *
     * @param role 角色
     */
    void camera(UserRoleEnum role);
}
