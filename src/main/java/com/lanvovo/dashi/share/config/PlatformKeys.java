/*
 * Immutable holder of the app's WeChat id and secret and QQ id and key, set once in the
 * constructor and only read afterwards.
 */
package com.lanvovo.dashi.share.config;

/**
 * The app's keys at WeChat and QQ, handed to the share SDK by ShareProxy.init.
 */
public class PlatformKeys {
    private final String wechatAppId;
    private final String wechatSecret;
    private final String qqAppId;
    private final String qqAppKey;

    /**
     * Argument order is WeChat id, WeChat secret, QQ id, QQ key; all four are Strings, so swapped
     * arguments still compile.
     */
    public PlatformKeys(String wechatAppId, String wechatSecret, String qqAppId, String qqAppKey) {
        this.wechatAppId = wechatAppId;
        this.wechatSecret = wechatSecret;
        this.qqAppId = qqAppId;
        this.qqAppKey = qqAppKey;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getWechatSecret() {
        return wechatSecret;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getQqAppKey() {
        return qqAppKey;
    }
}
