/*
 * Shared constants for the ucenter module: a default type value and, in BundleKeys, the string
 * keys under which navigation bundles carry ids, user source, dynamic content and flags. Senders
 * and receiving screens must use the same key with a matching value type.
 */
package com.lanvovo.dashi.ucenter;

public class UCenterConstants {

    public static final int TYPE_DEFAULT = 0x01;

    /**
     * 参数 key
     */
    public static class BundleKeys {

        /**
         * 动态详情id
         */
        public static final String KEY_DYNAMIC_ID = "key_dynamic_id";

        /**
         * 老师服务的id
         */
        public static final String KEY_SERVICE_ID = "key_service_id";

        /**
         * 动态是否被删除
         */
        public static final String KEY_DYNAMIC_DEL = "key_dynamic_del";

        /**
         * 动态发送回调
         */
        public static final String KEY_DYNAMIC_POST = "key_dynamic_post";

        /**
         * 动态详情
         */
        public static final String KEY_DYNAMIC_CONTENT = "key_dynamic_content";

        /**
         * Kept separate from KEY_USER_ID, so a bundle can hold both ids.
         */
        public static final String KEY_TEACHER_ID = "key_teacher_id";

        /**
         * 当前进入的tab类型
         */
        public static final String KEY_TAB_TYPE = "key_tab_type";

        /**
         * UCenterServiceImpl stores a String under this key with putSerializable.
         */
        public static final String KEY_USER_ID = "key_user_id";

        public static final String KEY_USER = "key_user";

        public static final String KEY_USER_SOURCE = "key_user_source";

    }
}
