package com.lanvovo.dashi.home;

/**
 * Build time constants.
 */

public final class BuildInfo {
    /**
     * Constants fixed for the release build, so DEBUG is always false here.
     */
    public static final String APPLICATION_ID = "com.lanvovo.dashi.home";
    public static final String BUILD_TYPE = "release";
    // Fields from build type: release
    public static final boolean DEBUG = false;
}
