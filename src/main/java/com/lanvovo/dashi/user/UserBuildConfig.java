/*
 * Fixed build constants for the user module, set for a release build with debugging off.
 */
package com.lanvovo.dashi.user;

public final class UserBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvovo.dashi.user";
  public static final String BUILD_TYPE = "release";
}
