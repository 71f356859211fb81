/*
 * Holds string identifiers for third-party login platforms, grouped in the nested Platform2 class.
 */
package com.lanvovo.dashi.service.platformlogin;

public class PlatformLoginTypes {

    public static class Platform2 {
        public static final String GOOGLE = "google";
        public static final String FACEBOOK = "facebook";
        public static final String TWITTER = "twitter";
    }
}
