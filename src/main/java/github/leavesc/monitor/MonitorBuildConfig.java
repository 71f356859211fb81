/*
 * Fixed build constants for the monitor package, marking a non-debug release build with version
 * code 100 and name 1.0.0.
 */
package github.leavesc.monitor;

public final class MonitorBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "github.leavesc.monitor";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0.0";
}
