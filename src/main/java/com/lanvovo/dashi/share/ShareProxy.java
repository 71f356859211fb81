/*
 * A single process-wide entry point for third-party sharing and login. getInstance() returns one
 * lazily created proxy. init() creates a Umeng-backed share implementation and an auth provider,
 * and registers WeChat and QQ keys with Umeng's global PlatformConfig. Every interface method then
 * forwards its arguments unchanged to one of those two delegates: share methods and
 * onActivityResult go to router, while authorize, fetchUserInfo and isInstalled go to config.
 * init() must run before any other call, because it is the only place either delegate is assigned.
 */
package com.lanvovo.dashi.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.api.PlatformAuthorizer;
import com.lanvovo.dashi.share.api.ShareGateway;
import com.lanvovo.dashi.share.info.ShareCallback;
import com.lanvovo.dashi.share.info.ShareListener;
import com.lanvovo.dashi.share.config.PlatformKeys;
import com.lanvovo.dashi.share.exception.ShareProxyInitException;
import com.umeng.socialize.PlatformConfig;

import java.io.File;
import java.util.Objects;

/**
 * <p>Deifn: 分享代理类</p>
 */
public class ShareProxy implements ShareGateway, PlatformAuthorizer {
    /**
     * The auth delegate used by authorize, fetchUserInfo and isInstalled; it stays null until
     * init() runs.
     */
    private UmengAuthProvider config;

    /**
     * Holder idiom: INSTANCE is created when Holder is first initialised, which happens on the
     * first getInstance() call. JVM class initialisation makes that creation happen exactly once,
     * even across threads.
     */
    private static final class Holder {
        private static final ShareProxy INSTANCE = new ShareProxy();
    }

    public static ShareProxy getInstance() {
        return Holder.INSTANCE;
    }

    // Set once init() has run; further init() calls are ignored
    private boolean cacheDirty;
    /**
     * The share delegate used by every share method and by onActivityResult; it stays null until
     * init() runs.
     */
    private UmengShareImpl router;

    public void init(Context context, PlatformKeys platformKeys) {
        // Because of this early return, keys passed to a later init() are never registered, and
        // the first successful call's keys stay in effect.
        if (cacheDirty) return;

        // Checked before any field is assigned, so a null context leaves the proxy uninitialised
        // and init() can be called again.
        Objects.requireNonNull(context, "context不能为null");

        router = new UmengShareImpl(context);
        this.config = new UmengAuthProvider();
        PlatformConfig.setWeixin(platformKeys.getWechatAppId(),
                platformKeys.getWechatSecret());
        PlatformConfig.setQQZone(platformKeys.getQqAppId(),
                platformKeys.getQqAppKey());
        // Set last, so if any step above throws, the flag stays false and a later init() repeats
        // the whole setup.
        cacheDirty = true;
    }

    @Override
    public void authorize(Activity activity, Platform platform, ShareCallback shareCallback) {
        config.authorize(activity, platform, shareCallback);
    }

    @Override
    public void fetchUserInfo(Activity activity, Platform platform, ShareCallback shareCallback) {
        config.fetchUserInfo(activity, platform, shareCallback);
    }

    @Override
    public void shareBitmap(Activity activity, Bitmap bitmap, Platform platform, ShareListener listener) {
        router.shareBitmap(activity, bitmap, platform, listener);
    }

    @Override
    public void shareFile(Activity activity, File file, Platform platform, ShareListener listener) {
        router.shareFile(activity, file, platform, listener);
    }

    @Override
    public void shareFiles(Activity activity, Platform platform, ShareListener listener, String text, File... file) {
        router.shareFiles(activity, platform, listener, text, file);
    }

    @Override
    public void shareImages(Activity activity, Platform platform, ShareListener listener, String text, Bitmap... bitmap) {
        router.shareImages(activity, platform, listener, text, bitmap);
    }

    @Override
    public void shareResource(Activity activity, int res, Platform platform, ShareListener listener) {
        router.shareResource(activity, res, platform, listener);
    }

    @Override
    public void shareResources(Activity activity, Platform platform, ShareListener listener, String text, int... res) {
        router.shareResources(activity, platform, listener, text, res);
    }

    @Override
    public void shareImageUrl(Activity activity, String url, Platform platform, ShareListener listener) {
        router.shareImageUrl(activity, url, platform, listener);
    }

    @Override
    public void shareUrl(Activity activity, String url, Platform platform, ShareListener listener) {
        router.shareUrl(activity, url, platform, listener);
    }

    @Override
    public void shareText(Activity activity, String text, Platform platform, ShareListener listener) {
        router.shareText(activity, text, platform, listener);
    }

    @Override
    public void shareWebPageBitmap(Activity activity, String title, String desc, Bitmap bitmap, String targetUrl, Platform platform, ShareListener listener) {
        router.shareWebPageBitmap(activity, title, desc, bitmap, targetUrl, platform, listener);
    }

    @Override
    public void shareWebPageFile(Activity activity, String title, String desc, File file, String targetUrl, Platform platform, ShareListener listener) {
        router.shareWebPageFile(activity, title, desc, file, targetUrl, platform, listener);

    }

    @Override
    public void shareWebPageResId(Activity activity, String title, String desc, int resId, String targetUrl, Platform platform, ShareListener listener) {
        router.shareWebPageResId(activity, title, desc, resId, targetUrl, platform, listener);
    }

    @Override
    public void shareMiniProgram(Activity activity, String title, String description, String webPageUrl, String userName, Platform platform, ShareListener listener) {
        router.shareMiniProgram(activity, title, description, webPageUrl, userName, platform, listener);
    }

    @Override
    public void shareTexts(Activity activity, Platform platform, ShareListener listener, String text, String... image) {
        router.shareTexts(activity, platform, listener, text, image);
    }

    @Override
    public void shareVideo(Activity activity, String videoUrl, Platform platform, ShareListener listener) {
        router.shareVideo(activity, videoUrl, platform, listener);
    }

    @Override
    public boolean isInstalled(Activity activity, Platform platform) {
        // Answered by the auth provider rather than the share router.
        return config.isInstalled(activity, platform);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The only method that checks initialisation: if called before init() it throws
        // ShareProxyInitException instead of forwarding the result to the router.
        if (!cacheDirty) throw new ShareProxyInitException();
        router.onActivityResult(requestCode, resultCode, data);
    }
}
