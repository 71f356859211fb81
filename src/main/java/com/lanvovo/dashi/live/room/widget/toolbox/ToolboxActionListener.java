/*
 * Callback contract for toolbox entries, with one method per tool, each receiving a UserRoleEnum.
 * ToolboxActionHandler both implements it and forwards to another instance of it, so one contract
 * serves as the gatekeeper and as the downstream target.
 */
package com.lanvovo.dashi.live.room.widget.toolbox;

import com.lanvovo.dashi.live.enums.UserRoleEnum;

public interface ToolboxActionListener {

    /**
     *  工具点击
     */
     void onToolOne(UserRoleEnum roleEnum);

     /**
      * This is the only method with an extra argument, the forbidType string. ToolboxActionHandler
      * leaves it empty.
      */
     void onForbidType(UserRoleEnum roleEnum,String forbidType);

    /**
     *  工具点击
     */
     void onToolTwo(UserRoleEnum roleEnum);

    /**
     *  工具点击
     */
     void onToolThree(UserRoleEnum roleEnum);

    /**
     *  工具点击
     */
     void onToolFour(UserRoleEnum roleEnum);

    /**
     *  工具点击
     */
     void onToolFive(UserRoleEnum roleEnum);

    /**
     *  工具点击
     */
     void onToolSix(UserRoleEnum roleEnum);

    /**
     *  工具点击
     */
     void onToolSeven(UserRoleEnum roleEnum);

    /**
     *  工具点击
     */
     void onToolEight(UserRoleEnum roleEnum);

    /**
     *  工具点击
     */
     void onToolNine(UserRoleEnum roleEnum);

    /**
     *  工具点击
     */
     void onToolTen(UserRoleEnum roleEnum);

    /**
     *  工具点击
     */
     void onTarotOpen(UserRoleEnum roleEnum);

    /**
     *  工具点击
     */
     void onToolThirteen(UserRoleEnum roleEnum);

    /**
     *  工具点击
     */
     void onToolFourteen(UserRoleEnum roleEnum);

    /**
     *  工具点击
     */
     void onKickOutUser(UserRoleEnum roleEnum);

    /**
     *  工具点击
     */
     void onToolSixteen(UserRoleEnum roleEnum);
}
