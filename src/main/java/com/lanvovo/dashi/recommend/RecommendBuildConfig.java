/*
 * Build-time constants for the recommend module: its application id, a release build type, and
 * debugging turned off.
 */
package com.lanvovo.dashi.recommend;

public final class RecommendBuildConfig {
  public static final String APPLICATION_ID = "com.lanvovo.dashi.recommend";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
