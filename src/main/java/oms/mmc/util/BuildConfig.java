package oms.mmc.util;

/**
 * 库的构建配置（发布构建）。
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
