package com.lanvovo.dashi.service;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvovo.dashi.service";
  public static final String BUILD_TYPE = "release";
}
