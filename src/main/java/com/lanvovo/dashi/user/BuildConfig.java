package com.lanvovo.dashi.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvovo.dashi.user";
  public static final String BUILD_TYPE = "release";
}
