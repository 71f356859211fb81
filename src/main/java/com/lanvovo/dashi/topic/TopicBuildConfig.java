package com.lanvovo.dashi.topic;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class TopicBuildConfig {
  public static final String APPLICATION_ID = "com.lanvovo.dashi.topic";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
