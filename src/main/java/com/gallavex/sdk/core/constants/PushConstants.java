/*
 * Groups fixed lowercase strings by topic into nested holder classes: third-party platform,
 * payment channels, push types and device manufacturers, plus two marker annotations. Every field
 * is a compile-time constant, so code compiled against it keeps its own copy of the literal and
 * must be rebuilt for a changed value to reach it.
 */
package com.gallavex.sdk.core.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushConstants {

    /**
     * Both annotations have no elements and SOURCE retention, so they are dropped from compiled
     * classes and cannot be read by reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ManufacturerTag {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatformTag {
    }

    public static final class ThirdPartyPlatform {
        public static final String PUSH = "push";
    }

    public static final class PayChannel {
        public static final String GOOGLE = "google";
        public static final String WECHAT = "wechat";
        public static final String ALIPAY = "alipay";
        public static final String UNIONPAY = "unionpay";
    }

    public static final class PushType {
        public static final String YIJIAN = "yijian";
        public static final String PHONE = "phone";
        public static final String EMAIL = "email";
        public static final String USERNAME = "username";

        public static final String WEIBO = "weibo";
        public static final String QQ = "qq";
        /**
         * Holds the same literal as PayChannel.WECHAT, so a bare "wechat" string does not show
         * which group it came from.
         */
        public static final String WECHAT = "wechat";
    }

    public static final class Manufacturer {
        public static final String OPPO = "oppo";
        public static final String HUAWEI = "huawei";
        public static final String XIAOMI = "xiaomi";
        public static final String MEIZU = "meizu";
        public static final String VIVO = "vivo";
        public static final String SAMSUNG = "samsung";
        public static final String ONEPLUS = "oneplus";
    }

}
