package com.talvavan.lingjidashi.base.lib.statistics;

/**
 * The analytics helper under the name some modules call; it is
 * {@link com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper}.
 */
public class ServiceStatisticsCodeRecorder extends com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper {
}
