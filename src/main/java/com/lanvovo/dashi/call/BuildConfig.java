package com.lanvovo.dashi.call;

public final class BuildConfig {

    public static final boolean debug = false;

    /**
     * Application id.
     */
    public static final String applicationId = "com.lanvovo.dashi.call";

    /**
     * Build type.
     */
    public static final String buildType = "release";

}
