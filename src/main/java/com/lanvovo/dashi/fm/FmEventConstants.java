/*
 * Holds the string constants that name events in the FM module and the extras sent with them.
 * There are four top-level action names and two nested groups, Action and Key. Code that matches
 * on these strings sees only the value, so two constants with the same value could not be told
 * apart. Every value in this file is currently distinct.
 */
package com.lanvovo.dashi.fm;

/**
 * <p>
 * Description: FM模块事件名、Extra名
 * </p>
 */
public class FmEventConstants {

    /**
     * 重置解锁状态
     */
    public static final String ACTION_RESET_UNLOCK = "reset_unlock";

    /**
     * 重置用户所有解锁状态
     */
    public static final String ACTION_RESET_USER_UNLOCK_ALL = "reset_user_unlock_all";

    /**
     * 下一首音频
     */
    public static final String ACTION_AUDIO_NEXT = "audio_next";

    /**
     * 暂停音频
     */
    public static final String ACTION_AUDIO_PAUSE = "audio_pause";

    /**
     * Each value here is the constant's own name in lower case, with the "action_" prefix. The
     * top-level actions above lack that prefix, e.g. ACTION_AUDIO_NEXT is "audio_next".
     */
    public static class Action {

        public static final String ACTION_REFRESH_UNREAD_MESSAGE = "action_refresh_unread_message";

        /**
         * 订阅状态变更
         */
        public static final String ACTION_REFRESH_SUBSCRIBE_STATE = "action_refresh_subscribe_state";
        public static final String ACTION_REFRESH_COLLECT_FM_LIST = "action_refresh_collect_fm_list";
        public static final String ACTION_REFRESH_FM_PLAY_COUNT = "action_refresh_fm_play_count";

        /**
         * 继续播放
         */
        public static final String ACTION_CONTINUE_PLAY = "action_continue_play";
    }

    /**
     * Extra names, following the same rule as Action: the value is the constant's name in lower
     * case, e.g. KEY_AUDIO_ID is "key_audio_id" and KEY_POPUPTIME is "key_popuptime".
     */
    public static class Key {

        public static final String KEY_CATEGORY_NAME = "key_category_name";
        public static final String KEY_TYPE = "key_type";
        public static final String KEY_TYPE_ID = "key_type_id";
        public static final String KEY_AUDIO_PROGRESS = "key_audio_progress";
        public static final String KEY_AUDIO = "key_audio";
        public static final String KEY_ALBUM = "key_album";
        public static final String KEY_AUDIO_ID = "key_audio_id";
        public static final String KEY_ALBUM_ID = "key_album_id";
        public static final String KEY_CONTINUE_PLAY = "key_continue_play";
        public static final String KEY_REFRESH_COMMEND = "key_refresh_commend";
        public static final String KEY_REFRESH_ZANTOTAL = "key_refresh_zantotal";
        public static final String KEY_DYNAMIC_ID = "key_dynamic_id";
        public static final String KEY_TEACHER_ID = "key_teacher_id";
        public static final String KEY_UID = "key_uid";
        public static final String KEY_POPUPTIME = "key_popuptime";
        public static final String KEY_AUDIO_LIST_MODEL = "key_audio_list_model";
        public static final String KEY_SUBSCRIBE = "key_subscribe";

        public static final String KEY_SHOW = "key_show";

        public static final String KEY_CLASSIFIED_EXTRA = "key_classified_extra";
        public static final String KEY_CLASSIFIED_ID = "key_classified_id";

        public static final String KEY_TO = "key_to";
    }
}
