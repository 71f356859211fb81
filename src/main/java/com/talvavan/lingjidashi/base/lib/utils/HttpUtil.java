package com.talvavan.lingjidashi.base.lib.utils;

import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

/**
 * Result checks of requests ({@link BaseClient#isSuccess}).
 */
public class HttpUtil extends HttpUtils {

    /** Whether the request succeeded; a failure shows its message. */
    public static boolean isSuccess(HttpModel model) {
        return BaseClient.isSuccess(model);
    }
}
