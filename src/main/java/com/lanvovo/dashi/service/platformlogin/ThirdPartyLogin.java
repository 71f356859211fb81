/*
 * Holds the string identifiers of the third-party login platforms, grouped as constants under
 * PlatformType.
 */
package com.lanvovo.dashi.service.platformlogin;

/**
 * <p>Description: 各个平台的常量类<p>
 */
public class ThirdPartyLogin {
    /**
     * Each value is the platform's name written in lowercase.
     */
    public static class PlatformType {
        /**
         * Facebook
         */
        public static final String FACEBOOK = "facebook";
        /**
         * Google
         */
        public static final String GOOGLE = "google";
        /**
         * Twitter
         */
        public static final String TWITTER = "twitter";
    }
}
