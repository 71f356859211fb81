/*
 * Fixed build constants for the websocket module, set for a release build with debugging off.
 */
package com.lanvovo.dashi.websocket;

public final class WebSocketBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvovo.dashi.websocket";
  public static final String BUILD_TYPE = "release";
}
