package com.talvavan.lingjidashi.base.lib.common;

/**
 * The analytics helper under the package some modules import; it is
 * {@link com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper}.
 */
public class StatisticsHelper extends com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper {
}
