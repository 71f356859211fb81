/*
 * Builds random UUID strings with the dashes removed, which leaves 32 hex characters, and sizes a
 * view as a square.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import java.util.UUID;

/**
 * 生成uuid字符串工具类
 */
public class UuidUtils {

    public static String generateUuid() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /** Gives the view this width and height (px). */
    public static void setViewSize(android.view.View view, int size) {
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        // If the view has no layout params yet, new ones of size by size are created instead of
        // editing existing ones.
        if (lp == null) {
            lp = new android.view.ViewGroup.LayoutParams(size, size);
        } else {
            lp.width = size;
            lp.height = size;
        }
        view.setLayoutParams(lp);
    }
}
