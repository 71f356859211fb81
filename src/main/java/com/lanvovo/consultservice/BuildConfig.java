package com.lanvovo.consultservice;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvovo.consultservice";
  public static final String BUILD_TYPE = "release";
}
