package com.lanvovo.dashi.message;

/**
 * Auto-generated file. Do not modify.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lanvovo.dashi.message";
    public static final String BUILD_TYPE = "release";
}
