package com.talvavan.lingjidashi.base.lib.constant;

/**
 * Backend base address under this package's name; the one setting is
 * {@link com.talvavan.lingjidashi.base.lib.config.ApiConstants}.
 */
public final class ApiConstants {

    public static final String BASE_URL = com.talvavan.lingjidashi.base.lib.config.ApiConstants.BASE_URL;

    private ApiConstants() {
    }
}
