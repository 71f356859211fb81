package com.talvavan.lingjidashi.base.lib.statistics;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

/**
 * The event statistics under this name ({@link StatisticsHelper}).
 */
public class EventStatistics extends StatisticsHelper {
}
