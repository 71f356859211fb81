package com.talvavan.lingjidashi.base.lib.common;

/**
 * The analytics helper under the name some modules extend; it is
 * {@link com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper}.
 */
public class StatHelper extends com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper {
}
