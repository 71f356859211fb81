package com.lanvovo.dashi.fm;

/**
 * 定义编译相关配置
 */
public final class AppBuildConfig {

    /**
     * Fixed at compile time; code reading these gets the release values.
     */
    public static final String BUILD_TYPE = "release";

    public static final String APPLICATION_ID = "com.lanvovo.dashi.fm";

    /**
     * Whether it is a debug environment
     */
    public static final boolean DEBUG = false;
}
