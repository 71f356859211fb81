/*
 * Holds shared string constants in three nested groups: action names (ActionKeys), keys for values
 * passed between screens (IntentKeys), and the image cache folder name (CacheKeys). There is no
 * behaviour here. Each constant is a plain string literal, so sender and receiver only match when
 * both use the same constant. Editing a literal silently changes the key that every user of that
 * constant sends or looks up.
 */
package com.lanvovo.dashi.service;

/**
 * Only a namespace: it declares no members of its own, just the three static nested holders, which
 * can be referenced without an instance.
 */
public class AppKeys {
    /**
     * Action name strings. Most are lower snake case with an action_ prefix, but several are not,
     * so match on the exact literal rather than the pattern.
     */
    public static class ActionKeys {
        public static final String ANNIVERSARY_ACTION = "anniversary_action";
        /**
         * This value and SHAKE_DOWN_SUCCESS are camelCase literals, unlike their snake case
         * neighbours, so anything comparing them must use this exact spelling.
         */
        public static final String CLOSE_SHAKE_DOWN_SUCCESS_DIALOG = "closeShakeDownSuccessDialog";
        public static final String SHAKE_DOWN_SUCCESS = "shakeDownSuccess";
        public static final String AVATAR_CHANGE = "avatar_change";
        public static final String CHAT_FREE_FINISH = "chat_free_finish";
        public static final String EXTRA_LIVE_EMOTION_RESULT = "extra_live_emotion_result";
        public static final String ACTION_SETMEAL_ORDER_SERVICE = "action_setmeal_order_service";
        public static final String ACTION_SETMEAL_ORDER_CALL = "action_setmeal_order_call";
        public static final String ACTION_CALL_END = "action_call_end";
        public static final String ACTION_REFRESH_TEACHER_INFO = "action_refresh_teacher_info";
        public static final String ACTION_REFRESH_QUESTION_DATA = "action_refresh_question_data";
        public static final String ACTION_PLAY_TYPE_CHANGE = "action_play_type_change";
        public static final String ACTION_CHANGE_AUDIO = "action_change_audio";
        public static final String ACTION_REFRESH_SERVICES = "action_refresh_services";
        public static final String ACTION_PAY_SUCCESS = "action_pay_success";
        public static final String ACTION_LIVE_FIRST_INIT_ERROR = "action_live_first_init_error";
        public static final String ACTION_GO_LIVE_FRAGMENT = "action_go_live_fragment";
        public static final String ACTION_LIVE_SHOW_KICKOUT = "action_live_show_kickout";
        public static final String ACTION_GO_LIVE_FROM_FORESHOW_OVER = "action_go_live_from_foreshow_over";
        public static final String ACTION_UNREAD_MSG_COUNT = "action_unread_msg_count";
        public static final String ACTION_UPDATE_INGOT = "action_update_ingot";

        public static final String ACTION_LOGIN_SUCCESS = "action_login_success";
        public static final String ACTION_SHOW_USER_OPERATE_DIALOG = "action_show_user_operate_dialog";

        public static final String PRESS_END = "press_end";
        /**
         * The name is kept as written; its value mirrors the name in lower case.
         */
        public static final String COMEND_END = "comend_end";

        public static final String ACTION_PUBLISH = "action_publish";

        public static final String ACTION_FREE_ASK = "action_free_ask";
        public static final String ACTION_PAY_SERVICE = "action_pay_service";
        public static final String ACTION_REWARD_TEACHER = "action_reward_teacher";
        public static final String ACTION_UPDATE_USER_INFO = "action_update_user_info";
    }

    /**
     * Keys under which values are stored and read back; the reading side must use the identical
     * constant to get the value.
     */
    public static class IntentKeys {
        public static final String EXTRA_ID = "extra_id";
        public static final String EXTRA_NAME = "extra_name";
        public static final String EXTRA_INDEX = "extra_index";
        public static final String EXTRA_GENDER = "extra_gender";
        public static final String EXTRA_BIRTHDAY = "extra_birthday";
        public static final String EXTRA_AVATAR = "extra_avatar";
        public static final String EXTRA_WX_PROFILE = "extra_wx_profile";
        public static final String EXTRA_STATUS = "extra_status";
        public static final String EXTRA_NEW_USER_INFO = "extra_new_user_info";
        public static final String EXTRA_USER_INFO = "extra_user_info";

        /**
         * key 用户id
         */
        public static final String KEY_USER_ID = "key_user_id";

        /**
         * key 用户来源
         */
        public static final String KEY_USER_SOURCE = "key_user_source";

        public static final String EXTRA_QUEST = "extra_quest";

        public static final String EXTRA_IS_BAZI_USER = "extra_is_bazi_user";

        public static final String EXTRA_IM_CALL_MODEL = "extra_im_call_model";

        public static final String EXTRA_IM_CALL_TO_UID = "extra_im_call_to_uid";

        public static final String EXTRA_IM_CALL_FROM_VOCPKG = "extra_im_call_from_vocpkg";

        /**
         * The literal drops the underscore before "list" that the constant name has, so look it up
         * by the constant, not by the name's spelling.
         */
        public static final String EXTRA_INGOT_RECHARGE_LIST = "extra_ingot_rechargelist";

        public static final String KEY_LIKE = "key_like";

        public static final String KEY_SELECT_USER = "key_select_user";

        public static final String KEY_ONLY_TEACHER = "key_only_teacher";

        /**
         * 是否加入群聊
         */
        public static final String KEY_IS_JOIN_GROUP = "key_is_join_group";

        public static final String KEY_SUBSCRIBE_TEACHER = "key_subscribe_teacher";

        /**
         * Unlike the other keys, this literal has no extra_ or key_ prefix.
         */
        public static final String TICKET = "ticket";

        /**
         * The literal is upper case, matching the constant name rather than the lower-case style
         * of the other keys.
         */
        public static final String KEY_ZNQ = "KEY_ZNQ";
    }

    /**
     * The value is a folder name only, not a full path.
     */
    public static class CacheKeys {
        /**
         * 图片缓存文件夹
         */
        public static final String IMG_CACHE_DIR = "cache_img";
    }

}
