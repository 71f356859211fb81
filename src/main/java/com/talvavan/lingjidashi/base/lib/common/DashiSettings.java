/*
 * Reads online parameters through RemoteConfig's shared instance; builder() returns a fresh,
 * stateless object, so chained add calls gather nothing.
 */
package com.talvavan.lingjidashi.base.lib.common;

import com.talvavan.lingjidashi.base.lib.config.RemoteConfig;

/**
 * 在线参数读取：add(key, 默认值) 返回在线参数里 key 的值，没有时返回默认值
 */
public class DashiSettings {

    public static DashiSettings builder() {
        return new DashiSettings();
    }

    public String add(String key, String defaultValue) {
        return RemoteConfig.getInstance().getString(key, defaultValue);
    }
}
