package com.talvavan.lingjidashi.base;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.talvavan.lingjidashi.base";
    public static final String BUILD_TYPE = "release";

}
