package com.talvavan.lingjidashi.base.lib.httpcallback;

import android.content.Context;

/**
 * The request header helpers (HttpHeaderUtils) under the name the coroutine client uses.
 */
public class HttpConfig extends HttpHeaderUtils {

    public static String getSystemString() {
        return getSystemInfo();
    }

    public static String getChannel(Context context) {
        return HttpRequestHeaders.getChannel(context);
    }
}
