package com.lanvovo.dashi.alipay;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvovo.dashi.alipay";
  public static final String BUILD_TYPE = "release";
}
