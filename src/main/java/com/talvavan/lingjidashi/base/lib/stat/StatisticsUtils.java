package com.talvavan.lingjidashi.base.lib.stat;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

/**
 * The event reporter under the name the master's home page calls it; it is {@link StatisticsHelper}.
 */
public class StatisticsUtils extends StatisticsHelper {
}
