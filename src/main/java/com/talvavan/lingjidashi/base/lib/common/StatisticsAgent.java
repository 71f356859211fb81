package com.talvavan.lingjidashi.base.lib.common;

/**
 * The analytics helper under the name some modules call; it is
 * {@link com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper}.
 */
public class StatisticsAgent extends com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper {
}
