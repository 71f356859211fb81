/*
 * Rate-limits opening of the auth page: one shared static timestamp makes later calls fail until a
 * stored number of seconds has passed.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

public class AuthPageThrottle {
    private static long lastAcquireTime = 0L;

    /**
     * 授权页面拉起频率控制，间隔（秒）从authPageFlag读取，默认2秒
     *
     * @return true：允许拉起授权页；false：频率过高拦截
     */
    public static boolean tryAcquireAuthPage(Context context) {
        long authPageIn = PreferenceUtils.getLong2(context, PreferenceUtils.authPageFlagKey, 2);
        long current = System.currentTimeMillis();
        // Blocks only when 0 <= elapsed < interval ms. For example, with interval 2, last 10000
        // and now 11500, the call is blocked. A clock that moved backwards lets the call through.
        if (current - lastAcquireTime < authPageIn * 1000 && (current - lastAcquireTime >= 0)) {
            return false;
        }
        lastAcquireTime = current;
        return true;
    }
}
