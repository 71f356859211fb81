/*
 * Compile-time constants marking this pay module as a non-debug release build, with its
 * application id.
 */
package com.lanvovo.dashi.pay;

public final class PayBuildConfig {
    public static final boolean DEBUG_MODE = false;
    public static final String APPLICATION_ID = "com.lanvovo.dashi.pay";
    public static final String BUILD_TYPE = "release";
}
