/*
 * Holds fixed build constants for this library: version name and code, build type, package and
 * application identifiers, and a debug flag set to false.
 */
package oms.mmc.performance;

public final class PerformanceBuildConfig {
  public static final String versionName = "1.0.0";
  public static final int versionCode = 100;
  public static final String flavor = "";
  public static final String buildType = "release";
  @Deprecated
  public static final String libraryPackageName = "oms.mmc.performance";
  public static final String applicationId = "oms.mmc.performance";
  public static final boolean debug = false;
}
