package com.talvavan.lingjidashi.base.lib.stat;

/**
 * The analytics helper under the name some modules extend; it is
 * {@link com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper}.
 */
public class BaseStat extends com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper {
}
