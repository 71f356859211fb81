/*
 * Opens the service agreement page. Each call reads the URL from ConfigHolder and starts
 * WebBrowserActivity with it.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;

import oms.mmc.app.WebBrowserActivity;

/**
 * 用户服务协议页
 */
public final class ProtocolHelper {

    private ProtocolHelper() {
    }

    /**
     * 在网页页面打开服务协议（地址来自 ConfigHolder）；没有地址或页面已关闭时不打开
     */
    public static void openProtocol(Activity activity, LifecycleOwner owner) {
        String url = ConfigHolder.getInstance().getProtocolUrl();
        // Skips the call when the activity is null or finishing, or when the URL is empty. Because
        // the URL is read on every call, a config loaded later takes effect on the next tap.
        if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(url)) {
            WebBrowserActivity.start(activity, url);
        }
    }
}
