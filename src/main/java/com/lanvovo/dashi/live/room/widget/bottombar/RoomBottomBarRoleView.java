/*
 * Contract for a bottom bar that changes with the user's role. Most methods take a UserRoleEnum
 * and return nothing. checkPermission and checkInput instead report their answer later through an
 * Observable<Boolean>. resetLayout and clearRole take no role at all.
 */
package com.lanvovo.dashi.live.room.widget.bottombar;

import com.lanvovo.dashi.live.enums.UserRoleEnum;

import io.reactivex.Observable;

/**
 * 底部栏按钮根据用户角色更新UI
 */
public interface RoomBottomBarRoleView {

    /**
     * 重置布局样式
     */
    void resetLayout();

    /**
     * 清除角色
     */
    void clearRole();

    /**
     * 更新角色
     *
     * @param userRole 角色
     */
    void updateRole(UserRoleEnum userRole);

    /**
     * 检查权限
     *
     * @param userRole 角色
     */
    Observable<Boolean> checkPermission(UserRoleEnum userRole);

    /**
     * 更新角色样式
     *
     * @param userRole 角色
     */
    void applyRole(UserRoleEnum userRole);

    /**
     * 设置角色样式
     */
    void setRole(UserRoleEnum userRole);

    /**
     * 检查聊天输入
     */
    Observable<Boolean> checkInput(String type, UserRoleEnum userRole);

    /**
     * 显示/隐藏礼物
     */
    void setGiftVisible(UserRoleEnum roleGuest);

    /**
     * 显示/隐藏聊天
     */
    void setChatVisible(UserRoleEnum userRole);

    /**
     * 显示/隐藏菜单
     */
    void setMenuVisible(UserRoleEnum userRole);

    /**
     * This method and each undocumented one below it takes only the role and returns nothing. What
     * it changes on screen is left to the implementing view.
     */
    void setRewardVisible(UserRoleEnum userRole);

    void hideGiftEntry(UserRoleEnum userRole);

    void hideChatInput(UserRoleEnum userRole);

    void showToolbar(UserRoleEnum userRole);

    void refreshForRole(UserRoleEnum userRole);

    void bindRole(UserRoleEnum userRole);

    void syncRole(UserRoleEnum userRole);

    void adjustForRole(UserRoleEnum userRole);

    void renderRole(UserRoleEnum userRole);

    void handleRole(UserRoleEnum userRole);

    void onRoleChanged(UserRoleEnum userRole);
}
