package com.lanvovo.dashi.live.room.widget.bottombar;

import com.lanvovo.dashi.live.enums.UserRoleEnum;

import io.reactivex.Observable;

/**
 * 底部栏按钮根据用户角色更新UI
 */
public interface RoomBottomBarRoleView {

    /**
     * 星星（转盘）点击
     */
    void onLotteryClick();

    /**
     * 图片点击
     */
    void onPictureClick();

    /**
     * 上麦操作
     *
     * @param userRole 角色
     */
    void onSeatUpAction(UserRoleEnum userRole);

    /**
     * 切换麦克风
     *
     * @param userRole 角色
     */
    Observable<Boolean> onMicSwitch(UserRoleEnum userRole);

    /**
     * 推荐服务
     *
     * @param userRole 角色
     */
    void onRecommendServer(UserRoleEnum userRole);

    /**
     * 连麦工具
     */
    void onSeatUpTools(UserRoleEnum userRole);

    /**
     * 发送聊天输入
     */
    Observable<Boolean> onSendMessage(String type, UserRoleEnum userRole);

    /**
     * 礼物（打赏）
     */
    void onRewardClick(UserRoleEnum roleGuest);

    /**
     * 咨询
     */
    void onConsultClick(UserRoleEnum userRole);

    /**
     * 更多菜单
     */
    void onMoreClick(UserRoleEnum userRole);

    /**
     * These handlers, like the ones above, take the role of the bar that was tapped. What each one
     * does is decided by the implementing class.
     */
    void onGoodsClick(UserRoleEnum userRole);

    void onSeatUpUsers(UserRoleEnum userRole);

    void onRoomUsers(UserRoleEnum userRole);

    void onCameraToggle(UserRoleEnum userRole);

    void onBaziClick(UserRoleEnum userRole);

    void onRoomInfoClick(UserRoleEnum userRole);

    void onTakePhoto(UserRoleEnum userRole);

    void onTarotClick(UserRoleEnum userRole);

    void onAlbumClick(UserRoleEnum userRole);

    void onBackClick(UserRoleEnum userRole);

    void onRefreshTick(UserRoleEnum userRole);
}
