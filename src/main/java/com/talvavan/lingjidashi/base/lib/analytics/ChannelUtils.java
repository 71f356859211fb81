package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * The channel checks (common.ChannelUtils) under the name the login code imports.
 */
public class ChannelUtils extends com.talvavan.lingjidashi.base.lib.common.ChannelUtils {
}
