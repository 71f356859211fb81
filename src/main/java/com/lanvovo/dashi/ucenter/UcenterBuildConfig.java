/*
 * Holds compile-time constants for the ucenter module: debug is off, the build type is release,
 * and the application id is fixed.
 */
package com.lanvovo.dashi.ucenter;

public final class UcenterBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lanvovo.dashi.ucenter";
    public static final String BUILD_TYPE = "release";
}
