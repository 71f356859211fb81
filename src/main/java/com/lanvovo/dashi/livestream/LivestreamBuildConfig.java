/*
 * Compile-time constants for this library's build: logging switched off, the library package name
 * and the release build type.
 */
package com.lanvovo.dashi.livestream;

public final class LivestreamBuildConfig {
  public static final boolean ENABLE_LOG = false;

  public static final String LIBRARY_PACKAGE = "com.lanvovo.dashi.livestream";
  public static final String BUILD_TYPE = "release";
}
