package com.lanvovo.dashi.answer;

/**
 * Build constants of the answer module.
 */
public final class BuildInfo {
    /**
     * Fixed release values, so any check on debug here always takes the non-debug path.
     */
    public static final String applicationId = "com.lanvovo.dashi.answer";
    public static final String buildType = "release";
    public static final boolean debug = false;
}
