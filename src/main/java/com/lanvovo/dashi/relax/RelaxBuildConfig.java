/*
 * Holds fixed build constants for the relax module: release type, debugging off.
 */
package com.lanvovo.dashi.relax;

public final class RelaxBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvovo.dashi.relax";
  public static final String BUILD_TYPE = "release";
}
