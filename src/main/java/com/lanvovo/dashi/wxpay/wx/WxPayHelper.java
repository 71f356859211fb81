/*
 * Keeps one process-wide holder of the current payment callback and its activity. init sets both,
 * release clears both, and getActiveCallback hands out the callback only while the activity is
 * alive.
 */
package com.lanvovo.dashi.wxpay.wx;

import android.app.Activity;

public class WxPayHelper {

    private WxPayCallback callback;
    private Activity activity;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static final WxPayHelper instance = new WxPayHelper();
    }

    public static WxPayHelper getInstance() {
        return Holder.instance;
    }

    /**
     * 释放资源
     */
    public void release() {
        callback = null;
        activity = null;
    }

    public void init(Activity activity, WxPayCallback wxPayCallback) {
        this.activity = activity;
        this.callback = wxPayCallback;
    }

    public WxPayCallback getActiveCallback() {
        // Returns null once the activity is finishing or either reference was released, so callers
        // must check for null before reporting a result.
        if (activity == null || activity.isFinishing() || callback == null) {
            return null;
        }
        return callback;
    }

    private WxPayHelper() {
    }
}
