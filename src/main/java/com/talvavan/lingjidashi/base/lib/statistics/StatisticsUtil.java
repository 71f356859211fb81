package com.talvavan.lingjidashi.base.lib.statistics;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

/**
 * Event reporting under the name the message tabs use; the events go to {@link StatisticsHelper}.
 */
public class StatisticsUtil {

    public static void recordEvent(String category, String action) {
        StatisticsHelper.recordEvent(category, action);
    }
}
