package com.talvavan.lingjidashi.base.lib.statistics;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

/**
 * The page reporter under the name the master's centre calls it; it is {@link StatisticsHelper}.
 */
public class PageStatistics extends StatisticsHelper {
}
