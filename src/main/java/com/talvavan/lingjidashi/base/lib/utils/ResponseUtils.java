package com.talvavan.lingjidashi.base.lib.utils;

import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

/**
 * Response checks under the name some callers use.
 */
public class ResponseUtils {

    public static boolean isSuccess(HttpModel model) {
        return BaseClient.isSuccess(model);
    }
}
