package com.talvavan.lingjidashi.base.lib.constant;

/**
 * Endpoints on the one backend base address ({@link ApiConstants#BASE_URL}).
 */
public final class UrlConstants {

    /**
     * Reports a finished share (source, ident, id, group_id).
     */
    public static final String r3 = ApiConstants.BASE_URL + "share/report";

    private UrlConstants() {
    }
}
