/*
 * Fixed build constants for this package, marking it a non-debug release build at version 2.0.2.
 */
package oms.mmc.permissionsutil;

public final class BuildInfo {
    public static final String VERSION_NAME = "2.0.2";
    public static final int VERSION_CODE = 202;

    public static final String FLAVOR = "";

    public static final String BUILD_TYPE = "release";

    public static final String APPLICATION_ID = "oms.mmc.permissionsutil";

    public static final boolean DEBUG = false;
}
