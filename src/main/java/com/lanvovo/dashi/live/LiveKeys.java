/*
 * Groups shared constants into three nested holders: integer codes, timeout and count limits, and
 * string keys. Every field is public static final with a literal value, so the Java compiler
 * copies these values into each class that reads them. Changing a value therefore means
 * recompiling those classes as well, or they keep the old value.
 */
package com.lanvovo.dashi.live;

public class LiveKeys {
    /**
     * Each constant's name repeats its own value, so a changed value also needs a new name to stay
     * readable.
     */
    public static class Codes {
        public static final int CODE_345 = 345;
        public static final int CODE_891 = 891;
        public static final int CODE_678 = 678;
        public static final int CODE_567 = 567;
    }

    public static class Timeouts {
        /**
         * Read as milliseconds, as the name states, 120000 is two minutes, twenty times the 6000
         * of SHORT_TIMEOUT_MS.
         */
        public static final int LONG_TIMEOUT_MS = 120000;
        public static final int SHORT_TIMEOUT_MS = 6000;
        public static final int MAX_COUNT = 150;
        public static final int DEFAULT_CODE = 7;
    }

    /**
     * Each value is "extra_" followed by the constant's name in lower case, e.g. ROOM_ID gives
     * "extra_room_id". Names are unique, so values are unique too; a new key should follow the
     * same rule to avoid clashing with an existing one.
     */
    public static class ExtraKeys {
        public static final String ROOM_ID = "extra_room_id";
        public static final String ROOM_INFO = "extra_room_info";
        public static final String ROOM_VIDEO_TYPE = "extra_room_video_type";
        public static final String LIVE_INFO = "extra_live_info";
        public static final String LIVE_STATUS_MSG = "extra_live_status_msg";
        public static final String APPLY_SEAT_INFO = "extra_apply_seat_info";
        public static final String SERVER_CARD_INFO = "extra_server_card_info";
        public static final String SERVER_CARD_INFO_LIST = "extra_server_card_info_list";
        public static final String RECOMMEND_COURSE = "extra_recommend_course";
        public static final String RECOMMEND_ACTIVITY = "extra_recommend_activity";
        public static final String RECOMMEND_GOODS = "extra_recommend_goods";
        public static final String SHOW_FREE_CHAT_TIPS = "extra_show_free_chat_tips";
        public static final String SERVER_QUESTION = "extra_server_question";
        public static final String SERVER_QUESTION_LIST = "extra_server_question_list";
        public static final String SERVER_ID = "extra_server_id";
        public static final String USER_MANAGER_TYPE = "extra_user_manager_type";          //用户管控类型
        /**
         * L_ID maps to "extra_l_id" and LIVE_ID to "extra_live_id", so the two keys are not
         * interchangeable even if they hold similar ids.
         */
        public static final String L_ID = "extra_l_id";
        public static final String U_ID = "extra_u_id";
        public static final String IS_SECRET = "extra_is_secret";
        public static final String T_UID = "extra_t_uid";
        public static final String LIVE_ID = "extra_live_id";
        public static final String LIVE_QUESTION = "extra_live_question";
        public static final String LIVE_IS_TAROT = "extra_live_is_tarot";
        public static final String HOST_INFO = "extra_host_info";
        public static final String CLOSE_DRAWER = "extra_close_drawer";                    //关闭drawer
        public static final String FOLLOW_HOST = "extra_follow_host";                      //关注主播信息
        public static final String INVITE_SIT_INFO = "extra_invite_sit_info";              //连麦邀请信息
        public static final String ANALYZE_TYPE = "extra_analyze_type";                    //解析的类型
        public static final String HAS_SEND = "extra_has_send";                            //是否已发送
        public static final String BA_ZI_ANALYZE_RESULT_PATH = "extra_ba_zi_analyze_result_path";  //八字解析结果的路由
        public static final String TAROT_PATH = "extra_tarot_path";                        //塔罗的路由
        public static final String OVER_LIVE_INFO = "extra_over_live_info";                //结束直播的数据
        public static final String LIVE_APPLY_ID = "extra_live_apply_id";                  //直播申请id
        public static final String LIVE_THEME = "extra_live_theme";                        //直播间主题
    }
}
