package com.talvavan.lingjidashi.base.lib.utils;

import java.util.UUID;

/**
 * 生成uuid字符串工具类
 */
public class UuidUtils {

    public static String generateUuid() {
        // Gives a 32-character hex string without hyphens.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
