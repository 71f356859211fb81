package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Event reporting under the name the message pages use; the events go to {@link StatisticsHelper}.
 */
public class StatisticsUtils {

    public static void onEvent(String event, String label) {
        StatisticsHelper.onEvent(event, label);
    }
}
