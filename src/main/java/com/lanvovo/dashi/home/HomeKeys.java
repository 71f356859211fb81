/*
 * Holds string constants used as keys: the top level for page data and flags, ExtraKeys for values
 * passed alongside, and ActionKeys for action names. Only the string values matter to whoever
 * looks them up, so changing one breaks any match on the old value.
 */
package com.lanvovo.dashi.home;

public interface HomeKeys {
    /**
     * 调度页面相关
     */
    String DISPATCHER_DATA = "key_dispatcher_data";

    /**
     * 首页日运相关
     */
    String HOME_DAY_SIGN = "key_home_day_sign";
    /**
     * 最小化 Live
     */
    String MINIMIZE_LIVE = "key_minimize_live";

    String HOME_SUB_TYPE = "key_home_sub_type";

    String HOME_TYPE = "key_home_type";

    /**
     * 调度页面是否可以返回
     */
    String DISPATCHER_CAN_BACK = "key_dispatcher_can_back";
    /**
     * 是否结束调度页面
     */
    String DISPATCHER_FINISH_PAGE = "key_dispatcher_finish_page";

    String CONTENT = "key_content";

    String ACTION = "key_action";

    /**
     * Members of a nested interface are implicitly public, static and final, so these are read as
     * HomeKeys.ExtraKeys.DATA with no instance.
     */
    interface ExtraKeys {
        String DATA = "data";

        /**
         * 动态ID
         */
        String DYNAMIC_ID = "key_dynamic_id";

        /**
         * 老师ID
         */
        String TEACHER_ID = "key_teacher_id";

        /**
         * tab/itemId
         */
        String TAB_ID = "key_tab_id";

        /**
         * 当前页面(index)
         * <p>
         * 例如3个tab，默认显示在第0个
         */
        String CURRENT_INDEX = "key_current_index";

        /**
         * 受邀数量
         */
        String INVITED_COUNT = "invited_count";
    }
    /**
     * Action names, kept apart from the extra keys though both are plain strings.
     */
    interface ActionKeys {

        /**
         * 刷新直播tab列表
         */
        String ACTION_REFRESH_DASHI_LIVE_TAB_LIST = "action_refresh_dashi_live_tab_list";

        /**
         * 首页切换tab的标志
         */
        String ACTION_HOME_LAST_SELECTED = "action_home_last_selected";

        /**
         * 直播状态
         */
        String ACTION_LIVE_STATUS = "action_live_status";
    }

}
