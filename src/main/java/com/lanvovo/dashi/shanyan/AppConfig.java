/*
 * Holds fixed build constants: debugging off, the application id and a release build type.
 */
package com.lanvovo.dashi.shanyan;

public final class AppConfig {
    public static final boolean debug = false;
    public static final String applicationId = "com.lanvovo.dashi.shanyan";
    public static final String buildType = "release";
}
