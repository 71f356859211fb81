/*
 * Fixed build constants for this package, marking it a non-debug release build at version 1.0.0.
 */
package oms.mmc.permissionshelper;

public final class BuildInfo {
  public static final String VERSION_NAME = "1.0.0";
  public static final int VERSION_CODE = 100;

  public static final String FLAVOR = "";

  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "oms.mmc.permissionshelper";

  public static final boolean DEBUG = false;
}
