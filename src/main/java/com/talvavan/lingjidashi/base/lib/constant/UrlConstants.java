package com.talvavan.lingjidashi.base.lib.constant;

/**
 * Backend addresses under this holder's names, on the one base-URL setting (ApiConstants).
 */
public final class UrlConstants {

    /** 分享数据: the share content (title, link, image) of a shared item. */
    public static final String r3 = ApiConstants.BASE_URL + "share/data";

    private UrlConstants() {
    }
}
