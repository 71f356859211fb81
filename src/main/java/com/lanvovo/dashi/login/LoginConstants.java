/*
 * Holds a string key and two int codes, 10001 and 10002, grouped in nested classes so callers
 * reference them by a single shared name.
 */
package com.lanvovo.dashi.login;

public class LoginConstants {
    /**
     * Extra相关常量
     */
    public static final class ExtraKey {
        /**
         * 选择 国家地区位置的返回key
         */
        public static final String countryPositionKey = "key_country_position";
    }

    /**
     * ResultCode 相关常量
     */
    public static final class ResultCode {
        public static final int countryResultCode = 10001;
        public static final int countryRequestCode = 10002;
    }
}
