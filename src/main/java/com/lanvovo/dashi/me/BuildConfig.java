package com.lanvovo.dashi.me;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvovo.dashi.me";
  public static final String BUILD_TYPE = "release";
}
