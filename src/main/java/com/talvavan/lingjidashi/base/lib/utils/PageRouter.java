package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;

import oms.mmc.app.WebBrowserActivity;

/**
 * 打开应用内的固定页面
 */
public final class PageRouter {

    private PageRouter() {
    }

    /**
     * 用户服务协议（地址来自 ConfigHolder），在网页页面打开；没有地址时不打开
     */
    public static void openProtocol(Context context, Activity activity) {
        String url = ConfigHolder.getInstance().getProtocolUrl();
        if (activity != null && !TextUtils.isEmpty(url)) {
            WebBrowserActivity.start(activity, url);
        }
    }
}
