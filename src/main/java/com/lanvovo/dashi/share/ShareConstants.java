/*
 * String constants in two nested groups: keys for user-profile fields such as uid, openid and icon
 * url, and lowercase names for the WeChat, QQ and Weibo platforms.
 */
package com.lanvovo.dashi.share;

/**
 * <p>Deifn: 第三方分享常量</p>
 */
public class ShareConstants {
    public static class UserInfoKeys {
        public static final String UID = "uid";
        public static final String OPEN_ID = "openid";
        public static final String UNION_ID = "unionid";
        public static final String NAME = "name";
        public static final String GENDER = "gender";
        public static final String ICON_URL = "iconurl";
    }

    public static class PlatformName {
        public static final String WECHAT = "wechat";
        public static final String QQ = "qq";
        public static final String WEIBO = "weibo";
    }
}
