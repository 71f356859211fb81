package com.talvavan.lingjidashi.base.lib.stat;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

/**
 * The event statistics under this name ({@link StatisticsHelper}).
 */
public class StatAgent extends StatisticsHelper {
}
