package com.talvavan.lingjidashi.base.lib.net;

import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

/**
 * Backend host used for the signed Host header; follows the one base-URL setting
 * ({@link ApiConstants#BASE_URL}).
 */
public final class HostConfig {

    /** Base address without the closing "/". */
    public static final String hostUrl = ApiConstants.HOST_URL;

    private HostConfig() {
    }
}
