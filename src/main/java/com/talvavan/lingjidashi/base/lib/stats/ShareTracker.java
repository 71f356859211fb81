package com.talvavan.lingjidashi.base.lib.stats;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

/**
 * Share reports under the name the master's centre calls; it is {@link StatisticsHelper}.
 */
public class ShareTracker extends StatisticsHelper {
}
