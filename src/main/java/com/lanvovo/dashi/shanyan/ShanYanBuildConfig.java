/*
 * Compile-time build constants: a release build type, debug off and a fixed application id.
 */
package com.lanvovo.dashi.shanyan;

public final class ShanYanBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvovo.dashi.shanyan";
  public static final String BUILD_TYPE = "release";
}
