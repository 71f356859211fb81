package com.lanvovo.dashi.live.room.widget.toolbox;

import com.lanvovo.dashi.live.enums.UserRoleEnum;

/**
 * Actions fired from the room tool box. Each receives the role of the user acting so one
 * implementation can serve several roles.
 */
public interface ToolBoxCallback {

    /**
     * 面板
     *
     * @param role 角色
     */
    void onPanelClick(UserRoleEnum role);

    /**
     * 麦序列表
     *
     * @param role 角色
     */
    void onSeatListClick(UserRoleEnum role);

    /**
     * 邀请
     *
     * @param role 角色
     */
    void onInviteClick(UserRoleEnum role);

    /**
     * 禁言类型
     *
     * @param role           角色
     * @param forbidType 当前禁言类型
     */
    void onForbidClick(UserRoleEnum role, String forbidType);

    /**
     * 分享
     *
     * @param role 角色
     */
    void onShareClick(UserRoleEnum role);

    /**
     * 公告
     *
     * @param role 角色
     */
    void onNoticeClick(UserRoleEnum role);

    /**
     * 切换摄像头
     *
     * @param role 角色
     */
    void onSwitchCameraClick(UserRoleEnum role);

    /**
     * 服务推荐
     *
     * @param role 角色
     */
    void onServerRecommendClick(UserRoleEnum role);

    /**
     * 美颜
     *
     * @param role 角色
     */
    void onBeautifyClick(UserRoleEnum role);

    /**
     * 拍照
     *
     * @param role 角色
     */
    void onTakePhotoClick(UserRoleEnum role);

    /**
     * 设置
     *
     * @param role 角色
     */
    void onSettingClick(UserRoleEnum role);

    /**
     * 打赏
     *
     * @param role 角色
     */
    void onRewardClick(UserRoleEnum role);

    /**
     * 测评
     *
     * @param role 角色
     */
    void onAssessClick(UserRoleEnum role);

    /**
     * 图片
     *
     * @param role 角色
     */
    void onPictureClick(UserRoleEnum role);

    /**
     * 我的直播
     *
     * @param role 角色
     */
    void onMyLiveClick(UserRoleEnum role);
}
