/*
 * Holds string constants: action names in Actions, key names in Keys, and a few top-level values.
 * Nothing here has behaviour. All of them are compile-time constant strings, so Java copies their
 * values into the classes that use them. Changing a value therefore needs those classes to be
 * recompiled, and a string that is stored or matched elsewhere has to be changed there too.
 */
package com.lanvovo.dashi.fm;

public class FmConstants {

    /**
     * Each value starts with action_. No two values are the same, so receivers can tell the
     * actions apart by string.
     */
    public static class Actions {
        // 刷新订阅状态
        public static final String REFRESH_SUBSCRIBE_STATE = "action_refresh_subscribe_state";

        // 刷新收藏的fm列表
        public static final String REFRESH_COLLECT_FM_LIST = "action_refresh_collect_fm_list";

        // 刷新FM播放次数
        public static final String REFRESH_FM_PLAY_COUNT = "action_refresh_fm_play_count";

        // 刷新未读消息
        public static final String REFRESH_UNREAD_MESSAGE = "action_refresh_unread_message";

        // 继续播放
        public static final String ACTION_CONTINUE_PLAY = "action_continue_play";
    }


    /**
     * Each value is the constant's name in lower case, which keeps all 21 strings distinct. New
     * keys should follow the same pattern so that no two keys share a value.
     */
    public static class Keys {

        /**
         * Its value is "key_continue_play", which is different from Actions.ACTION_CONTINUE_PLAY
         * ("action_continue_play"), so one cannot stand in for the other.
         */
        public static final String KEY_CONTINUE_PLAY = "key_continue_play";
        public static final String KEY_SUBSCRIBE = "key_subscribe";
        public static final String KEY_SHOW = "key_show";
        public static final String KEY_REFRESH_COMMEND = "key_refresh_commend";
        public static final String KEY_REFRESH_ZANTOTAL = "key_refresh_zantotal";
        public static final String KEY_DYNAMIC_ID = "key_dynamic_id";
        public static final String KEY_TEACHER_ID = "key_teacher_id";
        public static final String KEY_UID = "key_uid";
        public static final String KEY_POPUPTIME = "key_popuptime";
        public static final String KEY_CLASSIFIED_EXTRA = "key_classified_extra";
        public static final String KEY_CLASSIFIED_ID = "key_classified_id";
        public static final String KEY_TO = "key_to";
        public static final String KEY_AUDIO_LIST_MODEL = "key_audio_list_model";
        public static final String KEY_AUDIO = "key_audio";
        public static final String KEY_ALBUM = "key_album";
        public static final String KEY_ALBUM_ID = "key_album_id";
        public static final String KEY_AUDIO_PROGRESS = "key_audio_progress";
        public static final String KEY_AUDIO_ID = "key_audio_id";
        public static final String KEY_TYPE_ID = "key_type_id";
        public static final String KEY_TYPE = "key_type";
        public static final String KEY_CATEGORY_NAME = "key_category_name";

    }

    /**
     * 重置解锁
     */
    public static final String RESET_UNLOCK = "reset_unlock";

    /**
     * 重置用户全部解锁状态
     */
    public static final String RESET_USER_UNLOCK_ALL = "reset_user_unlock_all";


    /**
     * Sits outside Actions and has no action_ prefix. Its value matches its own name in lower
     * case.
     */
    public static final String AUDIO_NEXT = "audio_next";


    /**
     * Follows the same lower-case naming as AUDIO_NEXT and is a different string from it.
     */
    public static final String AUDIO_PAUSE = "audio_pause";
}
