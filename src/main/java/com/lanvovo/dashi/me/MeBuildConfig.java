package com.lanvovo.dashi.me;

/**
 * 我的模块构建常量。
 */
public final class MeBuildConfig {

    /**
     * 构建类型。
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 模块包名。
     */
    public static final String APPLICATION_ID = "com.lanvovo.dashi.me";

    /**
     * 是否为调试构建。
     */
    public static final boolean DEBUG = false;
}
