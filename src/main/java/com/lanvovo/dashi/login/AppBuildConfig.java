package com.lanvovo.dashi.login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class AppBuildConfig {
  /**
   * Fixed release values. The debug flag is always false here, so any code that checks it never
   * takes a debug-only branch.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvovo.dashi.login";
  public static final String BUILD_TYPE = "release";
}
